package com.privotia.utils;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.privotia.activities.HomeActivity;

/**
 * Clickable artist name inside a list of names; a tap opens that artist.
 */
public class MultiWordClickSpan extends ClickableSpan {
    String name, id;
    HomeActivity homeActivity;

    public MultiWordClickSpan(String name, String id, HomeActivity homeActivity) {
        this.name = name;
        this.id = id;
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (homeActivity != null)
            homeActivity.showArtistFragment(id, name);
    }
}
