package com.privotia.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the track lyrics call.
 */
public class Lyrics {
    @SerializedName("status")
    private String status;

    @SerializedName("lyric")
    private Lyric lyric;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Lyric getLyric() {
        return lyric;
    }

    public void setLyric(Lyric lyric) {
        this.lyric = lyric;
    }

    public static class Lyric {
        @SerializedName("id")
        private int id;

        @SerializedName("text")
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
