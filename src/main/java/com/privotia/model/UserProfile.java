package com.privotia.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the user details and avatar upload calls.
 */
public class UserProfile {
    @SerializedName("status")
    private String status;

    @SerializedName("user")
    private UserModel.User user;

    public String getStatus() {
        return status;
    }

    public UserModel.User getUser() {
        return user;
    }
}
