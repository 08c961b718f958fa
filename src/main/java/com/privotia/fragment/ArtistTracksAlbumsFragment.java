/*
 * Builds an artist page from cached artist details: a popular-tracks section and an albums section
 * that shows either a list (each album row followed by its tracks) or a two-column grid of albums
 * only. The first album page comes from the cache, and evaluateTracksAndAlbums appends each page
 * to both albumList and trackList while storing the next page URL. Reaching the bottom of the
 * scroll view appends a null loader row to whichever list is shown and fetches the next page;
 * isLoading keeps a second request from starting until the first answers. A local broadcast
 * carrying "play_video" redraws both track adapters, and a banner ad is added last.
 */
package com.privotia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.AlbumsAdapter;
import com.privotia.adapter.TracksAdapter;
import com.privotia.databinding.FragmentArtistTracksAlbumsBinding;
import com.privotia.model.ArtistsDetails;
import com.privotia.model.ChannelContent;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ArtistTracksAlbumsFragment extends Fragment {
    FragmentArtistTracksAlbumsBinding artistTracksAlbumsBinding;
    HomeActivity homeActivity;
    TracksAdapter tracksAdapter;
    TracksAdapter albumTrackAdapter;
    AlbumsAdapter albumsAdapter;
    ArtistsDetails artistsDetails;
    /**
     * True while rlAlbumTracks uses the linear manager with albumTrackAdapter and trackList; false
     * while it uses the grid manager with albumsAdapter and albumList.
     */
    boolean isListEnabled = true;
    /**
     * Set when a page request starts and cleared in both its response and error handlers.
     */
    boolean isLoading = false;
    /**
     * Null or empty means no further page; evaluateTracksAndAlbums overwrites it with each page's
     * value.
     */
    String nextPageUrl = "";
    /**
     * Both layout managers are kept for the life of the view so the toggles can swap them without
     * creating new ones.
     */
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    private ArrayList<ChannelContent.Data> albumList = new ArrayList<>();
    /**
     * Flattened rows: for albums A (tracks t1, t2) and B (no tracks) this holds [A, t1, t2, B]; a
     * trailing null is the loader row.
     */
    private ArrayList<ChannelContent.Data> trackList = new ArrayList<>();

    public ArtistTracksAlbumsFragment() {
        // Required empty public constructor
    }

    public static ArtistTracksAlbumsFragment newInstance() {
        return new ArtistTracksAlbumsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a HomeActivity; the cast throws otherwise.
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_artist_tracks_albums, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so a broadcast can't reach adapters of a
        // destroyed view.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        artistTracksAlbumsBinding = FragmentArtistTracksAlbumsBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("local_broadcast"));
        // The cached details supply the popular tracks here and the first album page below.
        artistsDetails = PreferenceUtil.artistsDetails().get();
        tracksAdapter = new TracksAdapter(homeActivity);
        tracksAdapter.setPlayerPreferences("artist_details_player", String.valueOf(artistsDetails.getArtist().getId()));
        albumTrackAdapter = new TracksAdapter(homeActivity);
        albumsAdapter = new AlbumsAdapter(homeActivity);
        // Starts with lessMore true, the state whose label is show_more according to the toggle
        // below.
        tracksAdapter.setLessMore(true);
        artistTracksAlbumsBinding.rlTracks.setLayoutManager(new LinearLayoutManager(getActivity()));
        artistTracksAlbumsBinding.rlTracks.setAdapter(tracksAdapter);
        artistTracksAlbumsBinding.rlTracks.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Album cells take one of the two columns; the loading row spans both.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (albumsAdapter.getItemViewType(position)) {
                    case AlbumsAdapter.VIEW_TYPE_ITEM:
                        return 1;
                    case AlbumsAdapter.VIEW_TYPE_LOADING:
                        return 2;
                    default:
                        return -1;
                }
            }
        });
        artistTracksAlbumsBinding.rlAlbumTracks.setLayoutManager(linearLayoutManager);
        artistTracksAlbumsBinding.rlAlbumTracks.setAdapter(albumTrackAdapter);
        artistTracksAlbumsBinding.rlAlbumTracks.setNestedScrollingEnabled(false);
        setLoadMoreListener();
        // The popular section stays visible only when the top-tracks list exists and has items.
        if (artistsDetails != null && artistsDetails.getArtist() != null && artistsDetails.getArtist().getTop_tracks() != null) {
            if (!CommonUtils.isListEmpty(artistsDetails.getArtist().getTop_tracks())) {
                artistTracksAlbumsBinding.llPopularTracks.setVisibility(View.VISIBLE);
                tracksAdapter.refresh((ArrayList) artistsDetails.getArtist().getTop_tracks());
            } else {
                artistTracksAlbumsBinding.llPopularTracks.setVisibility(View.GONE);
            }
        } else {
            artistTracksAlbumsBinding.llPopularTracks.setVisibility(View.GONE);
        }

        // Each tap flips lessMore and sets the label that offers the opposite action.
        artistTracksAlbumsBinding.tvLessMore.setOnClickListener(v -> {
            if (tracksAdapter.getLessMore()) {
                artistTracksAlbumsBinding.tvLessMore.setText(getString(R.string.show_less));
                tracksAdapter.setLessMore(false);
            } else {
                artistTracksAlbumsBinding.tvLessMore.setText(getString(R.string.show_more));
                tracksAdapter.setLessMore(true);
            }
        });

        // Tapping while already in list mode does nothing; otherwise the icon tints, manager and
        // adapter are swapped and the track rows are pushed again.
        artistTracksAlbumsBinding.ivList.setOnClickListener(v -> {
            if (isListEnabled)
                return;
            isListEnabled = true;
            artistTracksAlbumsBinding.ivList.setColorFilter(ContextCompat.getColor(homeActivity, R.color.app_green), PorterDuff.Mode.SRC_IN);
            artistTracksAlbumsBinding.ivGrid.setColorFilter(ContextCompat.getColor(homeActivity, R.color.account_color), PorterDuff.Mode.SRC_IN);
            artistTracksAlbumsBinding.rlAlbumTracks.setLayoutManager(linearLayoutManager);
            artistTracksAlbumsBinding.rlAlbumTracks.setAdapter(albumTrackAdapter);
            albumTrackAdapter.refresh(trackList);
        });
        // Mirror of the list toggle: grid mode shows only albumList through albumsAdapter.
        artistTracksAlbumsBinding.ivGrid.setOnClickListener(v -> {
            if (!isListEnabled)
                return;
            isListEnabled = false;
            artistTracksAlbumsBinding.ivList.setColorFilter(ContextCompat.getColor(homeActivity, R.color.account_color), PorterDuff.Mode.SRC_IN);
            artistTracksAlbumsBinding.ivGrid.setColorFilter(ContextCompat.getColor(homeActivity, R.color.app_green), PorterDuff.Mode.SRC_IN);
            artistTracksAlbumsBinding.rlAlbumTracks.setLayoutManager(gridLayoutManager);
            artistTracksAlbumsBinding.rlAlbumTracks.setAdapter(albumsAdapter);
            albumsAdapter.refresh(albumList);
        });
        // The first album page comes from the cached details. Later pages come through
        // nextPageUrl. A view made again starts over from it, in list mode.
        albumList.clear();
        trackList.clear();
        isListEnabled = true;
        // Fills both lists from the cached first page and sets nextPageUrl for paging.
        evaluateTracksAndAlbums(artistsDetails.getAlbums());
        loadBannerAd();
    }

    /**
     * The 336x280 ad view goes inside bannerAdView, and that container is made visible only once
     * an ad has loaded, so a failed load leaves it at its layout visibility.
     */
    private void loadBannerAd() {
        AdView adView = new AdView(requireActivity());
        AdSize adSize = new AdSize(336, 280);
        adView.setAdSize(adSize);
        adView.setAdUnitId(CommonUtils.getBannerAdsId());
        artistTracksAlbumsBinding.bannerAdView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                artistTracksAlbumsBinding.bannerAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    /**
     * An intent without extras throws inside the try, which is caught and only logged.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getExtras().containsKey("play_video")) {
                    if (tracksAdapter != null) {
                        tracksAdapter.notifyDataSetChanged();
                    }
                    if (albumTrackAdapter != null) {
                        albumTrackAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Paging triggers on exact bottom: with a child 3000 px tall and a 1200 px viewport, it fires
     * when scrollY equals 1800.
     */
    private void setLoadMoreListener() {
        artistTracksAlbumsBinding.mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reached the bottom of the scroll content
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (!isLoading && !TextUtils.isEmpty(nextPageUrl)) {
                        isLoading = true;
                        if (isListEnabled) {
                            // The null goes in only if the last row isn't already the placeholder,
                            // so at most one loader row exists.
                            if (trackList.get(trackList.size() - 1) != null)
                                trackList.add(null);
                            albumTrackAdapter.notifyItemInserted(trackList.size() - 1);
                        } else {
                            if (albumList.get(albumList.size() - 1) != null)
                                albumList.add(null);
                            albumsAdapter.notifyItemInserted(albumList.size() - 1);
                        }
                        // Posted so it runs after this callback returns, scrolling the new loader
                        // row into view.
                        artistTracksAlbumsBinding.mNestedScrollView.post(() -> {
                            artistTracksAlbumsBinding.mNestedScrollView.fullScroll(View.FOCUS_DOWN);
                        });
                        // Runs only when isLoading was false and a next URL exists.
                        getAlbumWithTracks();
                    }
                }
            }
        });
    }

    /**
     * Requests the full nextPageUrl; the response handlers clear the loader and isLoading before
     * any new rows are added.
     */
    private void getAlbumWithTracks() {
        if (TextUtils.isEmpty(nextPageUrl)) {
            return;
        }
        Call<ArtistsDetails> albumWithTracksCall = ((App) getActivity().getApplication()).getApiService().getAlbumWithTracks(nextPageUrl);
        new RetrofitCallHandler<ArtistsDetails>(getActivity())
                .makeCall(albumWithTracksCall, false, new RetrofitCallHandler.OnResponseHandler() {
                    @Override
                    public void onResponse(Object response) {
                        // The placeholder must go before appending, or new rows would land after
                        // the null row.
                        removeBottomLoader();
                        isLoading = false;
                        try {
                            Response<ArtistsDetails> detailsResponse = (Response<ArtistsDetails>) response;
                            // On any other outcome nextPageUrl stays unchanged, so the next time
                            // the bottom is reached the same page is requested again.
                            if (detailsResponse.isSuccessful()
                                    && detailsResponse.body() != null
                                    && detailsResponse.body().getStatus().equalsIgnoreCase("success")
                                    && detailsResponse.body().getStatus().equalsIgnoreCase("success")
                            ) {
                                evaluateTracksAndAlbums(detailsResponse.body().getAlbums());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // The error path also keeps nextPageUrl, so scrolling to the bottom again
                        // retries the same page.
                        removeBottomLoader();
                        isLoading = false;
                        CommonUtils.showSnackBar(getActivity(), message);
                    }
                });
    }

    /**
     * Acts on both lists, as the mode may have changed while the page loaded. It removes the last
     * element only when that element is the null placeholder.
     */
    private void removeBottomLoader() {
        if (trackList.size() > 0 && trackList.get(trackList.size() - 1) == null) {
            trackList.remove(trackList.size() - 1);
            // After removal the size equals the old last index: a size of 5 drops index 4, leaving
            // 4, which is the position reported.
            albumTrackAdapter.notifyItemRemoved(trackList.size());
        }
        if (albumList.size() > 0 && albumList.get(albumList.size() - 1) == null) {
            albumList.remove(albumList.size() - 1);
            albumsAdapter.notifyItemRemoved(albumList.size());
        }
    }

    /**
     * Appends rather than replaces. A null helperData sets nextPageUrl to null, which
     * TextUtils.isEmpty treats as empty, so paging stops.
     */
    private void evaluateTracksAndAlbums(ArtistsDetails.HelperData helperData) {
        nextPageUrl = helperData != null ? helperData.getNext_page_url() : null;
        if (helperData != null && helperData.getData() != null) {
            albumList.addAll(helperData.getData());
            for (ChannelContent.Data data : helperData.getData()) {
                // The album itself is a row ahead of its tracks in the list view.
                trackList.add(data);
                if (data != null && data.getTracks() != null) {
                    for (ChannelContent.Data track : data.getTracks()) {
                        // Each track gets a reference to the album it was listed under.
                        track.setAlbum(data);
                        trackList.add(track);
                    }
                }
            }
            // Only the visible adapter is refreshed here; the other receives its list when its
            // toggle is tapped.
            if (isListEnabled) {
                albumTrackAdapter.refresh(trackList);
            } else {
                albumsAdapter.refresh(albumList);
            }
        }
    }
}
