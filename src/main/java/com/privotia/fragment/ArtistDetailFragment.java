/*
 * Shows one artist's details screen and drives the shared player from it. The artist id and name
 * arrive as arguments, and the name is shown at once while getArtistDetails fetches the full
 * record. On success, setData fills the header and rebuilds a three-tab pager from that record.
 * The play button either toggles the player held by HomeActivity or starts the artist's top
 * tracks. Which case applies depends on the "artist_details_player" preference, and setPlayerIcon
 * rereads that preference whenever a local broadcast reports a player change.
 */
package com.privotia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayoutMediator;
import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.ArtistBioAdapter;
import com.privotia.databinding.FragmentArtistDetailsBinding;
import com.privotia.model.ArtistsDetails;
import com.privotia.model.ChannelContent;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.GlideApp;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ArtistDetailFragment extends Fragment implements View.OnClickListener {

    /**
     * Both start empty and stay empty when the arguments lack "artist_id" or "artist_name". With
     * an empty artistId the play button does nothing and always shows the play label.
     */
    String artistName = "", artistId = "";
    FragmentArtistDetailsBinding artistDetailsBinding;
    HomeActivity homeActivity;
    ArtistBioAdapter artistBioAdapter;
    /**
     * Stays null until getArtistDetails receives a response whose status is "success". Until then
     * the play and more buttons do nothing.
     */
    ArtistsDetails artistsDetails;
    private String[] titles;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must be a HomeActivity, or this cast throws ClassCastException.
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_artist_details, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so a recreated view never leaves a second
        // receiver bound to an old binding.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        artistDetailsBinding = FragmentArtistDetailsBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), this.getClass().getSimpleName());
        // Only intents with the action "local_broadcast" reach the receiver, and it reacts only to
        // those carrying a "play_video" extra.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("local_broadcast"));
        // Array order sets the tab labels by page position in setData. Index 0 is overview, 1 is
        // similar artists and 2 is about.
        titles = new String[]{getString(R.string.overview), getString(R.string.similar_artist), getString(R.string.about)};
        if (getArguments().containsKey("artist_id")) {
            artistId = getArguments().getString("artist_id");
        }
        if (getArguments().containsKey("artist_name")) {
            artistName = getArguments().getString("artist_name");
        }

        artistDetailsBinding.llPlay.setOnClickListener(this);
        artistDetailsBinding.llMore.setOnClickListener(this);
        artistDetailsBinding.tvArtist.setText(CommonUtils.getValidString(artistName));

        artistDetailsBinding.llPlay.setOnClickListener(v -> {
            // Play is ignored until the details have loaded and the artist has at least one top
            // track.
            if (!TextUtils.isEmpty(artistId) && artistsDetails != null && artistsDetails.getArtist() != null && !CommonUtils.isListEmpty(artistsDetails.getArtist().getTop_tracks())) {
                // The "artist_details_player" preference holds the id of the artist this screen
                // last started. A case-insensitive match, such as "A12" against "a12", means the
                // player already holds this artist's queue, so the tap toggles it instead of
                // restarting it.
                if (!TextUtils.isEmpty(PreferenceUtil.stringPreference("artist_details_player").get()) && artistId.equalsIgnoreCase(CommonUtils.getValidString(PreferenceUtil.stringPreference("artist_details_player").get()))) {
                    if (homeActivity != null) {
                        if (homeActivity.youTubePlayer != null) {
                            if (homeActivity.currentPlayerState == PlayerConstants.PlayerState.PLAYING) {
                                homeActivity.youTubePlayer.pause();
                            } else {
                                homeActivity.youTubePlayer.play();
                            }
                        }
                        // Returning here keeps a toggle from falling through to the code below,
                        // which would restart the queue from its first track.
                        return;
                    }
                }
                homeActivity.isAppStartUp = false;
                // The player preferences are cleared before this artist's id is stored. Afterwards
                // the stored id names only this artist.
                CommonUtils.clearPlayerPreference();
                PreferenceUtil.stringPreference("artist_details_player").set(artistId);
                // Playback starts at the first top track and the whole list is passed as the
                // queue. The cast requires getTop_tracks to return an ArrayList at runtime.
                homeActivity.checkForVideoAvailableAndPlay(artistsDetails.getArtist().getTop_tracks().get(0), (ArrayList<ChannelContent.Data>) artistsDetails.getArtist().getTop_tracks());
            }
        });
        // The label is set before any data arrives, using only the stored preference and the
        // current player state.
        setPlayerIcon();
        // The tab pages kept from an earlier view make their views again from the stored details,
        // which another artist's screen may have replaced since.
        PreferenceUtil.artistsDetails().set(artistsDetails);
        // Runs on every view creation, so the details are fetched again even when artistsDetails
        // is still held from an earlier view.
        getArtistDetails();
    }

    /**
     * Registered in onViewCreated and removed in onDestroyView. Any broadcast carrying a "play_video"
     * extra re-syncs the button. A broadcast with no extras throws, and the exception is caught.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        // Here onReceive method is triggered based on given action name.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getExtras().containsKey("play_video")) {
                    setPlayerIcon();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void setPlayerIcon() {
        // The pause label appears only when this artist is the stored player source and the player
        // is PLAYING. A different artist, or an empty id, always gets the play label.
        if (!TextUtils.isEmpty(artistId) && artistId.equalsIgnoreCase(CommonUtils.getValidString(PreferenceUtil.stringPreference("artist_details_player").get()))) {
            if (homeActivity.currentPlayerState == PlayerConstants.PlayerState.PLAYING) {
                artistDetailsBinding.llPlay.setText(R.string.pause_player);
                artistDetailsBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_pause, 0, 0, 0);
            } else {
                artistDetailsBinding.llPlay.setText(R.string.play_player);
                artistDetailsBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_play, 0, 0, 0);
            }
        } else {
            artistDetailsBinding.llPlay.setText(R.string.play_player);
            artistDetailsBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_play, 0, 0, 0);
        }
    }

    private void getArtistDetails() {
        // Requests the similar, genres, bio and bioImages sections together with the flag passed
        // as the string "true".
        Call<ArtistsDetails> artistDetailsCall = ((App) getActivity().getApplication()).getApiService().getArtistDetails(artistId, "similar,genres,bio,bioImages", String.valueOf(true));
        new RetrofitCallHandler<>(getActivity()).makeCall(artistDetailsCall, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object object) {
                try {
                    Response<ArtistsDetails> response = (Response<ArtistsDetails>) object;
                    // All three checks must hold before the record is kept. Any exception thrown
                    // here, for example from a null status, is caught, and the earlier state stays
                    // as it was.
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        artistsDetails = response.body();
                        setData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorString) {
                CommonUtils.showSnackBar(getActivity(), errorString);
            }
        });
    }

    private void setData() {
        if (artistsDetails == null) {
            return;
        }
        artistDetailsBinding.tvArtist.setText(CommonUtils.getValidString(artistsDetails.getArtist().getName()));
        GlideApp.with(getActivity()).load(CommonUtils.getValidString(artistsDetails.getArtist().getImage_small())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(artistDetailsBinding.ivArtist);
        // The adapter and tabs are cleared first, so a repeated call replaces the old pages
        // instead of adding a second set of tabs.
        artistDetailsBinding.viewPager.setAdapter(null);
        artistDetailsBinding.tabLayout.removeAllTabs();
        artistBioAdapter = new ArtistBioAdapter(getChildFragmentManager(), getLifecycle(), artistsDetails);
        artistDetailsBinding.viewPager.setAdapter(artistBioAdapter);
        // With a limit of three, all three pages stay alive after they are first shown.
        artistDetailsBinding.viewPager.setOffscreenPageLimit(3);
        // titles has three entries, so an adapter that reports more than three pages would throw
        // ArrayIndexOutOfBoundsException here.
        new TabLayoutMediator(artistDetailsBinding.tabLayout, artistDetailsBinding.viewPager, (tab, position) -> tab.setText(titles[position])).attach();
    }

    @Override
    public void onClick(View v) {
        // Only llMore is handled here, because the play button's listener is the lambda set in
        // onViewCreated.
        if (v.getId() == R.id.llMore) {
            if (artistsDetails == null) {
                return;
            }
            homeActivity.showArtistOptions(v, artistsDetails.getArtist());
        }
    }


}
