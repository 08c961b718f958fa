/*
 * Gson maps the user payload into this model, which PreferenceUtil.user() stores as JSON and
 * returns as a newly parsed object on each get(). The top level holds the status, the nested User
 * profile, three lists of liked ids kept as strings, and the user's playlists as
 * Playlist.PlaylistContent. Because every get() parses again, a caller that changes a list through
 * the setters must pass the whole model back to PreferenceUtil.user().set() for the change to be
 * kept.
 */
package com.privotia.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The signed-in user as cached by PreferenceUtil.user(), and the response of the profile update.
 * The app lists hold the ids of liked tracks, albums and artists.
 */
public class UserModel {
    @SerializedName("status")
    private String status;

    @SerializedName("user")
    private User user;

    /**
     * Ids stay strings, so a membership check must compare strings and not ints; an absent key
     * leaves the list null rather than empty.
     */
    @SerializedName("app_tracks")
    private ArrayList<String> appTracks;

    @SerializedName("app_albums")
    private ArrayList<String> appAlbums;

    @SerializedName("app_artists")
    private ArrayList<String> appArtists;

    /**
     * Reuses Playlist.PlaylistContent, so each entry has the same id, name, description, image,
     * visibility and editors fields as the playlist responses.
     */
    @SerializedName("playlists")
    private ArrayList<Playlist.PlaylistContent> playlists;

    public String getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public ArrayList<String> getAppTracks() {
        return appTracks;
    }

    public void setAppTracks(ArrayList<String> appTracks) {
        this.appTracks = appTracks;
    }

    public ArrayList<String> getAppAlbums() {
        return appAlbums;
    }

    public void setAppAlbums(ArrayList<String> appAlbums) {
        this.appAlbums = appAlbums;
    }

    public ArrayList<String> getAppArtists() {
        return appArtists;
    }

    public void setAppArtists(ArrayList<String> appArtists) {
        this.appArtists = appArtists;
    }

    public ArrayList<Playlist.PlaylistContent> getPlaylists() {
        return playlists;
    }

    public void setPlaylists(ArrayList<Playlist.PlaylistContent> playlists) {
        this.playlists = playlists;
    }

    /**
     * Counts are kept as strings, as received (Gson reads JSON numbers into them).
     */
    public static class User {
        /**
         * An int, so an absent id reads as 0; AccountTest compares it with the user_id int
         * preference after registration.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("first_name")
        private String first_name;

        @SerializedName("last_name")
        private String last_name;

        @SerializedName("display_name")
        private String display_name;

        @SerializedName("avatar")
        private String avatar;

        @SerializedName("language")
        private String language;

        @SerializedName("country")
        private String country;

        @SerializedName("timezone")
        private String timezone;

        @SerializedName("followers_count")
        private String followers_count;

        @SerializedName("followed_users_count")
        private String followed_users_count;

        public int getId() {
            return id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getLanguage() {
            return language;
        }

        public String getCountry() {
            return country;
        }

        public String getTimezone() {
            return timezone;
        }

        public String getFollowers_count() {
            return followers_count;
        }

        public String getFollowed_users_count() {
            return followed_users_count;
        }
    }
}
