package com.privotia.youtubeextract.model;

/**
 * A subtitle track of a video. The extractor lists none.
 */
public class YTSubtitles {
}
