/*
 * Reads channel responses with Gson into nested types. A channel's content is a HelperData page of
 * Data items. Data is one recursive item type: it can hold further Data through artists, artist,
 * album, tracks, top_tracks and similar, and another page through content. Bio, BioImage and
 * Editors carry an artist's biography text, biography image links and playlist editors. Setters
 * exist only for model_type, album and tracks, so callers can relabel an item or attach an album
 * or track list after parsing.
 */
package com.privotia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the channel calls. The channel's content is a page of items, the same shape as
 * ArtistsDetails.HelperData.
 */
public class ChannelContent {
    @SerializedName("status")
    private String status;

    /**
     * Null when the response has no channel key, so callers must check it before reading content.
     */
    @SerializedName("channel")
    private Channel channel;

    public String getStatus() {
        return status;
    }

    public Channel getChannel() {
        return channel;
    }

    public static class Channel {
        /**
         * The channel's items come as one page; its next_page_url leads to more.
         */
        @SerializedName("content")
        private ArtistsDetails.HelperData content;

        public ArtistsDetails.HelperData getContent() {
            return content;
        }
    }

    /**
     * Read by no caller; the server sends no seo key or an empty array.
     */
    public static class Seo {
    }

    /**
     * One item type for tracks, albums, artists, genres, playlists, users and channel sections;
     * model_type tells them apart. Keys absent from the JSON leave null (0 for id and duration).
     * Duration is in milliseconds.
     */
    public static class Data {
        /**
         * Stays 0 when the key is missing, so 0 cannot be told apart from an item with no id.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        /**
         * The only field that says which kind of item this is; setModel_type lets a caller change
         * it after parsing.
         */
        @SerializedName("model_type")
        private String model_type;

        @SerializedName("image")
        private String image;

        /**
         * A second, separate image field; either image field may be null on its own.
         */
        @SerializedName("image_small")
        private String image_small;

        @SerializedName("release_date")
        private String release_date;

        /**
         * In milliseconds, so 215000 is 3 minutes 35 seconds.
         */
        @SerializedName("duration")
        private int duration;

        /**
         * artists is a list and artist a single item; each is filled only if its own key is
         * present.
         */
        @SerializedName("artists")
        private List<Data> artists;

        @SerializedName("artist")
        private Data artist;

        /**
         * Lets a track point back to its album; setAlbum replaces it after parsing.
         */
        @SerializedName("album")
        private Data album;

        @SerializedName("tracks")
        private List<Data> tracks;

        @SerializedName("top_tracks")
        private List<Data> top_tracks;

        @SerializedName("similar")
        private List<Data> similar;

        @SerializedName("bio")
        private Bio bio;

        @SerializedName("bio_images")
        private List<BioImage> bio_images;

        /**
         * Nests a whole page inside an item, for channel sections whose items come paged.
         */
        @SerializedName("content")
        private ArtistsDetails.HelperData content;

        @SerializedName("editors")
        private List<Editors> editors;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getModel_type() {
            return model_type;
        }

        public void setModel_type(String model_type) {
            this.model_type = model_type;
        }

        public String getImage() {
            return image;
        }

        public String getImage_small() {
            return image_small;
        }

        public String getRelease_date() {
            return release_date;
        }

        public int getDuration() {
            return duration;
        }

        public List<Data> getArtists() {
            return artists;
        }

        public Data getArtist() {
            return artist;
        }

        public Data getAlbum() {
            return album;
        }

        /**
         * Overwrites whatever album was parsed; passing null clears it.
         */
        public void setAlbum(Data album) {
            this.album = album;
        }

        public List<Data> getTracks() {
            return tracks;
        }

        /**
         * Replaces the parsed track list with the given list reference.
         */
        public void setTracks(List<Data> tracks) {
            this.tracks = tracks;
        }

        public List<Data> getTop_tracks() {
            return top_tracks;
        }

        public List<Data> getSimilar() {
            return similar;
        }

        public Bio getBio() {
            return bio;
        }

        public List<BioImage> getBio_images() {
            return bio_images;
        }

        public ArtistsDetails.HelperData getContent() {
            return content;
        }

        public List<Editors> getEditors() {
            return editors;
        }
    }

    /**
     * Wraps the text under bio.content; null if the bio key is missing.
     */
    public static class Bio {
        @SerializedName("content")
        private String content;

        public String getContent() {
            return content;
        }
    }

    public static class BioImage {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * One editor with an id, display name, avatar and first and last name; id is 0 when absent.
     */
    public static class Editors {
        @SerializedName("id")
        private int id;

        @SerializedName("display_name")
        private String display_name;

        @SerializedName("avatar")
        private String avatar;

        @SerializedName("first_name")
        private String first_name;

        @SerializedName("last_name")
        private String last_name;

        public int getId() {
            return id;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getLast_name() {
            return last_name;
        }
    }
}
