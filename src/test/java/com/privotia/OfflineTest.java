/*
 * Checks video caching: a home track row's cache button fetches and downloads the stub clip, the
 * progress and completion notifications are watched, and the file's size is compared with the stub
 * file. My Music's cached videos tab then lists, plays and deletes that file. A second test calls
 * YTUrlFetcher directly with an id the stub site does not know and checks that the listener only
 * gets onFailure and no file is written.
 */
package com.privotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privotia.activities.HomeActivity;
import com.privotia.activities.VideoPlayActivity;
import com.privotia.fragment.CachedVideosFragment;
import com.privotia.fragment.HomeFragment;
import com.privotia.fragment.MyMusicFragment;
import com.privotia.utils.YTUrlFetcher;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Jobs 33-34: cache a track's video, then list, play and delete it in Cached videos. */
public class OfflineTest extends AppTestBase {

    /** Jobs 33-34: the row's cache icon downloads the site's stream; My Music's cached tab plays and deletes it. */
    @Test
    public void cacheTrackVideoThenPlayAndDeleteIt() {
        HomeActivity home = home();
        RecyclerView tracks = open(home, HomeFragment.class).requireView().findViewById(R.id.rlTracks);
        // The home list has 11 rows once loaded.
        waitUntil(() -> count(tracks) == 11);
        View row = row(tracks, 0);
        // The cached file and its row in Cached videos are both named "Artist - Title".
        String name = text(row, R.id.tvArtist) + " - " + text(row, R.id.tvTitle);
        click(row.findViewById(R.id.trackCache));
        File video = new File(new File(home.getFilesDir(), "victor_video"), name);
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // The complete notice replaces the progress one: the main looper runs a task at a time to see it.
        String caching = home.getString(R.string.app_name) + " -  Caching 100%";
        // The loop gives up after 15 seconds through the failing assertTrue.
        long end = System.currentTimeMillis() + 15000;
        while (shadowOf(notifications).getAllNotifications().stream().noneMatch(n -> caching.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        waitUntil(() -> {
            List<Notification> all = shadowOf(notifications).getAllNotifications();
            // Exactly one notification remains, whose text is the app name followed by the
            // caching-complete string.
            return all.size() == 1 && (home.getString(R.string.app_name) + home.getString(R.string.caching_complete))
                    .equals(all.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        });
        // The saved file has the same size as the stub clip the server sends.
        assertEquals(new File("stubs/data/videos/clip.mp4").length(), video.length());

        click(home.findViewById(R.id.navigation_music));
        MyMusicFragment music = open(home, MyMusicFragment.class);
        // Polls until the cached tab is in place with its view, as the helper returns null before
        // that.
        waitUntil(() -> cached(music) != null);
        RecyclerView videos = cached(music).requireView().findViewById(R.id.rlLocalVideos);
        assertEquals(1, count(videos));
        assertEquals(name, text(row(videos, 0), R.id.tvTitle));

        click(row(videos, 0));
        // Peeking leaves the intent queued, so next() can still start VideoPlayActivity from it.
        Intent play = shadowOf(home).peekNextStartedActivity();
        assertEquals(video.getAbsolutePath(), play.getStringExtra("video_path"));
        next(home, VideoPlayActivity.class);

        click(row(videos, 0).findViewById(R.id.ivDelete));
        // Deleting shows a snackbar; its action confirms, and the file goes and the empty view
        // shows.
        click(home.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action));
        assertFalse(video.exists());
        assertEquals(View.VISIBLE, cached(music).requireView().findViewById(R.id.llEmpty).getVisibility());
        assertEquals(View.GONE, videos.getVisibility());
    }

    /** Job 33: an id the video site does not know falls through every extractor to onFailure; nothing is cached. */
    @Test
    public void unknownVideoIdEndsInFailure() {
        HomeActivity home = home();
        List<String> results = new ArrayList<>();
        new YTUrlFetcher(home, new YTUrlFetcher.TYUrlFetchListener() {
            @Override
            public void onSuccess(String url, String videoTitle, String fileName, boolean isVideo) {
                results.add("success " + url);
            }

            @Override
            public void onFailure() {
                results.add("failure");
            }
        }, "svTrack9999");
        // The fetcher answers asynchronously, so the test waits for the first result.
        waitUntil(() -> !results.isEmpty());
        // Exactly one result, a failure, and no success reported.
        assertEquals(List.of("failure"), results);
        File dir = new File(home.getFilesDir(), "victor_video");
        // The video directory may never have been created; either way it holds no file.
        assertTrue(!dir.exists() || dir.list().length == 0);
    }

    /**
     * Returns null unless the container holds a CachedVideosFragment with its view, so callers can
     * poll it.
     */
    private static Fragment cached(MyMusicFragment music) {
        Fragment f = music.getChildFragmentManager().findFragmentById(R.id.frame_container);
        return f instanceof CachedVideosFragment && f.getView() != null ? f : null;
    }
}
