package com.privotia.youtubeextract.model;

/**
 * The video details of the player data.
 */
public class YoutubeMeta {
    private String title;

    public String getTitle() {
        return title;
    }
}
