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

    public void setStatus(String status) {
        this.status = status;
    }

    public ChannelContent.Data getArtist() {
        return artist;
    }

    public void setArtist(ChannelContent.Data artist) {
        this.artist = artist;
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

    public void setAlbums(HelperData albums) {
        this.albums = albums;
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

        public void setData(List<ChannelContent.Data> data) {
            this.data = data;
        }

        public String getNext_page_url() {
            return next_page_url;
        }

        public void setNext_page_url(String next_page_url) {
            this.next_page_url = next_page_url;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
