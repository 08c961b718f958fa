package com.privotia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the artist and album calls; only the keys of the call made are filled.
 */
public class ArtistsDetails {
    @SerializedName("status")
    private String status;

    @SerializedName("artist")
    private ChannelContent.Data artist;

    @SerializedName("album")
    private ChannelContent.Data album;

    @SerializedName("albums")
    private HelperData albums;

    public String getStatus() {
        return status;
    }

    public ChannelContent.Data getArtist() {
        return artist;
    }

    public ChannelContent.Data getAlbum() {
        return album;
    }

    public void setAlbum(ChannelContent.Data album) {
        this.album = album;
    }

    public HelperData getAlbums() {
        return albums;
    }

    /**
     * One page of a paged list. next_page_url is null on the last page.
     */
    public static class HelperData {
        @SerializedName("data")
        private List<ChannelContent.Data> data;

        @SerializedName("next_page_url")
        private String next_page_url;

        @SerializedName("total")
        private int total;

        public List<ChannelContent.Data> getData() {
            return data;
        }

        public String getNext_page_url() {
            return next_page_url;
        }

        public int getTotal() {
            return total;
        }
    }
}
