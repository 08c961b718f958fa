/*
 * Gson-mapped radio response with a type string, one seed record and a list of recommended
 * records, all records being ChannelContent.Data. Plain accessors only; a missing JSON key leaves
 * its field null.
 */
package com.privotia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RadioTracks {
    @SerializedName("type")
    private String type;
    @SerializedName("seed")
    private ChannelContent.Data seed;

    @SerializedName("recommendations")
    private List<ChannelContent.Data> recommendations;

    public List<ChannelContent.Data> getRecommendations() {
        return recommendations;
    }

    public void setRecommendations(List<ChannelContent.Data> recommendations) {
        this.recommendations = recommendations;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ChannelContent.Data getSeed() {
        return seed;
    }

    public void setSeed(ChannelContent.Data seed) {
        this.seed = seed;
    }
}
