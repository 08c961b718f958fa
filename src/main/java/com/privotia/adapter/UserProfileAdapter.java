/*
 * Backs a four-page ViewPager2 for a user profile: tracks, playlists, then two
 * FollowersFollowingFragment pages that differ only in the followers flag. Every page gets the
 * same tag_user_profile marker argument. The profile itself is stored through PreferenceUtil each
 * time a page is created, rather than passed in the bundle.
 */
package com.privotia.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.privotia.fragment.FollowersFollowingFragment;
import com.privotia.fragment.MyPlaylitFragment;
import com.privotia.fragment.TracksFragment;
import com.privotia.model.UserProfile;
import com.privotia.prefrences.PreferenceUtil;

public class UserProfileAdapter extends FragmentStateAdapter {
    UserProfile userProfile;

    public UserProfileAdapter(FragmentManager fm, Lifecycle lifecycle, UserProfile userProfile) {
        super(fm, lifecycle);
        this.userProfile = userProfile;
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("tag_user_profile", "tag_user_profile");
        // Stored on every call, before any page object is built.
        PreferenceUtil.userProfile().set(userProfile);
        if (position == 0) {
            TracksFragment tracksFragment = new TracksFragment();
            tracksFragment.setArguments(bundle);
            return tracksFragment;
        } else if (position == 1) {
            MyPlaylitFragment myPlaylitFragment = new MyPlaylitFragment();
            myPlaylitFragment.setArguments(bundle);
            return myPlaylitFragment;
        } else if (position == 2) {
            FollowersFollowingFragment followersFollowingFragment = new FollowersFollowingFragment();
            // Page 2 sets followers to false, while page 3 and any higher position set it to true.
            bundle.putBoolean("followers", false);
            followersFollowingFragment.setArguments(bundle);
            return followersFollowingFragment;
        } else {
            FollowersFollowingFragment followersFollowingFragment = new FollowersFollowingFragment();
            bundle.putBoolean("followers", true);
            followersFollowingFragment.setArguments(bundle);
            return followersFollowingFragment;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at 4 to match the branches in createFragment.
        return 4;
    }
}
