/*
 * Drives the app's My Music screens against the stub server: liked tracks, albums and artists, a
 * user's playlists and another user's view of them, the playlist details page, the create-playlist
 * sheet and the playlist options popup. Each test signs up, seeds data through the base class's
 * server helpers (like, createPlaylist, addTracks), then opens HomeActivity and reaches screens by
 * taps and fragment lookups. Lists and texts fill in asynchronously, so checks on them come after
 * waitUntil or waitForCalls. The private helpers at the end wrap the repeated navigation and the
 * text and filter shortcuts.
 */
package com.privotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.activities.HomeActivity;
import com.privotia.fragment.MyMusicFragment;
import com.privotia.fragment.PlaylistDetailsFragment;
import com.privotia.fragment.TrackDetailsFragment;
import com.privotia.fragment.UserProfileFragment;
import com.privotia.model.Playlist;
import com.privotia.model.UserModel;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.utils.AppConstants;
import com.privotia.utils.MyImageVideoPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/** Jobs 28-32: liked tracks, albums and artists; playlists, their details, creation and options. */
public class MyMusicTest extends AppTestBase {

    /** Job 28: each liked tab pages and filters; a like from the player reloads the tracks. */
    @Test
    public void likedTracksAlbumsAndArtists() throws IOException {
        signUp();
        // Six of each means the first page shows five and the sixth only arrives after scrolling,
        // which the paging checks below rely on.
        likeSixTracksAlbumsAndArtists();
        // Track 307 is not among the liked 301-306, so liking it from the player later raises the
        // total from 6 to 7.
        HomeActivity home = home("track/307/late-shift");
        // The track details list is waited on for its two rows before row 0 is tapped; the tap
        // starts playback, which puts the title in the player bar.
        RecyclerView albumTracks = list(open(home, TrackDetailsFragment.class), R.id.rlTracks);
        waitUntil(() -> count(albumTracks) == 2);
        click(row(albumTracks, 0));
        assertEquals("Late Shift", text(home, R.id.tvSongTitle));

        Fragment tracks = myMusicTab(home, R.id.llSongs);
        RecyclerView rows = list(tracks, R.id.rlTracks);
        // The label follows the total of six liked tracks, not the rows shown, and is waited on
        // because the page arrives asynchronously.
        waitUntil(() -> "6 liked tracks".equals(text(tracks.requireView(), R.id.tvLikedTracks)));
        assertEquals(6, count(rows)); // five tracks and the ad row
        scrollToBottom(tracks);
        // Scrolling brings the sixth track: five tracks, the ad row and one more make 7.
        waitUntil(() -> count(rows) == 7);
        filter(tracks, "battery");
        // Only "Low Battery" matches, and the ad row is not kept while filtering, so one row is
        // left.
        waitUntil(() -> count(rows) == 1);
        assertEquals("Low Battery", text(row(rows, 0), R.id.tvTitle));
        // The filter is cleared so that the reload after the like is counted over the full list.
        filter(tracks, "");

        click(home.findViewById(R.id.icLike)); // saves the playing track; the list reloads
        // After the like the list starts over at its first page: 7 liked in total, but five tracks
        // plus the ad row make 6 rows, with the newest like on top.
        waitUntil(() -> "7 liked tracks".equals(text(tracks.requireView(), R.id.tvLikedTracks)) && count(rows) == 6);
        assertEquals("Late Shift", text(row(rows, 0), R.id.tvTitle));

        Fragment albums = myMusicTab(home, R.id.llAlbums);
        RecyclerView albumRows = list(albums, R.id.rlAlbums);
        waitUntil(() -> "6 liked albums".equals(text(albums.requireView(), R.id.tvLikedAlbums)));
        // Unlike tracks, the albums list has no ad row: the first page is exactly five rows.
        assertEquals(5, count(albumRows));
        scrollToBottom(albums);
        waitUntil(() -> count(albumRows) == 6);
        filter(albums, "drive");
        waitUntil(() -> count(albumRows) == 1);
        assertEquals("Night Drive", text(row(albumRows, 0), R.id.tvTitle));

        Fragment artists = myMusicTab(home, R.id.llArtists);
        RecyclerView artistRows = list(artists, R.id.rlArtists);
        waitUntil(() -> "6 liked artists".equals(text(artists.requireView(), R.id.tvLikedArtists)));
        assertEquals(5, count(artistRows));
        scrollToBottom(artists);
        waitUntil(() -> count(artistRows) == 6);
        filter(artists, "kettle");
        waitUntil(() -> count(artistRows) == 1);
        // Artist rows carry the name in tvArtist rather than tvTitle.
        assertEquals("Copper Kettle", text(row(artistRows, 0), R.id.tvArtist));
    }

    /** Jobs 28-29: a search typed while the loading row shows (the next page not yet arrived) lists the matching rows. */
    @Test
    public void searchTypedWhileTheNextPageLoads() throws IOException {
        signUp();
        likeSixTracksAlbumsAndArtists();
        // Six public playlists give the Playlists tab a first page of five and a sixth row to page
        // in.
        for (int i = 1; i <= 6; i++) createPlaylist("Mix " + i, true);
        HomeActivity home = home();
        // Each entry holds the tab button, its list and the rows expected on the first page: 6 for
        // tracks because of the ad row, 5 elsewhere.
        int[][] tabs = {{R.id.llSongs, R.id.rlTracks, 6}, {R.id.llAlbums, R.id.rlAlbums, 5}, {R.id.llArtists, R.id.rlArtists, 5}, {R.id.llPlaylist, R.id.rlPlaylist, 5}};
        // Each query matches exactly one seeded item in its tab; "mix 6" matches only "Mix 6".
        String[] queries = {"battery", "moth", "kettle", "mix 6"};
        for (int i = 0; i < tabs.length; i++) {
            Fragment tab = myMusicTab(home, tabs[i][0]);
            RecyclerView rows = list(tab, tabs[i][1]);
            int firstPage = tabs[i][2];
            waitUntil(() -> count(rows) == firstPage);
            // Scrolling starts the next page's request, and the filter is typed before that answer
            // arrives.
            scrollToBottom(tab);
            filter(tab, queries[i]);
            // There is no wait here, so the filtered list must already hold the single match when
            // setText returns; the query is the message to name the failing tab.
            assertEquals(queries[i], 1, count(rows));
        }
    }

    /** Jobs 28-29: the app is left while a liked tab loads its first page; the late answer finds no screen. */
    @Test
    public void leavingWhileATabLoads() {
        signUp();
        // A new HomeActivity per tab, so each run leaves the app while that tab's first page is
        // still on its way.
        for (int tab : new int[] {R.id.llAlbums, R.id.llArtists, R.id.llPlaylist}) {
            HomeActivity home = home();
            click(home.findViewById(R.id.navigation_music));
            waitForCalls(); // the tracks tab
            MyMusicFragment music = open(home, MyMusicFragment.class);
            music.requireView().findViewById(tab).performClick();
            music.getChildFragmentManager().executePendingTransactions(); // the tab asks for its first page
            // The screens end with the request pending; the test has no assertion and passes only
            // if the late answer does not fail.
            endScreens();
            waitForCalls();
        }
    }

    /** Job 29: my playlists, paged and filtered; another user sees only the public ones on the profile. */
    @Test
    public void myPlaylistsAndAnotherUsersPlaylists() throws IOException {
        signUp();
        // Read before the second signUp, so the profile opened later is this first user's.
        int owner = PreferenceUtil.intPreference("user_id").get();
        for (int i = 1; i <= 6; i++) createPlaylist("Mix " + i, true);
        createPlaylist("Secret", false);
        HomeActivity home = home();
        Fragment mine = myMusicTab(home, R.id.llPlaylist);
        RecyclerView rows = list(mine, R.id.rlPlaylist);
        // The label counts all seven playlists, the private one included.
        waitUntil(() -> "7 Playlists".equals(text(mine.requireView(), R.id.tvPlaylists)));
        assertEquals(5, count(rows));
        // "Secret" was created last and is listed first, so the list runs newest first.
        assertEquals("Secret", text(row(rows, 0), R.id.tvTitle));
        scrollToBottom(mine);
        waitUntil(() -> count(rows) == 7);
        filter(mine, "mix");
        // "mix" matches all six "Mix" playlists despite the case, and leaves out "Secret".
        waitUntil(() -> count(rows) == 6);

        signUp();
        HomeActivity other = home();
        UserProfileFragment profile = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putString("user_id", String.valueOf(owner));
        profile.setArguments(args);
        // The profile receives the first user's id as a string argument, as a link to that user
        // would pass it.
        other.showFragment("tag_user_profile", profile); // as a "By" name's link opens it
        // Polls until the profile's page at index 1 exists, since its pages are built after the
        // profile loads.
        waitUntil(() -> page(open(other, UserProfileFragment.class), 1) != null);
        Fragment theirs = page(profile, 1);
        RecyclerView public1 = list(theirs, R.id.rlPlaylist);
        // Only the six public playlists are listed, so the first page is five of them and "Secret"
        // never appears.
        waitUntil(() -> count(public1) == 5);
        // Another user's list hides the search box.
        assertEquals(View.GONE, theirs.requireView().findViewById(R.id.edSearch).getVisibility());
        assertEquals("Mix 6", text(row(public1, 0), R.id.tvTitle));
        scrollToBottom(theirs);
        waitUntil(() -> count(public1) == 6);
        // Newest first again: "Mix 6" at index 0 and "Mix 1" last at index 5.
        assertEquals("Mix 1", text(row(public1, 5), R.id.tvTitle));
    }

    /** Job 30: a playlist's header and paged tracks (its play button: PlayerTest). */
    @Test
    public void playlistDetailsWithPagedTracks() throws IOException {
        signUp();
        int id = createPlaylist("Night drive", true);
        // Six tracks, so the details list needs a second page for the last one.
        addTracks(id, 301, 302, 303, 304, 305, 306);
        HomeActivity home = home();
        PlaylistDetailsFragment details = openPlaylist(home);
        View view = details.requireView();
        RecyclerView rows = list(details, R.id.rlTracks);
        // The first page shows 6 rows; after scrolling there are 7 for six tracks, so the list
        // holds one row that is not a track and the sixth track, Low Battery, lands at index 6.
        waitUntil(() -> count(rows) == 6);
        assertEquals("Night drive", text(view, R.id.tvPlaylistName));
        // The header gives the track count and the summed length of the six stub tracks.
        assertEquals("6 tracks - 20:41 mins", text(view, R.id.tvDetails));
        assertEquals(PreferenceUtil.user().get().getUser().getDisplay_name(), text(view, R.id.tvCreatorName));
        // No description was given, so the description line is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.tvDesc).getVisibility());
        scrollToBottom(details);
        waitUntil(() -> count(rows) == 7);
        assertEquals("Low Battery", text(row(rows, 6), R.id.tvTitle));

        click(row(rows, 0).findViewById(R.id.trackRadio)); // to a track's radio and back: the tracks start over
        home.onBackPressed();
        RecyclerView again = list(open(home, PlaylistDetailsFragment.class), R.id.rlTracks);
        // The list was reloaded from its first page, so it is back to 6 rows with the first added
        // track on top.
        waitUntil(() -> count(again) == 6);
        assertEquals("Midnight Train", text(row(again, 0), R.id.tvTitle));
    }

    /** Job 31: a new playlist from the add-to-playlist sheet, with an uploaded image; then a track added to it. */
    @Test
    public void createPlaylistAndAddTracks() throws IOException {
        signUp();
        // Opens on track 301, whose sheet is used to create the playlist, so that track becomes
        // its first entry.
        HomeActivity home = home("track/301/midnight-train");
        View create = createSheet(home);
        ((EditText) create.findViewById(R.id.edPlaylistName)).setText("Road trip");
        ((EditText) create.findViewById(R.id.edPlaylisDesc)).setText("For the car");
        // The public box starts unchecked, so one tap makes the new playlist public, checked
        // below.
        click(create.findViewById(R.id.cbPublic));
        click(create.findViewById(R.id.image));
        // Tapping the image starts a picker for a result; the request code shows it was the image
        // picker.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MyImageVideoPicker.PICK_IMAGE, pick.requestCode);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The shadow resolver serves three bytes for the picked image, which are then uploaded as
        // the playlist's image.
        shadowOf(home.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // Waits for the upload's loader so Create is tapped after the image has been sent.
        waitForCalls();
        click(create.findViewById(R.id.btnCreate));
        // The signed-in user stored in preferences gets the new playlist once the server answers.
        waitUntil(() -> !PreferenceUtil.user().get().getPlaylists().isEmpty());
        Playlist.PlaylistContent made = PreferenceUtil.user().get().getPlaylists().get(0);
        assertEquals("For the car", made.getDescription());
        assertTrue(made.getIsPublic());
        // The server stores the uploaded picture under storage/images/; the path is the
        // assertion's message.
        assertTrue(made.getImage(), made.getImage().startsWith("storage/images/"));
        waitForCalls(); // the track is added to it

        RecyclerView albumTracks = list(open(home, TrackDetailsFragment.class), R.id.rlTracks);
        // Row 1 of the album plays "Headlights", the track added to the playlist next.
        click(row(albumTracks, 1));
        click(home.findViewById(R.id.icOptions)); // the playing track's options
        click(popup().findViewById(R.id.tvAddToPlayList));
        RecyclerView playlists = popup().findViewById(R.id.rlPlayLists);
        // The new playlist is the only one, so it is row 0 of the add-to-playlist sheet.
        assertEquals("Road trip", text(row(playlists, 0), R.id.tvTitle));
        click(row(playlists, 0));
        waitForCalls();

        PlaylistDetailsFragment details = openPlaylist(home);
        RecyclerView tracks = list(details, R.id.rlTracks);
        // Two tracks: "Midnight Train" from the creating sheet and "Headlights" added from the
        // player.
        waitUntil(() -> count(tracks) == 2);
        assertEquals("Road trip", text(details.requireView(), R.id.tvPlaylistName));
        assertEquals("For the car", text(details.requireView(), R.id.tvDesc));
        assertEquals("Midnight Train", text(row(tracks, 0), R.id.tvTitle));
        assertEquals("Headlights", text(row(tracks, 1), R.id.tvTitle));
    }

    /** Job 31's form check: the sheet refuses a playlist without a name and stays open. */
    @Test
    public void playlistWithoutNameIsRefused() throws IOException {
        signUp();
        View create = createSheet(home("track/301/midnight-train"));
        ((EditText) create.findViewById(R.id.edPlaylisDesc)).setText("No name");
        click(create.findViewById(R.id.btnCreate));
        // The error is set on the name field and the sheet does not submit.
        assertEquals("Enter a playlist name", ((EditText) create.findViewById(R.id.edPlaylistName)).getError().toString());
        // The newest popup is still the create sheet, so it stayed open.
        assertEquals(create, popup());
        String url = AppConstants.BASE_URL + "users/" + PreferenceUtil.intPreference("user_id").get() + "/playlists";
        // Asks the stub server directly for this user's playlists to prove none was created.
        assertEquals(0, api().getMyPlaylists(url).execute().body().getPagination().getTotal());
    }

    /** Job 32: from the options popup, edit the playlist, make it public, copy and share its link, delete it. */
    @Test
    public void playlistOptions() throws IOException {
        signUp();
        // Created private and without a description, so the options offer "Make public" and no
        // share.
        int id = createPlaylist("Old name", false);
        addTracks(id, 301, 302, 303, 304, 305, 306);
        HomeActivity home = home();
        PlaylistDetailsFragment details = openPlaylist(home);
        View view = details.requireView();
        RecyclerView tracks = list(details, R.id.rlTracks);
        waitUntil(() -> count(tracks) == 6);
        scrollToBottom(details);
        // Both pages are loaded so the later counts of 7 show that editing and making public leave
        // the list as it was.
        waitUntil(() -> count(tracks) == 7);

        click(view.findViewById(R.id.llMore));
        View options = popup();
        assertEquals("Old name", text(options, R.id.tvTitle));
        UserModel.User me = PreferenceUtil.user().get().getUser();
        assertEquals("By " + me.getDisplay_name(), text(options, R.id.tvDesc));
        assertEquals("Make public", text(options, R.id.tvMakePrivate));
        // Share is hidden while the playlist is private.
        assertEquals(View.GONE, options.findViewById(R.id.tvShare).getVisibility());
        click(options.findViewById(R.id.tvEdit));
        View edit = popup();
        // The edit form reuses the create sheet, filled with the current name and public flag.
        assertEquals("Old name", text(edit, R.id.edPlaylistName));
        assertFalse(((CheckBox) edit.findViewById(R.id.cbPublic)).isChecked());
        ((EditText) edit.findViewById(R.id.edPlaylistName)).setText("New name");
        ((EditText) edit.findViewById(R.id.edPlaylisDesc)).setText("Late songs");
        click(edit.findViewById(R.id.btnCreate));
        // The header shows the new name once the edit is saved; the track list is not reloaded,
        // still 7 rows.
        waitUntil(() -> "New name".equals(text(view, R.id.tvPlaylistName)));
        assertEquals("Late songs", text(view, R.id.tvDesc));
        assertEquals(7, count(tracks));

        click(view.findViewById(R.id.llMore));
        // The same option toggles the flag; the playlist becomes public, so the label turns to
        // "Make private" and share appears.
        click(popup().findViewById(R.id.tvMakePrivate));
        waitForCalls();
        click(view.findViewById(R.id.llMore));
        options = popup();
        assertEquals("Make private", text(options, R.id.tvMakePrivate));
        assertEquals(View.VISIBLE, options.findViewById(R.id.tvShare).getVisibility());
        assertEquals(7, count(tracks));
        // The link is the share base, the playlist id and the slug of the new name, "New name"
        // becoming "new-name".
        String link = AppConstants.SHARE_PLAYLISTS + id + "/new-name";
        click(options.findViewById(R.id.tvCopyTrack));
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(view.findViewById(R.id.llMore));
        click(popup().findViewById(R.id.tvShare));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Share starts a chooser whose wrapped intent carries the link as its text.
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        click(view.findViewById(R.id.llMore));
        click(popup().findViewById(R.id.tvDelete));
        // Delete asks for confirmation in a dialog before the playlist is removed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete));
        MyMusicFragment music = open(home, MyMusicFragment.class);
        // The deleted playlist was the only one, so My Music's child fragment ends up showing its
        // empty view.
        waitUntil(() -> {
            Fragment f = music.getChildFragmentManager().findFragmentById(R.id.frame_container);
            return f != null && f.getView() != null && f.getView().findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE;
        });

        // Its link no longer loads, and More has nothing to offer
        PlaylistDetailsFragment gone = open(home("playlists/" + id + "/new-name"), PlaylistDetailsFragment.class);
        waitForCalls();
        click(gone.requireView().findViewById(R.id.llMore));
        // With no playlist loaded, tapping More opens no popup.
        assertFalse(shadowOf(home.getApplication()).getLatestPopupWindow().isShowing());
    }

    // Helpers

    /** The track's options, "add to playlist", then "new playlist": the create form. */
    private static View createSheet(HomeActivity home) {
        TrackDetailsFragment track = open(home, TrackDetailsFragment.class);
        // Waits for the track's two rows so the page has loaded before More is tapped.
        waitUntil(() -> count(list(track, R.id.rlTracks)) == 2);
        click(track.requireView().findViewById(R.id.llMore));
        // Each popup() call returns the newest popup, so these taps walk through three sheets in
        // turn.
        click(popup().findViewById(R.id.tvAddToPlayList));
        click(popup().findViewById(R.id.llNewPlaylist));
        return popup();
    }

    /** My music, the Playlists tab, then the first playlist. */
    private static PlaylistDetailsFragment openPlaylist(HomeActivity home) {
        Fragment playlists = myMusicTab(home, R.id.llPlaylist);
        RecyclerView rows = list(playlists, R.id.rlPlaylist);
        waitUntil(() -> count(rows) > 0);
        click(row(rows, 0));
        PlaylistDetailsFragment details = open(home, PlaylistDetailsFragment.class);
        // Returns once tracks arrive or the header is filled, so an empty playlist also ends the
        // wait.
        waitUntil(() -> count(list(details, R.id.rlTracks)) > 0 || !text(details.requireView(), R.id.tvDetails).isEmpty());
        return details;
    }

    /** Six of each: a first page of five and one more row when the list is scrolled to its end. */
    private static void likeSixTracksAlbumsAndArtists() throws IOException {
        like("track", 301, 302, 303, 304, 305, 306);
        like("album", 201, 202, 203, 204, 205, 206);
        like("artist", 101, 102, 103, 104, 105, 106);
    }

    /**
     * Sets the search text; callers wait for the list afterwards, except the test that asserts at
     * once.
     */
    private static void filter(Fragment fragment, String text) {
        ((EditText) fragment.requireView().findViewById(R.id.edSearch)).setText(text);
    }

    /**
     * For views on the activity itself, such as the player bar, rather than inside a fragment.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the app's calls that show the loader dialog to be answered. */
    private static void waitForCalls() {
        // Also returns when no dialog has ever been shown, so it does not block on calls that show
        // no loader.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

}
