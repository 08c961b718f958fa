/*
 * Backs a ViewPager2 of search-result tabs, each page a SearchDetailsFragment. The constructor
 * sizes the pager from the search results: one base tab plus one for each non-empty artists,
 * tracks or albums list. createFragment labels each page with the matching entry of pagerTags and
 * stores the whole Search through PreferenceUtil, so the fragment's arguments carry only the tag
 * and a fixed "data" marker.
 */
package com.privotia.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.privotia.fragment.SearchDetailsFragment;
import com.privotia.model.Search;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.utils.AppInterfaces;
import com.privotia.utils.CommonUtils;

import java.util.ArrayList;

public class SearchAdapter extends FragmentStateAdapter {
    /**
     * Starts at 1 for the base tab, and the constructor raises it to at most 4. For example,
     * non-empty artists and albums with empty tracks gives 3.
     */
    int tabCount = 1;
    Search search;
    ArrayList<String> pagerTags = new ArrayList<>();
    AppInterfaces.OnSearchNavigationListener onSearchNavigationListener;


    public SearchAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, Search search, AppInterfaces.OnSearchNavigationListener onSearchNavigationListener, ArrayList<String> pagerTags) {
        super(fragmentManager, lifecycle);
        this.search = search;
        this.onSearchNavigationListener = onSearchNavigationListener;
        this.pagerTags = pagerTags;
        if (!(CommonUtils.isListEmpty(search.getResults().getArtists())))
            tabCount++;
        if (!(CommonUtils.isListEmpty(search.getResults().getTracks())))
            tabCount++;
        if (!(CommonUtils.isListEmpty(search.getResults().getAlbums())))
            tabCount++;

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        SearchDetailsFragment searchDetailsFragment = new SearchDetailsFragment();
        // pagerTags must hold at least tabCount entries, because position runs from 0 to tabCount
        // - 1.
        bundle.putString("search", pagerTags.get(position));
        bundle.putString("data", "data");
        PreferenceUtil.search().set(search);
        searchDetailsFragment.setArguments(bundle);
        searchDetailsFragment.setSearchNavigationListener(onSearchNavigationListener);
        return searchDetailsFragment;
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }
}
