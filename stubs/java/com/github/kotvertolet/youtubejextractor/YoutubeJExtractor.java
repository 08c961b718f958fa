// Stand-in for youtube-jextractor (not served by any registry): the site it reads is out of reach, so it finds no stream.
package com.github.kotvertolet.youtubejextractor;

public class YoutubeJExtractor {
    public void extract(String videoId, JExtractorCallback callback) {
        callback.onError(new Exception("No stream found for video " + videoId));
    }
}
