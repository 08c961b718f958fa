/*
 * Reads one page of artists from a JSON response with Gson. Pagination holds the items and the
 * link to the next page.
 */
package com.privotia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the further genre-artist pages.
 */
public class ArtistResponse {
    @SerializedName("pagination")
    private Pagination pagination;

    public Pagination getPagination() {
        return pagination;
    }

    public static class Pagination {
        /**
         * Items reuse the shared item type, so each one's model_type tells what it is.
         */
        @SerializedName("data")
        private List<ChannelContent.Data> data;

        /**
         * Mapped from next_page_url; null when the key is absent or null, which callers can take
         * as the last page.
         */
        @SerializedName("next_page_url")
        private String nextPageUrl;

        public List<ChannelContent.Data> getData() {
            return data;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }
    }
}
