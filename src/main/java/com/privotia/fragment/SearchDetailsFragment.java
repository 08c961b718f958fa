/*
 * Shows one page of stored search results: either a combined view of artists, tracks and albums,
 * or just one of the three, as chosen by the "search" argument. onViewCreated reads the arguments,
 * loads the result held by PreferenceUtil and calls the setup methods. Each setup method hides its
 * list when it is empty, or else fills it through a new adapter. A local broadcast receiver,
 * registered with the view and unregistered in onDestroyView, redraws the track list when a
 * play_video extra arrives. The two "see all" captions pass a tab index and a type to the
 * navigation listener set by the owner.
 */
package com.privotia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.AlbumsAdapter;
import com.privotia.adapter.ArtistAdapter;
import com.privotia.adapter.TracksAdapter;
import com.privotia.databinding.FragmentSearchDetailsBinding;
import com.privotia.model.Search;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.utils.AppInterfaces;
import com.privotia.utils.CommonUtils;

import java.util.ArrayList;

public class SearchDetailsFragment extends Fragment {
    /**
     * Read from PreferenceUtil in onViewCreated, not from the arguments, and only when the "data"
     * key is present; otherwise it stays null.
     */
    Search searchResult;
    /**
     * Starts empty so the equalsIgnoreCase dispatch has a value even without a "search" argument;
     * search_all, search_artist, search_track or search_album picks a layout.
     */
    String viewType = "";
    /**
     * Kept as a field, unlike the artist and album adapters, because the broadcast receiver
     * refreshes it; it stays null until a non-empty track list is shown.
     */
    TracksAdapter tracksAdapter;
    HomeActivity homeActivity;
    FragmentSearchDetailsBinding fragmentSearchDetailsBinding;
    /**
     * Optional; while it is null the caption clicks do nothing.
     */
    AppInterfaces.OnSearchNavigationListener onSearchNavigationListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_search_details, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated so the receiver stops getting broadcasts
        // once the view is gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    public void setSearchNavigationListener(AppInterfaces.OnSearchNavigationListener onSearchNavigationListener) {
        this.onSearchNavigationListener = onSearchNavigationListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentSearchDetailsBinding = FragmentSearchDetailsBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), this.getClass().getSimpleName());

        // The filter matches only the action "local_broadcast"; the receiver then looks for a
        // particular extra.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("local_broadcast"));

        // Both arguments are looked up by key, so a missing "search" key leaves viewType empty and
        // a missing "data" key leaves searchResult null.
        if (getArguments().containsKey("search"))
            viewType = getArguments().getString("search");
        if (getArguments().containsKey("data"))
            searchResult = PreferenceUtil.search().get();

        // Each single-type branch hides the other two lists and the captions, then fills its own
        // list with isTotalView false; any other viewType, including the empty default, leaves the
        // layout as inflated.
        if (viewType.equalsIgnoreCase("search_all")) {
            setupTotalResultView();
        } else if (viewType.equalsIgnoreCase("search_artist")) {
            fragmentSearchDetailsBinding.rlAlbums.setVisibility(View.GONE);
            fragmentSearchDetailsBinding.rlTracks.setVisibility(View.GONE);
            hideCaptionViews();
            setupArtistsView(false);
        } else if (viewType.equalsIgnoreCase("search_track")) {
            fragmentSearchDetailsBinding.rlAlbums.setVisibility(View.GONE);
            fragmentSearchDetailsBinding.rlArtists.setVisibility(View.GONE);
            hideCaptionViews();
            setupTracksView(false);
        } else if (viewType.equalsIgnoreCase("search_album")) {
            fragmentSearchDetailsBinding.rlTracks.setVisibility(View.GONE);
            fragmentSearchDetailsBinding.rlArtists.setVisibility(View.GONE);
            hideCaptionViews();
            setupAlbumsView(false);
        }

        // The index and type go straight to the listener; a click on the albums caption asks for
        // tab 3 with type search_album.
        fragmentSearchDetailsBinding.tvSeeAlbums.setOnClickListener(v -> {
            if (onSearchNavigationListener != null)
                onSearchNavigationListener.onChangeTab(3, "search_album");
        });

        fragmentSearchDetailsBinding.tvSeeArtists.setOnClickListener(v -> {
            if (onSearchNavigationListener != null)
                onSearchNavigationListener.onChangeTab(1, "search_artist");
        });
    }

    /**
     * The two captions and their dividers belong only to the combined view, so single-type views
     * set them to GONE, which also frees their space.
     */
    private void hideCaptionViews() {
        fragmentSearchDetailsBinding.llArtists.setVisibility(View.GONE);
        fragmentSearchDetailsBinding.divider1.setVisibility(View.GONE);
        fragmentSearchDetailsBinding.llAlbums.setVisibility(View.GONE);
        fragmentSearchDetailsBinding.divider2.setVisibility(View.GONE);
    }

    /**
     * Each caption and its divider follow whether their list has items; with two artists and no
     * albums, the artist caption shows while the album caption and divider2 are gone. All three
     * lists are then set up in combined mode, and each hides itself when empty.
     */
    private void setupTotalResultView() {
        if (!CommonUtils.isListEmpty(searchResult.getResults().getArtists())) {
            fragmentSearchDetailsBinding.llArtists.setVisibility(View.VISIBLE);
            fragmentSearchDetailsBinding.divider1.setVisibility(View.VISIBLE);
        } else {
            fragmentSearchDetailsBinding.llArtists.setVisibility(View.GONE);
            fragmentSearchDetailsBinding.divider1.setVisibility(View.GONE);
        }

        if (!CommonUtils.isListEmpty(searchResult.getResults().getAlbums())) {
            fragmentSearchDetailsBinding.llAlbums.setVisibility(View.VISIBLE);
            fragmentSearchDetailsBinding.divider2.setVisibility(View.VISIBLE);
        } else {
            fragmentSearchDetailsBinding.llAlbums.setVisibility(View.GONE);
            fragmentSearchDetailsBinding.divider2.setVisibility(View.GONE);
        }

        setupArtistsView(true);
        setupTracksView(true);
        setupAlbumsView(true);
    }

    /**
     * Shared by the combined and artist-only views; true turns on the adapter's less/more mode,
     * which is used only in the combined view. Artists show in a two-column grid.
     */
    private void setupArtistsView(boolean IsTotalView) {
        if (!CommonUtils.isListEmpty(searchResult.getResults().getArtists())) {
            fragmentSearchDetailsBinding.rlArtists.setVisibility(View.VISIBLE);

            ArtistAdapter artistAdapter = new ArtistAdapter(homeActivity);
            if (IsTotalView)
                artistAdapter.setLessMore(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            fragmentSearchDetailsBinding.rlArtists.setLayoutManager(gridLayoutManager);
            fragmentSearchDetailsBinding.rlArtists.setAdapter(artistAdapter);
            // With nested scrolling off, the list does not scroll on its own inside the page.
            fragmentSearchDetailsBinding.rlArtists.setNestedScrollingEnabled(false);

            artistAdapter.refresh((ArrayList) searchResult.getResults().getArtists());
        } else {
            fragmentSearchDetailsBinding.rlArtists.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as setupArtistsView, but with a vertical LinearLayoutManager; the new adapter
     * replaces the field, so the receiver always refreshes the one currently attached.
     */
    private void setupTracksView(boolean IsTotalView) {
        if (!CommonUtils.isListEmpty(searchResult.getResults().getTracks())) {
            fragmentSearchDetailsBinding.rlTracks.setVisibility(View.VISIBLE);

            tracksAdapter = new TracksAdapter(homeActivity);
            if (IsTotalView)
                tracksAdapter.setLessMore(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            fragmentSearchDetailsBinding.rlTracks.setLayoutManager(linearLayoutManager);
            fragmentSearchDetailsBinding.rlTracks.setAdapter(tracksAdapter);
            fragmentSearchDetailsBinding.rlTracks.setNestedScrollingEnabled(false);

            tracksAdapter.refresh((ArrayList) searchResult.getResults().getTracks());
        } else {
            fragmentSearchDetailsBinding.rlTracks.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for albums, shown in a two-column grid.
     */
    private void setupAlbumsView(boolean IsTotalView) {
        if (!CommonUtils.isListEmpty(searchResult.getResults().getAlbums())) {
            fragmentSearchDetailsBinding.rlAlbums.setVisibility(View.VISIBLE);

            AlbumsAdapter albumsAdapter = new AlbumsAdapter(homeActivity);
            if (IsTotalView)
                albumsAdapter.setLessMore(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            fragmentSearchDetailsBinding.rlAlbums.setLayoutManager(gridLayoutManager);
            fragmentSearchDetailsBinding.rlAlbums.setAdapter(albumsAdapter);
            fragmentSearchDetailsBinding.rlAlbums.setNestedScrollingEnabled(false);

            albumsAdapter.refresh(((ArrayList) searchResult.getResults().getAlbums()));
        } else {
            fragmentSearchDetailsBinding.rlAlbums.setVisibility(View.GONE);
        }
    }

    //This is the handler that will process the broadcast intent
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception, such as one from an intent that carries no extras, is printed and the
            // broadcast is ignored.
            try {
                // Only the presence of the play_video key matters, not its value; the whole track
                // list is rebound without any change to its data.
                if (intent.getExtras().containsKey("play_video")) {
                    if (tracksAdapter != null)
                        tracksAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
