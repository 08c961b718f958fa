package com.privotia.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the playlist image upload; url is the stored image's path.
 */
public class PlaylistImage {
    @SerializedName("status")
    private String status;

    @SerializedName("url")
    private String url;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
