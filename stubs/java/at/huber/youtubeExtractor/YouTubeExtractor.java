// Stand-in for android-youtubeExtractor (not served by any registry): the site it reads is out of reach, so it finds no stream.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.util.SparseArray;

public abstract class YouTubeExtractor {
    public YouTubeExtractor(Context context) {
    }

    // No stream found: the result is null, as the real extractor reports a failed extraction.
    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        onExtractionComplete(null, null);
    }

    public abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);
}
