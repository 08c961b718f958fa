/*
 * Gson-mapped response for a genre page: the channel, SEO entries, a status string, the genre
 * record and a paged artists holder. Each field is filled from the JSON key named in its
 * @SerializedName and stays null when that key is absent. The getters and setters only read and
 * write those fields, so nothing is checked or defaulted here.
 */
package com.privotia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenreArtist {
    @SerializedName("channel")
    private ChannelContent.Channel channel;

    @SerializedName("seo")
    private List<ChannelContent.Seo> seo;

    @SerializedName("status")
    private String status;

    @SerializedName("artists")
    private ArtistsDetails.HelperData artists;

    @SerializedName("genre")
    private ChannelContent.Data genre;

    public ChannelContent.Channel getChannel() {
        return channel;
    }

    public void setChannel(ChannelContent.Channel channel) {
        this.channel = channel;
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

    public ArtistsDetails.HelperData getArtists() {
        return artists;
    }

    public void setArtists(ArtistsDetails.HelperData artists) {
        this.artists = artists;
    }

    public ChannelContent.Data getGenre() {
        return genre;
    }

    public void setGenre(ChannelContent.Data genre) {
        this.genre = genre;
    }
}
