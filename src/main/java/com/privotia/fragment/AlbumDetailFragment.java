/*
 * Shows one album's details and track list, and plays or pauses it through HomeActivity's YouTube
 * player. The album id and an optional name come from the arguments. onViewCreated sets up the
 * track list, the play button and a local broadcast receiver, then fetches the album with
 * getAlbumDetails; a successful fetch goes to setData. The string preference album_details_player
 * holds the id of the album the player is tied to, and both the play button and setPlayerIcon
 * compare against it. The receiver refreshes the rows and the play icon on playback broadcasts.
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.TracksAdapter;
import com.privotia.databinding.FragmentAlbumDetailBinding;
import com.privotia.model.ArtistsDetails;
import com.privotia.model.ChannelContent;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.GlideApp;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AlbumDetailFragment extends Fragment implements View.OnClickListener {

    HomeActivity homeActivity;
    FragmentAlbumDetailBinding albumDetailBinding;
    ArtistsDetails artistsDetails;
    TracksAdapter tracksAdapter;
    /**
     * Starts empty, so getAlbumDetails and the play button do nothing when no album_id argument
     * was given.
     */
    String albumId = "";
    /**
     * Replaced in setData by the album's own track list; the play button starts playback from its
     * first element.
     */
    ArrayList<ChannelContent.Data> trackList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_album_detail, container, false);
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onViewCreated, so broadcasts stop reaching the receiver
        // once the view is gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        albumDetailBinding = FragmentAlbumDetailBinding.bind(view);

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("local_broadcast"));
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());

        // getArguments is read without a null check, so the fragment must be created with an
        // arguments bundle.
        if (getArguments().containsKey("album_id")) {
            albumId = getArguments().getString("album_id");
        }

        tracksAdapter = new TracksAdapter(homeActivity);
        tracksAdapter.setPlayerPreferences("album_details_player", albumId);
        albumDetailBinding.rlTracks.setLayoutManager(new LinearLayoutManager(getActivity()));
        albumDetailBinding.rlTracks.setAdapter(tracksAdapter);
        albumDetailBinding.rlTracks.setNestedScrollingEnabled(false);

        albumDetailBinding.llMore.setOnClickListener(this);

        if (getArguments().containsKey("album_name")) {
            albumDetailBinding.tvAlbumName.setText(CommonUtils.getValidString(getArguments().getString("album_name")));
        }

        albumDetailBinding.llPlay.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(albumId)) {
                // Starts new playback when no album is recorded, a different album is recorded, or
                // no tracks are loaded. Otherwise this album is already recorded and the tap only
                // toggles the player. Example: with album 42 recorded and playing, a tap on album
                // 42's screen pauses; a tap on album 7's screen records 7 and plays its first
                // track.
                if (TextUtils.isEmpty(PreferenceUtil.stringPreference("album_details_player").get()) || !albumId.equalsIgnoreCase(CommonUtils.getValidString(PreferenceUtil.stringPreference("album_details_player").get())) || homeActivity == null || CommonUtils.isListEmpty(trackList)) {
                    homeActivity.isAppStartUp = false;
                    // Player preferences are cleared before this album's id is written, so the new
                    // id survives the clear.
                    CommonUtils.clearPlayerPreference();
                    PreferenceUtil.stringPreference("album_details_player").set(albumId);
                    // With no tracks loaded the id is still recorded but nothing plays. A later
                    // tap retries, because the empty list keeps this branch selected.
                    if (trackList != null && trackList.size() > 0) {
                        homeActivity.checkForVideoAvailableAndPlay(trackList.get(0), trackList);
                    }
                } else {
                    if (homeActivity.youTubePlayer != null) {
                        if (homeActivity.currentPlayerState == PlayerConstants.PlayerState.PLAYING) {
                            homeActivity.youTubePlayer.pause();
                        } else {
                            homeActivity.youTubePlayer.play();
                        }
                    }
                }
            }
        });
        setPlayerIcon();

        // Non-null here only when the view is recreated while the fragment keeps its fields. The
        // earlier data then shows at once while the fresh request runs.
        if (artistsDetails != null) {
            setData();
        }

        getAlbumDetails();
    }

    private void setPlayerIcon() {
        // Pause text and icon appear only when this album is the recorded one and the player
        // reports PLAYING; every other case shows play.
        if (!TextUtils.isEmpty(albumId) && albumId.equalsIgnoreCase(CommonUtils.getValidString(PreferenceUtil.stringPreference("album_details_player").get()))) {
            if (homeActivity.currentPlayerState == PlayerConstants.PlayerState.PLAYING) {
                albumDetailBinding.llPlay.setText(R.string.pause_player);
                albumDetailBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_pause, 0, 0, 0);
            } else {
                albumDetailBinding.llPlay.setText(R.string.play_player);
                albumDetailBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_play, 0, 0, 0);
            }
        } else {
            albumDetailBinding.llPlay.setText(R.string.play_player);
            albumDetailBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_play, 0, 0, 0);
        }
    }

    private void getAlbumDetails() {
        if (TextUtils.isEmpty(albumId)) {
            return;
        }

        Call<ArtistsDetails> albumCall = ((App) getActivity().getApplication()).getApiService().getAlbumDetails(albumId);
        // The flag passed to the handler is true only when there is no earlier album data.
        new RetrofitCallHandler<>(getActivity()).makeCall(albumCall, artistsDetails == null, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object response) {
                try {
                    // Needs a body whose status equals success, ignoring case. Any other response
                    // is ignored, and an exception is printed, leaving the screen unchanged.
                    if (((Response<ArtistsDetails>) response).isSuccessful() && ((Response<ArtistsDetails>) response).body() != null && ((Response<ArtistsDetails>) response).body().getStatus().equalsIgnoreCase("success")) {
                        if (((Response<ArtistsDetails>) response).body().getStatus().equalsIgnoreCase("success")) {
                            artistsDetails = ((Response<ArtistsDetails>) response).body();
                            setData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                CommonUtils.showSnackBar(getActivity(), errorMsg);
            }
        });
    }

    private void setData() {
        if (artistsDetails != null && artistsDetails.getAlbum() != null) {
            GlideApp.with(getActivity())
                    .load(CommonUtils.getValidString(artistsDetails.getAlbum().getImage()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(albumDetailBinding.ivAlbum);

            // Only the first artist's image and name are shown, but every artist's id goes to
            // manageClick.
            if (artistsDetails.getAlbum().getArtists().size() > 0) {
                GlideApp.with(getActivity())
                        .load(CommonUtils.getValidString(artistsDetails.getAlbum().getArtists().get(0).getImage_small()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(albumDetailBinding.ivArtist);
                albumDetailBinding.tvArtistName.setText(CommonUtils.getValidString(artistsDetails.getAlbum().getArtists().get(0).getName()));
            }

            if (!TextUtils.isEmpty(artistsDetails.getAlbum().getName())) {
                albumDetailBinding.tvAlbumName.setText(CommonUtils.getValidString(artistsDetails.getAlbum().getName()));
            }

            List<String> artistsId = new ArrayList<>();
            for (ChannelContent.Data data : artistsDetails.getAlbum().getArtists()) {
                artistsId.add(String.valueOf(data.getId()));
            }
            CommonUtils.manageClick(homeActivity, albumDetailBinding.tvArtistName, artistsId);

            try {
                int totalDuration = 0;
                // Sums every track's duration for the details line.
                for (ChannelContent.Data songs : artistsDetails.getAlbum().getTracks()) {
                    totalDuration = totalDuration + songs.getDuration();
                }

                // The cast needs getTracks to return an ArrayList; if any step in this block
                // throws, the catch skips the remaining steps.
                trackList = (ArrayList<ChannelContent.Data>) artistsDetails.getAlbum().getTracks();

                ChannelContent.Data albumDetail = artistsDetails.getAlbum();
                // The album's track list is emptied, each track is given this album object, and
                // the same list is set back, so the album and its tracks refer to each other.
                albumDetail.setTracks(new ArrayList<>());

                for (int j = 0; j < trackList.size(); j++) {
                    ChannelContent.Data data = trackList.get(j);
                    data.setAlbum(albumDetail);
                    trackList.set(j, data);
                }

                albumDetail.setTracks(trackList);
                artistsDetails.setAlbum(albumDetail);

                tracksAdapter.refresh(trackList);

                // Example: 12 tracks with release date R give "12 <tracks text> - <duration> <mins
                // text> - R", where duration is getDurationString applied to the summed durations.
                String details = artistsDetails.getAlbum().getTracks().size() + " " + getString(R.string._tracks);
                details = details + " - " + CommonUtils.getDurationString(totalDuration) + " " + getString(R.string._mins);
                details = details + " - " + artistsDetails.getAlbum().getRelease_date();
                albumDetailBinding.tvDetails.setText(details);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llMore:
                // Album options open only once details have loaded.
                if (artistsDetails != null) {
                    homeActivity.showAlbumsOptions(v, artistsDetails.getAlbum());
                }
                break;
        }
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only broadcasts carrying a play_video extra trigger a refresh. A broadcast with
                // no extras throws here and is caught.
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
}
