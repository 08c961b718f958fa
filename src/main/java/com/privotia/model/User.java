package com.privotia.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the auth calls. data holds the Base64 bootstrap on login and a plain message on
 * a password reset; bootstrap_data holds the Base64 bootstrap on register.
 */
public class User {
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private String data;

    @SerializedName("bootstrap_data")
    private String bootstrapData;

    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public String getBootstrapData() {
        return bootstrapData;
    }

    public String getMessage() {
        return message;
    }
}
