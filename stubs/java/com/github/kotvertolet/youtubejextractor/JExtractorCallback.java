// Stand-in for youtube-jextractor (not served by any registry): the site it reads is out of reach, so it finds no stream.
package com.github.kotvertolet.youtubejextractor;

import com.github.kotvertolet.youtubejextractor.exception.YoutubeRequestException;
import com.github.kotvertolet.youtubejextractor.models.youtube.videoData.YoutubeVideoData;

public interface JExtractorCallback {
    void onSuccess(YoutubeVideoData videoData);

    void onNetworkException(YoutubeRequestException e);

    void onError(Exception exception);
}
