/*
 * Shows a radio made from one artist and drives the shared player from it. onViewCreated builds
 * the track list and play button, shows any tracks kept from an earlier view, then refetches with
 * getArtistRadioTracks. setData copies the response's recommendations into trackList, the same
 * list the adapter shows and the player receives. The "artist_radio_player" preference marks this
 * artist as the player source, and both the play button and setPlayerIcon compare against it. A
 * local broadcast refreshes the rows and the label.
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
import com.privotia.databinding.FragmentArtistRadioBinding;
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

public class ArtistRadioFragment extends Fragment {

    HomeActivity homeActivity;
    RadioTracks radioTracks;
    FragmentArtistRadioBinding artistRadioBinding;
    /**
     * A field, so the tracks survive a destroyed and recreated view. The adapter and the player
     * queue both receive this same list.
     */
    ArrayList<ChannelContent.Data> trackList = new ArrayList<>();
    TracksAdapter tracksAdapter;
    /**
     * Empty unless the arguments carry "artist_id". An empty id makes the play button do nothing.
     */
    String artistId = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_artist_radio, container, false);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        artistRadioBinding = FragmentArtistRadioBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), this.getClass().getSimpleName());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("local_broadcast"));

        if (getArguments() != null && getArguments().containsKey("artist_id")) {
            artistId = getArguments().getString("artist_id");
        }

        tracksAdapter = new TracksAdapter(homeActivity);
        // Hands the adapter the same preference key and id that the play button writes, so it can
        // tell whether this radio is the current player source.
        tracksAdapter.setPlayerPreferences("artist_radio_player", artistId);
        artistRadioBinding.rlTracks.setLayoutManager(new LinearLayoutManager(getActivity()));
        artistRadioBinding.rlTracks.setAdapter(tracksAdapter);
        artistRadioBinding.rlTracks.setNestedScrollingEnabled(false);
        artistRadioBinding.llPlay.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(artistId)) {
                // A toggle needs all of these: the stored source equals this artist ignoring case,
                // the host exists, and tracks are loaded. If any fails, the else branch restarts
                // playback.
                if (!TextUtils.isEmpty(PreferenceUtil.stringPreference("artist_radio_player").get()) && artistId.equalsIgnoreCase(CommonUtils.getValidString(PreferenceUtil.stringPreference("artist_radio_player").get())) && homeActivity != null && !CommonUtils.isListEmpty(trackList)) {
                    if (homeActivity.youTubePlayer != null) {
                        if (homeActivity.currentPlayerState == PlayerConstants.PlayerState.PLAYING) {
                            homeActivity.youTubePlayer.pause();
                        } else {
                            homeActivity.youTubePlayer.play();
                        }
                    }
                } else {
                    homeActivity.isAppStartUp = false;
                    CommonUtils.clearPlayerPreference();
                    // The preference is written even when trackList is empty and nothing starts,
                    // so setPlayerIcon still treats this artist as the source.
                    PreferenceUtil.stringPreference("artist_radio_player").set(artistId);
                    if (trackList != null && trackList.size() > 0) {
                        homeActivity.checkForVideoAvailableAndPlay(trackList.get(0), trackList);
                    }
                }

            }
        });

        setPlayerIcon();
        // Tracks kept from an earlier view are drawn at once, before the refresh below returns.
        if (radioTracks != null) {
            setData();
        }
        getArtistRadioTracks();
    }

    private void setPlayerIcon() {
        if (!TextUtils.isEmpty(artistId) && artistId.equalsIgnoreCase(CommonUtils.getValidString(PreferenceUtil.stringPreference("artist_radio_player").get()))) {
            if (homeActivity.currentPlayerState == PlayerConstants.PlayerState.PLAYING) {
                artistRadioBinding.llPlay.setText(R.string.pause_player);
                artistRadioBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_pause, 0, 0, 0);
            } else {
                artistRadioBinding.llPlay.setText(R.string.play_player);
                artistRadioBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_play, 0, 0, 0);
            }
        } else {
            artistRadioBinding.llPlay.setText(R.string.play_player);
            artistRadioBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_play, 0, 0, 0);
        }
    }

    public void getArtistRadioTracks() {
        Call<RadioTracks> radioTracksCall = ((App) getActivity().getApplication()).getApiService().getRadioArtistTracks(artistId);
        // The second argument is true only on the first fetch, when no tracks are held yet.
        new RetrofitCallHandler<>(getActivity()).makeCall(radioTracksCall, radioTracks == null, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object object) {
                try {
                    Response<RadioTracks> response = (Response<RadioTracks>) object;
                    if (response.isSuccessful() && response.body() != null) {
                        radioTracks = response.body();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after a failed response or a caught exception, so tracks already held
                // are drawn again. With nothing held, setData returns at once.
                setData();
            }

            @Override
            public void onError(String errorString) {
                CommonUtils.showSnackBar(getActivity(), errorString);
            }
        });
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        // Here onReceive method is triggered based on given action name.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getExtras().containsKey("play_video")) {
                    if (tracksAdapter != null) {
                        // Every row is redrawn, because the player change may affect any of them.
                        tracksAdapter.notifyDataSetChanged();
                    }
                    setPlayerIcon();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void setData() {
        if (radioTracks == null) {
            return;
        }
        // An empty or null recommendations list leaves the previous tracks in place.
        if (!CommonUtils.isListEmpty(radioTracks.getRecommendations())) {
            // setData runs again for a recreated view and for the refresh, so replace instead of
            // appending.
            trackList.clear();
            trackList.addAll(radioTracks.getRecommendations());
            tracksAdapter.refresh(trackList);
        }

        // isAdded guards the Glide call and view updates when the response arrives after the
        // fragment has left its activity.
        if (radioTracks.getSeed() != null && isAdded()) {
            GlideApp.with(homeActivity).load(CommonUtils.getValidString(radioTracks.getSeed().getImage_small())).into(artistRadioBinding.ivArtist);
            artistRadioBinding.tvArtist.setText(CommonUtils.getValidString(radioTracks.getSeed().getName()));
        }
    }

}
