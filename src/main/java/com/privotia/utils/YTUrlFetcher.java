/*
 * Resolves a YouTube video id to a downloadable stream URL by trying three extraction libraries in
 * turn and reporting through TYUrlFetchListener. Work starts in the constructor.
 * YoutubeStreamExtractor runs first. YoutubeJExtractor follows on its error or when it returns no
 * muxed stream, and YouTubeExtractor follows any outcome of the second without a video stream. The
 * first success ends the chain. The context and listener fields are set once and read by the
 * callbacks.
 */
package com.privotia.utils;

import android.content.Context;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.SparseArray;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.github.kotvertolet.youtubejextractor.JExtractorCallback;
import com.github.kotvertolet.youtubejextractor.YoutubeJExtractor;
import com.github.kotvertolet.youtubejextractor.exception.YoutubeRequestException;
import com.github.kotvertolet.youtubejextractor.models.AdaptiveAudioStream;
import com.github.kotvertolet.youtubejextractor.models.youtube.videoData.YoutubeVideoData;
import com.privotia.youtubeextract.ExtractorException;
import com.privotia.youtubeextract.YoutubeStreamExtractor;
import com.privotia.youtubeextract.model.YTMedia;
import com.privotia.youtubeextract.model.YTSubtitles;
import com.privotia.youtubeextract.model.YoutubeMeta;

import java.util.ArrayList;
import java.util.List;

public class YTUrlFetcher {
    /**
     * One fetch may call onSuccess twice, for a video stream and then an audio stream with isVideo
     * false. onFailure comes only after all three extractors fail.
     */
    public interface TYUrlFetchListener {
        void onSuccess(String url, String videoTitle, String fileName, boolean isVideo);

        void onFailure();
    }

    Context context;
    TYUrlFetchListener listener;

    /**
     * The fields are assigned before the fetch starts because the extractor callbacks read them.
     */
    public YTUrlFetcher(Context context, TYUrlFetchListener listener, String videoId) {
        this.context = context;
        this.listener = listener;
        fetchStreamUrl(videoId);
    }

    private void fetchStreamUrl(final String videoId) {
        YoutubeStreamExtractor extractor = new YoutubeStreamExtractor(new YoutubeStreamExtractor.ExtractorListner() {
            @Override
            public void onExtractionGoesWrong(final ExtractorException ex) {
                // The exception is dropped, and any failure here moves on to the second extractor.
                checkAndGetYoutubeUrl(videoId);
            }

            @Override
            public void onExtractionDone(List<YTMedia> adaptiveStream,
                                         List<YTMedia> muxedStream,
                                         List<YTSubtitles> subList,
                                         YoutubeMeta youtubeMeta) {
                List<String> urls = new ArrayList<>();
                for (YTMedia ytMedia : muxedStream) {
                    urls.add(ytMedia.getUrl());
                }
                for (YTMedia ytMedia : adaptiveStream) {
                    urls.add(ytMedia.getUrl());
                }
                // Only the first muxed stream is reported, with the bare title as its file name
                // and no extension. A result with only adaptive streams falls back to the next
                // extractor.
                if (!CommonUtils.isListEmpty(muxedStream)) {
                    listener.onSuccess(muxedStream.get(0).getUrl(),
                            youtubeMeta.getTitle(), youtubeMeta.getTitle(), true);
                } else {
                    checkAndGetYoutubeUrl(videoId);
                }
            }
        });
        extractor.useDefaultLogin().Extract(videoId);
    }

    private void checkAndGetYoutubeUrl(String videoId) {
        // A null or empty id stops here, and the listener is never called.
        if (!TextUtils.isEmpty(videoId)) {
            // Relaxes StrictMode for the calling thread so the operations its policy checks are
            // not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            YoutubeJExtractor youtubeJExtractor = new YoutubeJExtractor();
            youtubeJExtractor.extract(videoId, new JExtractorCallback() {
                @Override
                public void onSuccess(YoutubeVideoData youtubeVideoData) {
                    LogUtils.d("");
                    if (youtubeVideoData != null && youtubeVideoData.getStreamingData() != null && !CommonUtils.isListEmpty(youtubeVideoData.getStreamingData().getAdaptiveVideoStreams())) {
                        // Reports the first adaptive video stream, named as title plus its
                        // extension, so "Clip" with "mp4" gives "Clip.mp4".
                        listener.onSuccess(youtubeVideoData.getStreamingData().getAdaptiveVideoStreams().get(0).getUrl(),
                                youtubeVideoData.getVideoDetails().getTitle(), youtubeVideoData.getVideoDetails().getTitle() + "." + youtubeVideoData.getStreamingData().getAdaptiveVideoStreams().get(0).getExtension(), true);
                        // If an audio stream also exists, a second onSuccess follows for the first
                        // one, flagged isVideo false.
                        if (!CommonUtils.isListEmpty(youtubeVideoData.getStreamingData().getAdaptiveAudioStreams())) {
                            AdaptiveAudioStream adaptiveAudioStream = youtubeVideoData.getStreamingData().getAdaptiveAudioStreams().get(0);
                            listener.onSuccess(adaptiveAudioStream.getUrl(), youtubeVideoData.getVideoDetails().getTitle(), youtubeVideoData.getVideoDetails().getTitle() + "." + adaptiveAudioStream.getExtension(), false);
                        }
                    } else {
                        // A null result or one without adaptive video streams passes to the third
                        // extractor.
                        checkSecondOptionToExtractVideo(videoId);
                    }
                }

                @Override
                public void onNetworkException(YoutubeRequestException e) {
                    LogUtils.d("");
                    checkSecondOptionToExtractVideo(videoId);
                }

                @Override
                public void onError(Exception e) {
                    LogUtils.d("");
                    // A result with no video stream, a network error and any other error all fall
                    // through to the third extractor.
                    checkSecondOptionToExtractVideo(videoId);
                }
            });
        }
    }

    private void checkSecondOptionToExtractVideo(String videoId) {
        String ytLink = "https://youtube.com/watch?v=" + videoId;
        YouTubeExtractor extractor = new YouTubeExtractor(context) {

            @Override
            public void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {
                if (ytFiles != null && ytFiles.size() > 0) {
                    // SparseArray keeps its keys in ascending order, so this takes the file with
                    // the smallest key.
                    YtFile file = ytFiles.get(ytFiles.keyAt(0));
                    if (file != null) {
                        String title = videoMeta.getTitle();
                        // Titles over 55 characters are cut. A 60-character title keeps its first
                        // 55 characters plus "." and the format extension, and shorter titles stay
                        // whole.
                        String fileName = title.length() > 55 ? title.substring(0, 55) + "." + file.getFormat().getExt()
                                : title + "." + file.getFormat().getExt();
                        // Removes \ > < " | * ? % : # and / from the whole name, so "a/b: c.mp4"
                        // becomes "ab c.mp4". The title passed as videoTitle keeps those
                        // characters.
                        fileName = fileName.replaceAll("[\\\\><\"|*?%:#/]", "");
                        listener.onSuccess(file.getUrl(), title, fileName, true);
                    } else {
                        listener.onFailure();
                    }
                } else {
                    listener.onFailure();
                }
            }
        };
        // Starts the extraction, and its result arrives in onExtractionComplete.
        extractor.extract(ytLink, true, false);
    }
}
