/*
 * Gson fills these fields from the lyrics JSON by their serialized names; when the lyric object is
 * absent, getLyric() returns null, so callers check it before reading the text.
 */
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

    public Lyric getLyric() {
        return lyric;
    }

    /**
     * Nested because the JSON puts the text one level down, under lyric.
     */
    public static class Lyric {
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }
    }
}
