/*
 * Shows a radio of recommended tracks built from one seed track, with a single play/pause button
 * for that radio. The seed id comes from the "track_id" argument. getRadioTracks fetches the
 * radio, and setData copies its recommendations into trackList and the adapter and shows the
 * seed's artwork and name. The "track_radio_player" preference records which radio the shared
 * player in HomeActivity is playing; the button handler and setPlayerIcon both compare it with
 * trackId. A local broadcast with a "play_video" extra redraws the list and the button when
 * playback changes.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.TracksAdapter;
import com.privotia.databinding.FragmentTracksRadioBinding;
import com.privotia.model.ChannelContent;
import com.privotia.model.RadioTracks;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.GlideApp;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class TracksRadioFragment extends Fragment {

    FragmentTracksRadioBinding tracksRadioBinding;
    TracksAdapter tracksAdapter;
    /**
     * Last fetched response, kept on the fragment instance so a recreated view can show it before
     * the refetch finishes.
     */
    RadioTracks radioTracks;
    HomeActivity homeActivity;
    /**
     * Recommendations from the latest response, also handed to the player as its queue; starts
     * empty until a response with recommendations arrives.
     */
    ArrayList<ChannelContent.Data> trackList = new ArrayList<>();
    /**
     * Seed track id; stays empty without a "track_id" argument, and then the play button's click
     * handler does nothing.
     */
    String trackId = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the hosting activity to be HomeActivity; any other host throws
        // ClassCastException here.
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_tracks_radio, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so the receiver stops getting broadcasts
        // once its view is gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tracksRadioBinding = FragmentTracksRadioBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());

        // Registered once per view and unregistered in onDestroyView, so each view has exactly one
        // live registration.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(mMessageReceiver, new IntentFilter("local_broadcast"));

        if (getArguments() != null && getArguments().containsKey("track_id")) {
            trackId = getArguments().getString("track_id");
        }

        tracksAdapter = new TracksAdapter(homeActivity);
        // Gives the adapter the same preference key and seed id that the play button and
        // setPlayerIcon compare.
        tracksAdapter.setPlayerPreferences("track_radio_player", trackId);
        tracksRadioBinding.rlTracks.setLayoutManager(new LinearLayoutManager(getActivity()));
        tracksRadioBinding.rlTracks.setAdapter(tracksAdapter);
        tracksRadioBinding.rlTracks.setNestedScrollingEnabled(false);

        tracksRadioBinding.llPlay.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(trackId)) {
                // When the player already holds this radio (case-insensitive id match) and tracks
                // are loaded, the button only toggles pause or play based on HomeActivity's
                // current state instead of restarting the queue.
                if (!TextUtils.isEmpty(PreferenceUtil.stringPreference("track_radio_player").get()) && trackId
                        .equalsIgnoreCase(CommonUtils.getValidString(PreferenceUtil.stringPreference("track_radio_player").get())) &&
                        homeActivity != null && !CommonUtils.isListEmpty(trackList)) {
                    if (homeActivity.youTubePlayer != null) {
                        if (homeActivity.currentPlayerState == PlayerConstants.PlayerState.PLAYING) {
                            homeActivity.youTubePlayer.pause();
                        } else {
                            homeActivity.youTubePlayer.play();
                        }
                    }
                } else {
                    // Otherwise this radio takes over the player: other player preferences are
                    // cleared, this radio is recorded as the source, and playback starts at the
                    // first recommendation with the whole list as queue; with trackList still
                    // empty only the preferences change.
                    homeActivity.isAppStartUp = false;
                    CommonUtils.clearPlayerPreference();
                    PreferenceUtil.stringPreference("track_radio_player").set(trackId);
                    if (trackList.size() > 0) {
                        homeActivity.checkForVideoAvailableAndPlay(trackList.get(0), trackList);
                    }
                }
            }
        });

        setPlayerIcon();

        if (radioTracks != null) {
            setData();
        }
        getRadioTracks();
    }

    /**
     * Shows Pause only when this radio is the one stored in the preference and the player state is
     * PLAYING; for example, trackId "abc", stored "ABC" and PLAYING give Pause, while every other
     * case shows Play.
     */
    private void setPlayerIcon() {
        if (!TextUtils.isEmpty(trackId) && trackId
                .equalsIgnoreCase(CommonUtils.getValidString(PreferenceUtil.stringPreference("track_radio_player").get()))) {
            if (homeActivity.currentPlayerState == PlayerConstants.PlayerState.PLAYING) {
                tracksRadioBinding.llPlay.setText(R.string.pause_player);
                tracksRadioBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_pause, 0, 0, 0);
            } else {
                tracksRadioBinding.llPlay.setText(R.string.play_player);
                tracksRadioBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_play, 0, 0, 0);
            }
        } else {
            tracksRadioBinding.llPlay.setText(R.string.play_player);
            tracksRadioBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_play, 0, 0, 0);
        }
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only broadcasts carrying a "play_video" extra trigger a redraw; any exception
                // thrown here is logged and ignored.
                if (intent.getExtras().containsKey("play_video")) {
                    if (tracksAdapter != null) {
                        tracksAdapter.notifyDataSetChanged();
                    }
                    setPlayerIcon();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void getRadioTracks() {
        Call<RadioTracks> call = ((App) getActivity().getApplication())
                .getApiService().getRadioTracks(trackId);

        // The second argument is true only when no response is cached yet, so a refetch after view
        // recreation passes false.
        new RetrofitCallHandler<>(getActivity()).makeCall(call, radioTracks == null, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object obj) {
                try {
                    Response<RadioTracks> response = (Response<RadioTracks>) obj;
                    if (response.isSuccessful() && response.body() != null) {
                        // An unsuccessful or empty response leaves the previous radioTracks in
                        // place; setData below still runs and redraws the cached data, or returns
                        // if there is none.
                        radioTracks = response.body();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setData();
            }

            @Override
            public void onError(String error) {
                CommonUtils.showSnackBar(getActivity(), error);
            }
        });
    }

    private void setData() {
        // The response can arrive after the fragment is detached; isAdded is then false and no
        // view or resource is touched.
        if (!isAdded() || radioTracks == null) {
            return;
        }

        // A missing or empty recommendation list keeps the previous trackList and adapter
        // contents.
        if (!CommonUtils.isListEmpty(radioTracks.getRecommendations())) {
            // setData may run more than once for the same response, so replace instead of appending
            trackList.clear();
            trackList.addAll(radioTracks.getRecommendations());
            tracksAdapter.refresh(trackList);
        }

        // The seed header is filled only when the response includes a seed; otherwise the image
        // and name keep their earlier values.
        if (radioTracks.getSeed() != null) {
            GlideApp.with(homeActivity)
                    .load(CommonUtils.getValidString(radioTracks.getSeed().getAlbum().getImage()))
                    .into(tracksRadioBinding.ivTrack);
            tracksRadioBinding.tvTrackName.setText(CommonUtils.getValidString(radioTracks.getSeed().getName()));
        }
    }
}
