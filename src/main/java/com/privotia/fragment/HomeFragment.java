/*
 * Shows a home screen of album, track and genre lists that all come from one landing-page request.
 * onViewCreated sets up the three RecyclerViews and the section click targets, redraws any lists
 * kept from an earlier view, then calls getLandingPageData. That request's callback copies
 * sections of the response into the list fields by position and hands them to setData, which
 * pushes each non-empty list into its adapter and reveals its section. A local broadcast receiver,
 * registered in onViewCreated and removed in onDestroyView, refreshes the track rows, and tapping
 * a section header opens its full list through HomeActivity.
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

import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.AlbumsAdapter;
import com.privotia.adapter.GenresAdapter;
import com.privotia.adapter.TracksAdapter;
import com.privotia.databinding.FragmentHomeBinding;
import com.privotia.model.ChannelContent;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The fragment is its own click listener for the four section headers, and onClick maps each view
 * id to a destination fragment.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    FragmentHomeBinding homeBinding;
    HomeActivity homeActivity;
    AlbumsAdapter albumsAdapter;
    AlbumsAdapter newReleaseAlbumAdapter;
    TracksAdapter tracksAdapter;
    GenresAdapter genresAdapter;

    /**
     * The lists belong to the fragment rather than its view, so they survive onDestroyView;
     * onViewCreated treats a non-empty popularAlbumList as cached data it can draw before the
     * refetch returns.
     */
    ArrayList<ChannelContent.Data> popularAlbumList = new ArrayList<>();
    ArrayList<ChannelContent.Data> popularTrackList = new ArrayList<>();
    ArrayList<ChannelContent.Data> newReleaseList = new ArrayList<>();
    ArrayList<ChannelContent.Data> genreList = new ArrayList<>();

    public HomeFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be HomeActivity, otherwise it throws ClassCastException;
        // this reference is given to every adapter and used for navigation.
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so recreating the view never stacks a
        // second registration of the same receiver.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homeBinding = FragmentHomeBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());

        // The receiver matches the "local_broadcast" action but only acts when the extras contain
        // "play_video".
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("local_broadcast"));

        homeBinding.llGenres.setOnClickListener(this);
        homeBinding.llNewReleases.setOnClickListener(this);
        homeBinding.llPopularTracks.setOnClickListener(this);
        homeBinding.llPopularAlbums.setOnClickListener(this);

        App.appOpenManager.showAdIfAvailable();

        albumsAdapter = new AlbumsAdapter(homeActivity);
        albumsAdapter.setShowAd();
        // Two columns, where the item at position 2 takes a whole row: positions 0 and 1 share the
        // first row, 2 sits alone on the second, and 3 and 4 share the third.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (position == 2) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        homeBinding.rlAlbums.setLayoutManager(layoutManager);
        homeBinding.rlAlbums.setAdapter(albumsAdapter);
        // Nested scrolling is switched off for all three lists so none of them scrolls on its own
        // as a nested child.
        homeBinding.rlAlbums.setNestedScrollingEnabled(false);

        tracksAdapter = new TracksAdapter(homeActivity);
        homeBinding.rlTracks.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeBinding.rlTracks.setAdapter(tracksAdapter);
        homeBinding.rlTracks.setNestedScrollingEnabled(false);

        genresAdapter = new GenresAdapter(homeActivity);
        homeBinding.rlGenres.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        homeBinding.rlGenres.setAdapter(genresAdapter);
        homeBinding.rlGenres.setNestedScrollingEnabled(false);

        // When the view is rebuilt while lists from an earlier fetch are still held, they are
        // drawn at once; the request below still runs and replaces them.
        if (!CommonUtils.isListEmpty(popularAlbumList)) {
            setData();
        }
        getLandingPageData();

    }

    public void getLandingPageData() {
        Call<ChannelContent> call = ((App) (getActivity().getApplication())).getApiService().getLandingPageData();
        RetrofitCallHandler<ChannelContent> retrofitCallHandler = new RetrofitCallHandler<>(getActivity());
        // The second argument is true only while no albums are cached, so a first load and a
        // refresh are passed to the handler differently.
        retrofitCallHandler.makeCall(call, CommonUtils.isListEmpty(popularAlbumList),
                new RetrofitCallHandler.OnResponseHandler() {
                    @Override
                    public void onResponse(Object response) {
                        try {
                            Response<ChannelContent> result = (Response<ChannelContent>) response;

                            if (result.isSuccessful()) {
                                if (result.body() != null) {
                                    // If any level of the status, channel, content, data chain is
                                    // missing, the lists stay unchanged and setData redraws what
                                    // they already held.
                                    if (result.body().getStatus().equalsIgnoreCase("success")) {
                                        if (result.body().getChannel() != null) {
                                            if (result.body().getChannel().getContent() != null) {
                                                if (result.body().getChannel().getContent().getData() != null) {

                                                    if (result.body().getChannel().getContent().getData().size() > 0) {
                                                        if ((result.body().getChannel().getContent().getData().get(0).getContent() != null) && (result.body().getChannel().getContent().getData().get(0).getContent().getData() != null)) {
                                                            // Sections are read by position: index 0 into
                                                            // albums, 1 into tracks, 2 into new releases, 3 into
                                                            // genres. Only size > 0 is checked, so with fewer
                                                            // than four sections the first missing index throws,
                                                            // the catch stops there, and the lists assigned
                                                            // before it are kept.
                                                            popularAlbumList = (ArrayList<ChannelContent.Data>) result.body().getChannel().getContent().getData().get(0).getContent().getData();
                                                        }

                                                        if ((result.body().getChannel().getContent().getData().get(1).getContent() != null) && (result.body().getChannel().getContent().getData().get(1).getContent().getData() != null)) {
                                                            popularTrackList = (ArrayList<ChannelContent.Data>) result.body().getChannel().getContent().getData().get(1).getContent().getData();
                                                        }
                                                        if ((result.body().getChannel().getContent().getData().get(2).getContent() != null) && (result.body().getChannel().getContent().getData().get(2).getContent().getData() != null)) {
                                                            newReleaseList = (ArrayList<ChannelContent.Data>) result.body().getChannel().getContent().getData().get(2).getContent().getData();
                                                        }

                                                        if ((result.body().getChannel().getContent().getData().get(3).getContent() != null) && (result.body().getChannel().getContent().getData().get(3).getContent().getData() != null)) {
                                                            genreList = (ArrayList<ChannelContent.Data>) result.body().getChannel().getContent().getData().get(3).getContent().getData();
                                                        }
                                                    }


                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after a good response, a rejected one or a caught exception alike,
                        // so the screen is redrawn from the current list fields in every case.
                        setData();
                    }

                    @Override
                    public void onError(String message) {
                        // A failed request only shows the message; the lists and section
                        // visibility stay as they were.
                        CommonUtils.showSnackBar(getActivity(), message);
                    }
                });
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // getExtras() returns null for an intent without extras, and the resulting
                // NullPointerException is caught. On a "play_video" event every track row is
                // rebound.
                if (intent.getExtras().containsKey("play_video")) {
                    if (tracksAdapter != null) {
                        tracksAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A section whose list is empty keeps its current visibility; it is not hidden here.
     */
    private void setData() {
        if (!CommonUtils.isListEmpty(popularAlbumList)) {
            homeBinding.llPopularAlbums.setVisibility(View.VISIBLE);
            albumsAdapter.refresh(popularAlbumList);
        }

        if (!CommonUtils.isListEmpty(popularTrackList)) {
            homeBinding.llPopularTracks.setVisibility(View.VISIBLE);
            tracksAdapter.refresh(popularTrackList);
        }

        if (!CommonUtils.isListEmpty(genreList)) {
            homeBinding.llGenres.setVisibility(View.VISIBLE);
            genresAdapter.refresh(genreList);
        }
    }

    @Override
    public void onClick(View view) {
        // New releases and popular albums both open AlbumsFragment under the tag "tag_album"; only
        // the new-releases path sets the "new_album" argument to true.
        switch (view.getId()) {
            case R.id.llGenres:
                homeActivity.showFragment("tag_genres", new GenresFragment());
                break;

            case R.id.llNewReleases:
                Bundle bundle = new Bundle();
                bundle.putBoolean("new_album", true);

                AlbumsFragment albumsFragment = new AlbumsFragment();
                albumsFragment.setArguments(bundle);
                homeActivity.showFragment("tag_album", albumsFragment);
                break;

            case R.id.llPopularTracks:
                homeActivity.showFragment("tag_tracks", new TracksFragment());
                break;

            case R.id.llPopularAlbums:
                homeActivity.showFragment("tag_album", new AlbumsFragment());
                break;
        }
    }

}
