/*
 * Gson-mapped search response: the query string, a status, SEO entries and a nested Results object
 * that splits hits into artists, tracks and albums. The service's search call produces it, and
 * callers reach hits through getResults() and then one of the three lists. Every field is null
 * when its key is absent, so a response without a results object gives null from getResults(), not
 * an empty holder.
 */
package com.privotia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Search {

    @SerializedName("seo")
    private List<ChannelContent.Seo> seo;

    @SerializedName("status")
    private String status;

    @SerializedName("results")
    private Results results;

    @SerializedName("query")
    private String query;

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

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Groups hits into three lists of the same ChannelContent.Data type; a list whose key is
     * missing from the JSON stays null rather than empty.
     */
    public static class Results {
        @SerializedName("artists")
        private List<ChannelContent.Data> artists;

        @SerializedName("tracks")
        private List<ChannelContent.Data> tracks;

        @SerializedName("albums")
        private List<ChannelContent.Data> albums;

        public List<ChannelContent.Data> getArtists() {
            return artists;
        }

        public void setArtists(List<ChannelContent.Data> artists) {
            this.artists = artists;
        }

        public List<ChannelContent.Data> getTracks() {
            return tracks;
        }

        public void setTracks(List<ChannelContent.Data> tracks) {
            this.tracks = tracks;
        }

        public List<ChannelContent.Data> getAlbums() {
            return albums;
        }

        public void setAlbums(List<ChannelContent.Data> albums) {
            this.albums = albums;
        }
    }
}
