/*
 * Extract runs the task once. doInBackground downloads the whole watch page on a worker thread,
 * finds the player data assignment and lets Gson read the JSON that follows into PlayerResponse,
 * keeping only streamingData and videoDetails. A missing piece, an I/O failure or a runtime
 * failure is stored in error instead of being thrown. onPostExecute then calls one of the two
 * listener methods on the main thread. An AsyncTask can be executed only once, so each extraction
 * needs a new instance.
 */
package com.privotia.youtubeextract;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.privotia.youtubeextract.model.YTMedia;
import com.privotia.youtubeextract.model.YTSubtitles;
import com.privotia.youtubeextract.model.YoutubeMeta;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Reads a video's watch page in the background and takes the streams and the title from the
 * player data in it; the listener is called on the main thread. The site is the system property
 * privotia.videohost (tests, the stub server), by default https://www.youtube.com.
 */
public class YoutubeStreamExtractor extends AsyncTask<String, Void, Void> {
    private static final String PLAYER_DATA = "ytInitialPlayerResponse = ";

    public interface ExtractorListner {
        void onExtractionGoesWrong(ExtractorException ex);

        void onExtractionDone(List<YTMedia> adaptiveStream, List<YTMedia> muxedStream, List<YTSubtitles> subList, YoutubeMeta youtubeMeta);
    }

    private static class PlayerResponse {
        StreamingData streamingData;
        YoutubeMeta videoDetails;
    }

    private static class StreamingData {
        List<YTMedia> formats = new ArrayList<>();
        List<YTMedia> adaptiveFormats = new ArrayList<>();
    }

    private final ExtractorListner listener;
    private PlayerResponse player;
    private ExtractorException error;

    public YoutubeStreamExtractor(ExtractorListner listener) {
        this.listener = listener;
    }

    /**
     * A watch page needs no sign-in, so there is nothing to set.
     */
    public YoutubeStreamExtractor useDefaultLogin() {
        return this;
    }

    public void Extract(String videoId) {
        execute(videoId);
    }

    @Override
    protected Void doInBackground(String... ids) {
        try (InputStream in = new URL(System.getProperty("privotia.videohost", "https://www.youtube.com") + "/watch?v=" + ids[0]).openStream()) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // page as one token.
            String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            int start = page.indexOf(PLAYER_DATA);
            if (start >= 0) {
                // Gson reads a single JSON value from the reader and ignores whatever follows, so
                // for "ytInitialPlayerResponse = {...};var x" only {...} is parsed.
                player = new Gson().fromJson(new JsonReader(new StringReader(page.substring(start + PLAYER_DATA.length()))), PlayerResponse.class);
            }
            // Also covers a page without the marker, since player then stays null.
            if (player == null || player.streamingData == null || player.videoDetails == null) {
                error = new ExtractorException("No player data for video " + ids[0]);
            }
        } catch (IOException | RuntimeException e) {
            // Catching RuntimeException as well means malformed JSON, or a call with no id,
            // reaches the listener as an ExtractorException instead of ending the worker thread.
            error = new ExtractorException(e.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (error != null) {
            listener.onExtractionGoesWrong(error);
        } else {
            // Adaptive formats go first and the muxed formats second, as the listener's parameter
            // order expects; the subtitle list is always empty.
            listener.onExtractionDone(player.streamingData.adaptiveFormats, player.streamingData.formats, new ArrayList<>(), player.videoDetails);
        }
    }
}
