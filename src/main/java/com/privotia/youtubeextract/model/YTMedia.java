package com.privotia.youtubeextract.model;

/**
 * One stream of a video, as the player data of its watch page lists it.
 */
public class YTMedia {
    private String url;

    public String getUrl() {
        return url;
    }
}
