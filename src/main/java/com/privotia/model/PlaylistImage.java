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

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
