/*
 * Feeds a ViewPager2 five walkthrough pages, creating a fresh WalkThroughFragment for each
 * position the pager asks for.
 */
package com.privotia.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.privotia.fragment.WalkThroughFragment;

/**
 * The five onboarding slides; each page is a WalkThroughFragment told its position.
 */
public class WalkThrougPagerAdapter extends FragmentStateAdapter {

    public WalkThrougPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        WalkThroughFragment walkThroughFragment = new WalkThroughFragment();
        // The position travels in the arguments bundle under "position", so the fragment can pick
        // its slide even after recreation. Values run from 0 to 4 because getItemCount returns 5.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        walkThroughFragment.setArguments(bundle);
        return walkThroughFragment;
    }

    @Override
    public int getItemCount() {
        return 5;
    }
}
