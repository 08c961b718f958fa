/*
 * Gson-mapped response that the service returns for liked items, playlists, followers,
 * notifications and track details: SEO entries, a status, a pagination holder and one track
 * record. Any field whose JSON key is missing stays null, and the accessors are plain reads and
 * writes.
 */
package com.privotia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyLibrary {
    @SerializedName("seo")
    private List<ChannelContent.Seo> seo;
    @SerializedName("status")
    private String status;
    @SerializedName("pagination")
    private ArtistsDetails.HelperData pagination;

    @SerializedName("track")
    private ChannelContent.Data track;

    public ChannelContent.Data getTrack() {
        return track;
    }

    public void setTrack(ChannelContent.Data track) {
        this.track = track;
    }

    public List<ChannelContent.Seo> getSeo() {
        return seo;
    }

    public void setSeo(List<ChannelContent.Seo> seo) {
        this.seo = seo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArtistsDetails.HelperData getPagination() {
        return pagination;
    }

    public void setPagination(ArtistsDetails.HelperData pagination) {
        this.pagination = pagination;
    }
}
