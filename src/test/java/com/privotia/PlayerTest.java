package com.privotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.privotia.activities.HomeActivity;
import com.privotia.activities.UserAuthActivity;
import com.privotia.fragment.AlbumDetailFragment;
import com.privotia.fragment.ArtistDetailFragment;
import com.privotia.fragment.ArtistRadioFragment;
import com.privotia.fragment.PlaylistDetailsFragment;
import com.privotia.fragment.TrackDetailsFragment;
import com.privotia.fragment.TracksRadioFragment;
import com.privotia.model.ChannelContent;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.utils.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/** Jobs 23-27: the player in Home, its queue and controls, and the track, album and artist options. */
public class PlayerTest extends AppTestBase {

    /** Job 23: a row's tap looks the video up, hands its id to the player, logs the play, fills both players and marks the row. */
    @Test
    public void playTrackFromList() {
        HomeActivity home = homeAt("album/218/drift-and-tundra");
        AlbumDetailFragment album = open(home, AlbumDetailFragment.class);
        RecyclerView tracks = list(album, R.id.rlTracks);
        waitUntil(() -> count(tracks) == 2);
        click(row(tracks, 1));
        waitUntil(() -> lastCall(home).contains("loadVideo('svTrack0338'"));
        assertEquals("Snow Static", title(home));
        assertEquals("Pixel Drift, Neon Tundra", text(home.findViewById(R.id.llPlayer), R.id.tvSongSingers));
        assertEquals("Snow Static", text(home.findViewById(R.id.llPlayerExpanded), R.id.tvPlayerSongTitle));

        state(home, "PLAYING");
        assertEquals(ContextCompat.getColor(home, R.color.app_green), ((TextView) row(tracks, 1).findViewById(R.id.tvTitle)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(home, R.color.color_main), ((TextView) row(tracks, 0).findViewById(R.id.tvTitle)).getCurrentTextColor());

        // The logged play makes it the artist's most played track.
        clickSpan(album.requireView().findViewById(R.id.tvArtistName));
        ArtistDetailFragment artist = open(home, ArtistDetailFragment.class);
        waitUntil(() -> page(artist, 0) != null && page(artist, 0).getView() != null && count(list(page(artist, 0), R.id.rlTracks)) == 4);
        assertEquals("Snow Static", text(row(list(page(artist, 0), R.id.rlTracks), 0), R.id.tvTitle));

        // The next start only cues the last track.
        HomeActivity again = ready(home());
        assertEquals("Snow Static", title(again));
        waitUntil(() -> lastCall(again).contains("cueVideo('svTrack0338'"));
    }

    /** Job 24: the play buttons of track, album, artist and both radios play their list (no ad row) and then pause/play it. */
    @Test
    public void detailScreensPlayTheirListsAsQueue() {
        HomeActivity home = homeAt("track/301/midnight-train");
        TrackDetailsFragment track = open(home, TrackDetailsFragment.class);
        waitUntil(() -> count(list(track, R.id.rlTracks)) == 2);
        playAndPause(home, track, 2);

        click(track.requireView().findViewById(R.id.tvAlbumName));
        AlbumDetailFragment album = open(home, AlbumDetailFragment.class);
        waitUntil(() -> count(list(album, R.id.rlTracks)) == 2);
        playAndPause(home, album, 2);

        clickSpan(album.requireView().findViewById(R.id.tvArtistName));
        ArtistDetailFragment artist = open(home, ArtistDetailFragment.class);
        waitUntil(() -> page(artist, 0) != null && page(artist, 0).getView() != null);
        playAndPause(home, artist, 10);

        option(artist.requireView().findViewById(R.id.llMore), R.id.tvGoToRadio);
        ArtistRadioFragment radio = open(home, ArtistRadioFragment.class);
        waitUntil(() -> count(list(radio, R.id.rlTracks)) == 20);
        playAndPause(home, radio, 19);

        click(row(list(radio, R.id.rlTracks), 0).findViewById(R.id.trackRadio));
        TracksRadioFragment trackRadio = open(home, TracksRadioFragment.class);
        waitUntil(() -> count(list(trackRadio, R.id.rlTracks)) == 23);
        playAndPause(home, trackRadio, 22);
    }

    /** Job 24: a playlist and the liked tracks play the tracks loaded so far, not the loading row of the next page. */
    @Test
    public void playlistAndLikedTracksPlayWithoutLoadingRow() throws IOException {
        signUp();
        like("track", 301, 302, 303, 304, 305, 306);
        int playlistId = createPlaylist("Road songs", false);
        addTracks(playlistId, 301, 302, 303, 304, 305, 306);

        HomeActivity home = homeAt("playlists/" + playlistId + "/road-songs");
        PlaylistDetailsFragment playlist = open(home, PlaylistDetailsFragment.class);
        waitUntil(() -> count(list(playlist, R.id.rlTracks)) == 6); // five tracks and the ad row
        playWhileNextPageLoads(home, playlist);

        Fragment liked = myMusicTab(home, R.id.llSongs);
        waitUntil(() -> count(list(liked, R.id.rlTracks)) == 6);
        playWhileNextPageLoads(home, liked);
    }

    /** Scrolls to the bottom, which adds the loading row and asks for the next page, and plays before it comes. */
    private static void playWhileNextPageLoads(HomeActivity home, Fragment screen) {
        scrollToBottom(screen);
        assertEquals(7, list(screen, R.id.rlTracks).getAdapter().getItemCount());
        playAndPause(home, screen, 5);
    }

    /** Job 25: play/pause, next, previous, seek, repeat, shuffle, the queue view, like and options on an album's queue. */
    @Test
    public void playerControls() {
        signUp();
        HomeActivity home = homeAt("album/212/moonwalk-diaries");
        AlbumDetailFragment album = open(home, AlbumDetailFragment.class);
        waitUntil(() -> count(list(album, R.id.rlTracks)) == 3);
        click(album.requireView().findViewById(R.id.llPlay));
        assertPlaying(home, 324, "Night Call");

        state(home, "PLAYING");
        click(home.findViewById(R.id.llPlayPause));
        assertTrue(lastCall(home).endsWith("pauseVideo()"));
        state(home, "PAUSED");
        click(home.findViewById(R.id.llPlayerPlayPause));
        assertTrue(lastCall(home).endsWith("playVideo()"));
        click(home.findViewById(R.id.llNext));
        assertPlaying(home, 325, "Diary Page");
        click(home.findViewById(R.id.llPrev));
        assertPlaying(home, 324, "Night Call");

        // The player reports time and length; the bar seeks, and previous after 3 s restarts the track.
        bridge(home).sendVideoDuration("200");
        bridge(home).sendVideoCurrentTime("12");
        idle();
        assertEquals("00:12", text(home.findViewById(R.id.llPlayerExpanded), R.id.tvDuration));
        assertEquals("03:20", text(home.findViewById(R.id.llPlayerExpanded), R.id.tvDurationTotal));
        SeekBar bar = home.findViewById(R.id.playerSeekbar);
        bar.setProgress(42);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertTrue(lastCall(home).endsWith("seekTo(42.0)"));
        click(home.findViewById(R.id.llPlayerPrev));
        assertTrue(lastCall(home).endsWith("seekTo(0.0)"));
        // The next track starts from nothing with its own length: previous then goes back.
        click(home.findViewById(R.id.llPlayerNext));
        assertPlaying(home, 325, "Diary Page");
        assertEquals("03:04", text(home.findViewById(R.id.llPlayerExpanded), R.id.tvDurationTotal));
        click(home.findViewById(R.id.llPlayerPrev));
        assertPlaying(home, 324, "Night Call");

        // Repeat off stops at the end, repeat all wraps round, repeat one replays the track that ended.
        click(home.findViewById(R.id.llPlayerNext));
        click(home.findViewById(R.id.llPlayerNext));
        assertPlaying(home, 326, "Silver Rooftops");
        click(home.findViewById(R.id.llPlayerNext));
        assertEquals("Silver Rooftops", title(home));
        click(home.findViewById(R.id.llPlayerRepeat));
        click(home.findViewById(R.id.llPlayerNext));
        assertPlaying(home, 324, "Night Call");
        click(home.findViewById(R.id.llPlayerRepeat));
        state(home, "PLAYING");
        click(home.findViewById(R.id.llPlayPause));
        state(home, "ENDED");
        assertPlaying(home, 324, "Night Call");
        click(home.findViewById(R.id.llPlayerRepeat));
        click(home.findViewById(R.id.llPlayerShuffle));
        click(home.findViewById(R.id.llPlayerNext));
        waitUntil(() -> !title(home).equals("Night Call"));

        // The queue view; its rows play within the album's queue.
        click(home.findViewById(R.id.llPlaylist));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llPlayListView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llPlayerView).getVisibility());
        click(row(queue(home), 0));
        assertPlaying(home, 324, "Night Call");
        assertEquals("212", PreferenceUtil.stringPreference("album_details_player").get());

        click(home.findViewById(R.id.icLike));
        waitUntil(() -> PreferenceUtil.user().get().getAppTracks().contains("324"));
        click(home.findViewById(R.id.icOptions));
        assertEquals("Night Call", text(popup(), R.id.tvTitle));
    }

    /** Job 26: a track's options: queue, lyrics, copy, share, my music, cache video and radio (add to playlist: MyMusicTest). */
    @Test
    public void trackOptions() throws IOException {
        signUp();
        HomeActivity home = homeAt("track/332/reed-song");
        TrackDetailsFragment track = open(home, TrackDetailsFragment.class);
        waitUntil(() -> count(list(track, R.id.rlTracks)) == 2);
        View more = track.requireView().findViewById(R.id.llMore);
        assertEquals("Reed Song", text(option(more, R.id.tvAddToQueue), R.id.tvTitle));
        assertEquals(1, count(queue(home)));
        option(more, R.id.tvShowLyrics);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message).startsWith("Reed Song, reed song"));
        assertShared(home, more, AppConstants.SHARE_TRACK + "332/reed-song");
        option(more, R.id.tvSaveToMyMusic);
        waitUntil(() -> PreferenceUtil.user().get().getAppTracks().contains("332"));

        // The other track, from the player's options, has no lyrics.
        click(row(list(track, R.id.rlTracks), 0));
        assertPlaying(home, 331, "Five Corners");
        option(home.findViewById(R.id.icOptions), R.id.tvShowLyrics);
        waitUntil(() -> snacks(home).contains(home.getString(R.string.no_lyrics)));

        option(more, R.id.tvCacheVideo); // the download starts with its notification
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        option(more, R.id.tvGoToRadio);
        open(home, TracksRadioFragment.class);
    }

    /** Job 27: an album's options (queue, my music, new playlist), then its artist's (my music); copy and share: trackOptions. */
    @Test
    public void albumAndArtistOptions() throws IOException {
        signUp();
        HomeActivity home = homeAt("album/207/kettle-drums");
        AlbumDetailFragment album = open(home, AlbumDetailFragment.class);
        waitUntil(() -> count(list(album, R.id.rlTracks)) == 3);
        View more = album.requireView().findViewById(R.id.llMore);
        assertEquals("Kettle Drums", text(option(more, R.id.tvAddToQueue), R.id.tvTitle));
        assertEquals(3, count(queue(home)));
        option(more, R.id.tvSaveToMyMusic);
        waitUntil(() -> PreferenceUtil.user().get().getAppAlbums().contains("207"));
        option(more, R.id.tvAddToPlayList);
        click(popup().findViewById(R.id.llNewPlaylist));
        ((EditText) popup().findViewById(R.id.edPlaylistName)).setText("Kettle mix");
        click(popup().findViewById(R.id.btnCreate));
        waitUntil(() -> PreferenceUtil.user().get().getPlaylists().size() == 1);
        int playlistId = PreferenceUtil.user().get().getPlaylists().get(0).getId();
        waitUntil(() -> playlistTracks(playlistId).equals(List.of("Boiling Point", "Whistle Stop", "Brass Town")));

        clickSpan(album.requireView().findViewById(R.id.tvArtistName));
        ArtistDetailFragment artist = open(home, ArtistDetailFragment.class);
        waitUntil(() -> "Copper Kettle".equals(text(artist.requireView(), R.id.tvArtist)) && page(artist, 0) != null);
        View artistMore = artist.requireView().findViewById(R.id.llMore);
        option(artistMore, R.id.tvSaveToMyMusic);
        waitUntil(() -> PreferenceUtil.user().get().getAppArtists().contains("102"));
    }

    /** Logged out, "save to my music" opens the login form. */
    @Test
    public void loggedOutSaveToMyMusicOpensLogin() {
        HomeActivity home = homeAt("track/301/midnight-train");
        TrackDetailsFragment track = open(home, TrackDetailsFragment.class);
        waitUntil(() -> count(list(track, R.id.rlTracks)) == 2);
        option(track.requireView().findViewById(R.id.llMore), R.id.tvSaveToMyMusic);
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(UserAuthActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("is_login", false));
    }

    /** Copy puts the link on the clipboard; share hands it to the chooser. */
    private static void assertShared(HomeActivity home, View anchor, String link) {
        option(anchor, R.id.tvCopyTrack);
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        option(anchor, R.id.tvShare);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Taps the anchor, then the option in the popup it opened; returns the popup's view. */
    private static View option(View anchor, int id) {
        click(anchor);
        View options = popup();
        click(options.findViewById(id));
        return options;
    }

    private static List<String> playlistTracks(int playlistId) {
        try {
            List<String> names = new ArrayList<>();
            for (ChannelContent.Data track : api().getMyPlaylistDetails(AppConstants.BASE_URL + "playlists/" + playlistId).execute().body().getTracks().getData()) {
                names.add(track.getName());
            }
            return names;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void assertPlaying(HomeActivity home, int trackId, String name) {
        waitUntil(() -> lastCall(home).contains("loadVideo('svTrack0" + trackId + "'"));
        assertEquals(name, title(home));
    }

    private static String title(HomeActivity home) {
        return text(home.findViewById(R.id.llPlayer), R.id.tvSongTitle);
    }

    private static RecyclerView queue(HomeActivity home) {
        return home.findViewById(R.id.llPlayListView).findViewById(R.id.rlTracks);
    }
    /** The screen's play button starts its list as the queue; with the player playing it pauses, then plays again. */
    private static void playAndPause(HomeActivity home, Fragment screen, int queueSize) {
        TextView play = screen.requireView().findViewById(R.id.llPlay);
        click(play);
        waitUntil(() -> lastCall(home).contains("loadVideo("));
        assertEquals(queueSize, count(queue(home)));
        state(home, "PLAYING");
        assertEquals(home.getString(R.string.pause_player), play.getText().toString());
        click(play);
        assertTrue(lastCall(home).endsWith("pauseVideo()"));
        state(home, "PAUSED");
        click(play);
        assertTrue(lastCall(home).endsWith("playVideo()"));
    }

    private static HomeActivity homeAt(String path) {
        return ready(home(path));
    }

    private static HomeActivity ready(HomeActivity home) {
        // The system reports the network, so the library loads its iframe; the iframe then reports ready.
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onAvailable(network.getActiveNetwork());
        }
        idle();
        bridge(home).sendYouTubeIFrameAPIReady();
        bridge(home).sendReady();
        idle();
        return home;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The library's JavaScript bridge, through which the YouTube iframe reports to the player. */
    private static YouTubePlayerBridge bridge(HomeActivity home) {
        return (YouTubePlayerBridge) shadowOf(webView(home.findViewById(R.id.youtube_layout))).getJavascriptInterface("YouTubePlayerBridge");
    }

    private static void state(HomeActivity home, String state) {
        bridge(home).sendStateChange(state);
        idle();
    }

    /** The last call the library's YouTubePlayer sent to the iframe. */
    private static String lastCall(HomeActivity home) {
        idle();
        return String.valueOf(shadowOf(webView(home.findViewById(R.id.youtube_layout))).getLastLoadedUrl());
    }

}
