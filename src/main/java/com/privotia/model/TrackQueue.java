/*
 * Holds a list of track records; the field is transient, so Gson and Java serialization both skip
 * it.
 */
package com.privotia.model;

import java.util.ArrayList;

public class TrackQueue {
    transient ArrayList<ChannelContent.Data> tracks;

    public ArrayList<ChannelContent.Data> getTracks() {
        return tracks;
    }

    public void setTracks(ArrayList<ChannelContent.Data> tracks) {
        this.tracks = tracks;
    }
}
