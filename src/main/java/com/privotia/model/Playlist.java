/*
 * Gson reads the playlist responses into this holder: a status, the PlaylistContent that describes
 * one playlist and, for the details call, a page of tracks typed as ArtistsDetails.HelperData
 * along with the total duration. PlaylistContent is also used on its own, as the element type of
 * UserModel's playlist list. Its setters let callers change the name, description, image and
 * visibility of an object they already hold. Editors reuse the ChannelContent.Editors type.
 */
package com.privotia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the playlist calls. tracks and total_duration (milliseconds) come with the details
 * call only.
 */
public class Playlist {
    @SerializedName("status")
    private String status;

    @SerializedName("playlist")
    private PlaylistContent playlist;

    @SerializedName("tracks")
    private ArtistsDetails.HelperData tracks;

    /**
     * A primitive int, so an absent total_duration reads as 0 rather than null; a caller cannot
     * tell an empty playlist from a response that lacks the field.
     */
    @SerializedName("total_duration")
    private int totalDuration;

    public String getStatus() {
        return status;
    }

    public PlaylistContent getPlaylist() {
        return playlist;
    }

    public void setPlaylist(PlaylistContent playlist) {
        this.playlist = playlist;
    }

    public ArtistsDetails.HelperData getTracks() {
        return tracks;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public static class PlaylistContent {
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("description")
        private String description;

        @SerializedName("image")
        private String image;

        @SerializedName("public")
        private boolean isPublic;

        @SerializedName("editors")
        private List<ChannelContent.Editors> editors;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public boolean getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(boolean isPublic) {
            this.isPublic = isPublic;
        }

        public List<ChannelContent.Editors> getEditors() {
            return editors;
        }
    }
}
