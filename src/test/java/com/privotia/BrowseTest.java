/*
 * Drives the app under Robolectric from Home through the stub server's catalogue: the discover
 * page and its "see all" screens, genres and their artists, artist, album and track details,
 * artist and track radios, search, and a user profile. Every test reaches Home through home(),
 * opens screens by clicking views or link spans, and then waits with waitUntil, because answers
 * arrive on OkHttp's threads. count() gives -1 while a list shows its loading row, so waiting for
 * an exact count also waits for paging to finish. The private helpers reach the Rock artists and
 * the Night Owls detail, select tabs, press Back and read row texts, idling the main looper so the
 * next step sees the result.
 */
package com.privotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.privotia.activities.HomeActivity;
import com.privotia.fragment.AlbumDetailFragment;
import com.privotia.fragment.AlbumsFragment;
import com.privotia.fragment.ArtistDetailFragment;
import com.privotia.fragment.ArtistRadioFragment;
import com.privotia.fragment.ArtistsFragment;
import com.privotia.fragment.GenresFragment;
import com.privotia.fragment.HomeFragment;
import com.privotia.fragment.PlaylistDetailsFragment;
import com.privotia.fragment.SearchFragment;
import com.privotia.fragment.TrackDetailsFragment;
import com.privotia.fragment.TracksFragment;
import com.privotia.fragment.TracksRadioFragment;
import com.privotia.fragment.UserProfileFragment;
import com.privotia.prefrences.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;


/** Jobs 15-22: browsing from Home against the stub server's catalogue. */
public class BrowseTest extends AppTestBase {

    /** Job 15: the discover page's three sections, and each "see all" row. */
    @Test
    public void homeDiscoverPageAndSeeAll() {
        HomeActivity home = home();
        HomeFragment discover = open(home, HomeFragment.class);
        RecyclerView genres = list(discover, R.id.rlGenres);
        // Only the genres are waited for; the albums and tracks lists are asserted straight after,
        // so they must be filled by the time the four genres show.
        waitUntil(() -> count(genres) == 4);
        assertEquals(11, count(list(discover, R.id.rlAlbums))); // ten albums and the banner row
        assertEquals(11, count(list(discover, R.id.rlTracks))); // ten tracks and the native ad row
        assertEquals("Rock", text(genres, 0, R.id.tvTitle));

        // The genres header acts as its "see all" row and opens GenresFragment with the full genre
        // list.
        click(discover.requireView().findViewById(R.id.llGenres));
        RecyclerView allGenres = list(open(home, GenresFragment.class), R.id.rlGenres);
        waitUntil(() -> count(allGenres) == 4);
        assertEquals("Electronic", text(allGenres, 3, R.id.tvTitle));

        // Back pops to HomeFragment; open() waits until that screen is shown with a view again
        // before its next header is clicked.
        back(home);
        click(open(home, HomeFragment.class).requireView().findViewById(R.id.llPopularAlbums));
        RecyclerView popular = list(open(home, AlbumsFragment.class), R.id.rlAlbums);
        waitUntil(() -> count(popular) == 11);

        back(home);
        click(open(home, HomeFragment.class).requireView().findViewById(R.id.llNewReleases));
        AlbumsFragment releases = open(home, AlbumsFragment.class);
        RecyclerView newest = list(releases, R.id.rlAlbums);
        waitUntil(() -> count(newest) == 11);
        // Popular albums and new releases both use AlbumsFragment, so the title is what tells the
        // two apart.
        assertEquals("New releases", text(releases.requireView(), R.id.tvTitle));
        assertEquals("Drift and Tundra", text(newest, 0, R.id.tvTitle));
        assertEquals("Pixel Drift, Neon Tundra", text(newest, 0, R.id.tvArtist));

        back(home);
        click(open(home, HomeFragment.class).requireView().findViewById(R.id.llPopularTracks));
        RecyclerView tracks = list(open(home, TracksFragment.class), R.id.rlTracks);
        waitUntil(() -> count(tracks) == 11);
    }

    /** Job 16: genres, then a genre's artists, the second page loaded on scrolling to the bottom. */
    @Test
    public void genreArtistsLoadNextPageOnScroll() {
        HomeActivity home = home();
        ArtistsFragment artists = rockArtists(home);
        assertEquals("Rock Artists", text(artists.requireView(), R.id.tvArtistGenre));
        RecyclerView grid = list(artists, R.id.rlArtists);
        assertEquals("Night Owls", text(grid, 0, R.id.tvArtist));

        // Scrolling to the bottom asks for the second page. A wait on 6 passes only once the
        // loading row (count -1) is gone and one artist has joined the first five.
        scrollToBottom(artists);
        waitUntil(() -> count(grid) == 6);
        assertEquals("Stone Orchard", text(grid, 5, R.id.tvArtist));

        click(row(grid, 0));
        nightOwls(home);
        back(home); // the kept list gives way to its first page, not to the first page added again
        RecyclerView again = list(open(home, ArtistsFragment.class), R.id.rlArtists);
        waitUntil(() -> count(again) == 5);
    }

    /** Job 17: an artist's name in a row opens the artist: overview, similar artists, about. */
    @Test
    public void artistDetailTabs() {
        HomeActivity home = home();
        RecyclerView grid = list(rockArtists(home), R.id.rlArtists);
        // The artist name in a row carries a ClickableSpan that opens the artist too, apart from a
        // tap on the whole row.
        clickSpan(row(grid, 0).findViewById(R.id.tvArtist));
        ArtistDetailFragment detail = nightOwls(home);

        Fragment overview = page(detail, 0);
        RecyclerView top = list(overview, R.id.rlTracks);
        // The overview first shows five top tracks; tvLessMore expands them to the full list and
        // its label turns to "Show less".
        assertEquals(5, count(top));
        click(overview.requireView().findViewById(R.id.tvLessMore));
        assertEquals(11, count(top)); // ten top tracks and the ad row
        assertEquals("Show less", text(overview.requireView(), R.id.tvLessMore));

        RecyclerView albums = list(overview, R.id.rlAlbumTracks);
        assertEquals(16, count(albums)); // five albums with two tracks each, and the ad row
        // Grid mode shows only the five albums, with no track rows and no ad row.
        click(overview.requireView().findViewById(R.id.ivGrid));
        assertEquals(5, count(albums));
        scrollToBottom(overview);
        // The next page adds one album in grid mode, the sixth, which is the oldest.
        waitUntil(() -> count(albums) == 6);
        assertEquals("Feathers and Static", text(albums, 5, R.id.tvTitle)); // the oldest album
        click(overview.requireView().findViewById(R.id.ivList));
        // Back in list mode, the count is three rows above the 16 seen before the page loaded, so
        // the sixth album adds its own rows to the list.
        assertEquals(19, count(albums));

        // tab() selects the tab and idles; page(detail, 1) then finds the fragment that
        // FragmentStateAdapter tagged "f1".
        tab(detail.requireView(), 1);
        RecyclerView similar = list(page(detail, 1), R.id.rlArtists);
        assertEquals(3, count(similar));
        assertEquals("Copper Kettle", text(similar, 0, R.id.tvArtist));

        tab(detail.requireView(), 2);
        View about = page(detail, 2).requireView();
        assertTrue(text(about, R.id.tvBio).startsWith("Night Owls are a four-piece rock band"));
        assertEquals(View.VISIBLE, about.findViewById(R.id.card4).getVisibility());

        click(row(similar, 0)); // Copper Kettle, then Night Owls from its similar artists, and Back
        ArtistDetailFragment copper = open(home, ArtistDetailFragment.class);
        // Copper Kettle's similar-artists page must exist with a view before a row can be read
        // from it.
        waitUntil(() -> page(copper, 1) != null && page(copper, 1).getView() != null);
        click(page(copper, 0).requireView().findViewById(R.id.ivGrid)); // left in grid mode
        click(row(list(page(copper, 1), R.id.rlArtists), 0));
        nightOwls(home);
        back(home);
        // After Back, the waits and reads below check that Copper Kettle's three pages are shown
        // again, with their data rather than Night Owls'.
        waitUntil(() -> page(copper, 2).getView() != null);
        assertEquals("Rusty Anchors", text(list(page(copper, 1), R.id.rlArtists), 1, R.id.tvArtist));
        assertTrue(text(page(copper, 2).requireView(), R.id.tvBio).startsWith("Copper Kettle"));
        assertEquals(4, count(list(page(copper, 0), R.id.rlAlbumTracks))); // in list mode: its album and its three tracks
    }

    /** Job 17: the albums' mode changed while their next page loads; neither mode keeps a loading row. */
    @Test
    public void artistAlbumsModeChangedWhileAPageLoads() {
        HomeActivity home = home();
        click(row(list(rockArtists(home), R.id.rlArtists), 0));
        Fragment overview = page(nightOwls(home), 0);
        RecyclerView albums = list(overview, R.id.rlAlbumTracks);
        scrollToBottom(overview); // asked for in list mode, answered in grid mode
        click(overview.requireView().findViewById(R.id.ivGrid));
        // The page was requested in list mode, and grid mode was chosen before it arrived. Waiting
        // for 6 checks that the answer is shown as one album in grid mode and that the loading row
        // (-1) is gone.
        waitUntil(() -> count(albums) == 6);
        click(overview.requireView().findViewById(R.id.ivList));
        // 19 matches the list-mode count in artistDetailTabs; a leftover loading row would have
        // made count() return -1.
        assertEquals(19, count(albums));
    }

    /** Job 18: an album from the new releases, its tracks, and its artist's name opening the artist. */
    @Test
    public void albumDetailWithTracks() {
        HomeActivity home = home();
        click(open(home, HomeFragment.class).requireView().findViewById(R.id.llNewReleases));
        RecyclerView newest = list(open(home, AlbumsFragment.class), R.id.rlAlbums);
        waitUntil(() -> count(newest) == 11);
        click(row(newest, 0));

        AlbumDetailFragment album = open(home, AlbumDetailFragment.class);
        RecyclerView tracks = list(album, R.id.rlTracks);
        waitUntil(() -> count(tracks) == 2);
        View view = album.requireView();
        assertEquals("Drift and Tundra", text(view, R.id.tvAlbumName));
        // The details line joins the track count, total length in minutes and release date,
        // separated by " - ".
        assertEquals("2 tracks - 08:13 mins - 2024-01-26", text(view, R.id.tvDetails));
        assertEquals("Cold Pixels", text(tracks, 0, R.id.tvTitle));

        // The span on the artist name opens the artist; its header is read in a wait because the
        // artist comes from the server.
        clickSpan(view.findViewById(R.id.tvArtistName));
        ArtistDetailFragment artist = open(home, ArtistDetailFragment.class);
        waitUntil(() -> "Pixel Drift".equals(text(artist.requireView(), R.id.tvArtist)));
    }

    /** Job 19: a track link opens the track with its album's tracks; the album name opens the album. */
    @Test
    public void trackDetailFromLink() {
        HomeActivity home = home("track/301/midnight-train");

        TrackDetailsFragment track = open(home, TrackDetailsFragment.class);
        RecyclerView tracks = list(track, R.id.rlTracks);
        // The track's list holds its album's tracks, two for Night Drive.
        waitUntil(() -> count(tracks) == 2);
        View view = track.requireView();
        assertEquals("Midnight Train", text(view, R.id.tvTrackName));
        assertEquals("Night Owls", text(view, R.id.tvArtistName));
        assertEquals("03:51 mins - 2019-03-08", text(view, R.id.tvDetails));
        assertEquals("Headlights", text(tracks, 1, R.id.tvTitle));

        // The album name is tapped with a plain click, not a span, and opens the album detail.
        click(view.findViewById(R.id.tvAlbumName));
        AlbumDetailFragment album = open(home, AlbumDetailFragment.class);
        waitUntil(() -> "Night Drive".equals(text(album.requireView(), R.id.tvAlbumName)));

        // A track of an album that names no artist
        TrackDetailsFragment open = open(home("track/339/open-road"), TrackDetailsFragment.class);
        // A second home() starts another MainActivity and Home; endScreens in endTest ends both
        // stacks.
        waitUntil(() -> count(list(open, R.id.rlTracks)) == 1);
        // With no artist on the album, the artist name is left empty and the details keep only
        // length and date.
        assertEquals("", text(open.requireView(), R.id.tvArtistName));
        assertEquals("03:20 mins - 2012-06-01", text(open.requireView(), R.id.tvDetails));
    }

    /** Job 20: artist radio from the artist's options, then a track's radio from its row. */
    @Test
    public void artistRadioThenTrackRadio() {
        HomeActivity home = home();
        click(row(list(rockArtists(home), R.id.rlArtists), 0));
        ArtistDetailFragment detail = nightOwls(home);
        // llMore opens a popup window; its content view holds the "go to radio" entry.
        click(detail.requireView().findViewById(R.id.llMore));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvGoToRadio));

        ArtistRadioFragment radio = open(home, ArtistRadioFragment.class);
        RecyclerView tracks = list(radio, R.id.rlTracks);
        waitUntil(() -> count(tracks) == 20); // 19 tracks of the artist and similar artists, and the ad row
        assertEquals("Night Owls", text(radio.requireView(), R.id.tvArtist));

        // The first row's title is kept so the track radio's header can be checked against the
        // seed track.
        String seed = text(tracks, 0, R.id.tvTitle);
        click(row(tracks, 0).findViewById(R.id.trackRadio));
        TracksRadioFragment trackRadio = open(home, TracksRadioFragment.class);
        RecyclerView similar = list(trackRadio, R.id.rlTracks);
        waitUntil(() -> count(similar) == 23); // the other 22 rock tracks, and the ad row
        assertEquals(seed, text(trackRadio.requireView(), R.id.tvTrackName));

        back(home);
        // Asserted without a wait, so the artist radio's 20 rows must be showing as soon as the
        // back press has been idled.
        assertEquals(20, count(list(open(home, ArtistRadioFragment.class), R.id.rlTracks)));
    }

    /** Job 21: results while typing, their tabs and "see all", and the message for no match. */
    @Test
    public void searchWhileTyping() {
        HomeActivity home = home();
        click(home.findViewById(R.id.navigation_search));
        SearchFragment search = open(home, SearchFragment.class);
        View view = search.requireView();
        TabLayout tabs = view.findViewById(R.id.tabLayout);
        ((EditText) view.findViewById(R.id.edSearch)).setText("night");
        // Typing starts the search; four result tabs appear only once its answer has arrived.
        waitUntil(() -> tabs.getTabCount() == 4);
        assertEquals("Songs", tabs.getTabAt(2).getText().toString());

        // Page 0 is the all-results tab, holding the artists, tracks and albums sections with
        // their "see all" links.
        View all = page(search, 0).requireView();
        assertEquals(1, count(all.findViewById(R.id.rlArtists)));
        assertEquals(2, count(all.findViewById(R.id.rlTracks)));
        assertEquals("Night Drive", text(all.findViewById(R.id.rlAlbums), 0, R.id.tvTitle));
        ViewPager2 pager = view.findViewById(R.id.viewPager);
        click(all.findViewById(R.id.tvSeeAlbums));
        // "See all" for albums moves the pager to tab 3, and for artists to tab 1.
        assertEquals(3, pager.getCurrentItem());
        click(all.findViewById(R.id.tvSeeArtists));
        assertEquals(1, pager.getCurrentItem());

        ((EditText) view.findViewById(R.id.edSearch)).setText("zzzz");
        // A query with no match shows llNoData; the wait covers the search answer.
        waitUntil(() -> view.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals("No results for «zzzz »", text(view, R.id.tvSeatchTitle));
    }

    /** Job 22: a playlist's "By" name opens its owner's profile: header, then the paged tabs. */
    @Test
    public void userProfileFromPlaylist() throws IOException {
        logIn("ana@mail.example"); // followed by six of the server's users, following none
        // The display name of the logged-in user is read from preferences, and checked later in
        // the profile header and its empty-followings message.
        String name = PreferenceUtil.user().get().getUser().getDisplay_name();
        // The playlist and likes go through the service with the login's XSRF token, before Home
        // is started.
        createPlaylist("Road songs", true);
        like("track", 301, 302, 303, 304, 305, 306);

        HomeActivity home = home();
        RecyclerView playlists = list(myMusicTab(home, R.id.llPlaylist), R.id.rlPlaylist);
        waitUntil(() -> count(playlists) == 1);
        // The playlist row's "By" text is a span that opens the owner's profile.
        clickSpan(row(playlists, 0).findViewById(R.id.tvArtist));

        UserProfileFragment profile = open(home, UserProfileFragment.class);
        View view = profile.requireView();
        waitUntil(() -> name.equals(text(view, R.id.tvName)));
        assertEquals("6", text(view, R.id.tvFollowers));
        assertEquals("0", text(view, R.id.tvFollowing));

        RecyclerView liked = list(page(profile, 0), R.id.rlTracks);
        waitUntil(() -> count(liked) == 6); // five tracks and the ad row
        scrollToBottom(page(profile, 0));
        // The second page brings the sixth liked track: five tracks and the ad row, then seven
        // rows.
        waitUntil(() -> count(liked) == 7);

        tab(view, 1);
        assertEquals("Road songs", text(list(page(profile, 1), R.id.rlPlaylist), 0, R.id.tvTitle));
        tab(view, 2);
        assertEquals(name + " is not following anyone yet.", text(page(profile, 2).requireView(), R.id.tvNoFollowings));
        tab(view, 3);
        RecyclerView followers = list(page(profile, 3), R.id.rlPlaylist);
        // The followers tab pages too: six rows first, and seven once the second page has loaded.
        waitUntil(() -> count(followers) == 6);
        scrollToBottom(page(profile, 3));
        waitUntil(() -> count(followers) == 7);

        // Opening the playlist and coming back rebuilds the profile's tabs.
        click(row(list(page(profile, 1), R.id.rlPlaylist), 0));
        open(home, PlaylistDetailsFragment.class);
        back(home); // each tab shows its first page again, and the rest on scrolling
        // The paged tabs are checked with >= 6, so the wait passes whether or not their second
        // page was already added, while a loading row (-1) still fails it.
        waitUntil(() -> count(list(page(profile, 0), R.id.rlTracks)) >= 6 && count(list(page(profile, 1), R.id.rlPlaylist)) == 1
                && count(list(page(profile, 3), R.id.rlPlaylist)) >= 6);
        scrollToBottom(page(profile, 0));
        scrollToBottom(page(profile, 3));
        // Scrolling each tab again fetches its second page, giving seven rows in both.
        waitUntil(() -> count(list(page(profile, 0), R.id.rlTracks)) == 7 && count(list(page(profile, 3), R.id.rlPlaylist)) == 7);
    }

    /**
     * Goes from discover to all genres, taps the first genre (Rock) and returns its artists once
     * the first page of five is shown.
     */
    private static ArtistsFragment rockArtists(HomeActivity home) {
        click(open(home, HomeFragment.class).requireView().findViewById(R.id.llGenres));
        RecyclerView genres = list(open(home, GenresFragment.class), R.id.rlGenres);
        waitUntil(() -> count(genres) == 4);
        click(row(genres, 0));
        ArtistsFragment artists = open(home, ArtistsFragment.class);
        RecyclerView grid = list(artists, R.id.rlArtists);
        waitUntil(() -> count(grid) == 5);
        return artists;
    }

    /**
     * Waits until the artist detail has its three tabs and its overview page exists with a view,
     * then checks the header and the second tab's label. It is used after any step expected to
     * land on Night Owls.
     */
    private static ArtistDetailFragment nightOwls(HomeActivity home) {
        ArtistDetailFragment detail = open(home, ArtistDetailFragment.class);
        TabLayout tabs = detail.requireView().findViewById(R.id.tabLayout);
        waitUntil(() -> tabs.getTabCount() == 3 && page(detail, 0) != null && page(detail, 0).getView() != null);
        assertEquals("Night Owls", text(detail.requireView(), R.id.tvArtist));
        assertEquals("Similar artists", tabs.getTabAt(1).getText().toString());
        return detail;
    }
    /** A ViewPager2 page of the fragment: FragmentStateAdapter tags its pages "f" + position. */
    private static void tab(View view, int position) {
        ((TabLayout) view.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // Idling lets the pager change pages and create the selected fragment before page() looks
        // it up.
        idle();
    }

    private static void back(HomeActivity home) {
        // onBackPressed pops Home's back stack; idling runs the pop before open() waits for the
        // screen beneath.
        home.onBackPressed();
        idle();
    }

    private static String text(RecyclerView list, int position, int id) {
        // row() waits until a view holder is bound at the position, so the text is read only from
        // a row that exists.
        return text(row(list, position), id);
    }

}
