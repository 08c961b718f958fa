// Stand-in for youtube-jextractor (not served by any registry): the site it reads is out of reach, so it finds no stream.
package com.github.kotvertolet.youtubejextractor.models.youtube.videoData;

import com.github.kotvertolet.youtubejextractor.models.AdaptiveAudioStream;
import com.github.kotvertolet.youtubejextractor.models.AdaptiveVideoStream;

import java.util.List;

public interface StreamingData {
    List<AdaptiveVideoStream> getAdaptiveVideoStreams();

    List<AdaptiveAudioStream> getAdaptiveAudioStreams();
}
