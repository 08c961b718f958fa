/*
 * Shows one track, chosen by the "track_id" argument, with its album art, artist, name, duration
 * and release date, and lists every track of its album below. onViewCreated wires the views, draws
 * whatever data the fragment already holds, then fetches the track from the API. Each successful
 * reply replaces myLibrary and redraws through setData. The play button and setPlayerIcon compare
 * trackId with the "track_details_player" preference to decide whether the player in HomeActivity
 * belongs to this screen. A local broadcast receiver, live between onViewCreated and
 * onDestroyView, redraws the rows and the button when playback changes.
 */
package com.privotia.fragment;

import android.annotation.SuppressLint;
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
import com.privotia.databinding.FragmentTrackDetailsBinding;
import com.privotia.model.ChannelContent;
import com.privotia.model.MyLibrary;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.GlideApp;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TrackDetailsFragment extends Fragment implements View.OnClickListener {
    FragmentTrackDetailsBinding trackDetailsBinding;
    TracksAdapter tracksAdapter;
    HomeActivity homeActivity;
    /**
     * Last successful API reply; it outlives the view, so a recreated view can redraw from it
     * before the new request returns.
     */
    MyLibrary myLibrary;
    /**
     * Stays empty when no "track_id" argument was given; then no request is made and the play
     * button does nothing.
     */
    String trackId = "";
    /**
     * Tracks of the album in server order; the play button starts from index 0 with this whole
     * list as the queue.
     */
    ArrayList<ChannelContent.Data> trackList = new ArrayList<>();
    /**
     * The album entry whose id equals the fetched track's id; it stays null until a reply holds
     * such an entry, so the more button does nothing until then.
     */
    ChannelContent.Data currentTrack = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_track_details, container, false);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trackDetailsBinding = FragmentTrackDetailsBinding.bind(view);
        CommonUtils.recordScreen(getActivity(),getClass().getSimpleName());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("local_broadcast"));
        if (getArguments() != null && getArguments().containsKey("track_id")) {
            trackId = getArguments().getString("track_id");
        }
        tracksAdapter = new TracksAdapter(homeActivity);
        // The adapter receives the same preference key and track id that the play button and
        // setPlayerIcon compare.
        tracksAdapter.setPlayerPreferences("track_details_player",trackId);
        trackDetailsBinding.rlTracks.setLayoutManager(new LinearLayoutManager(getActivity()));
        trackDetailsBinding.rlTracks.setAdapter(tracksAdapter);
        trackDetailsBinding.rlTracks.setNestedScrollingEnabled(false);
        trackDetailsBinding.llMore.setOnClickListener(this);
        trackDetailsBinding.tvAlbumName.setOnClickListener(this);
        if(getArguments().containsKey("album_name")){
            trackDetailsBinding.tvAlbumName.setText(CommonUtils.getValidString(getArguments().getString("album_name")));
        }
        trackDetailsBinding.llPlay.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(trackId)){
                // Toggling needs every one of these: the stored id matches trackId ignoring case,
                // the activity exists and the album list is loaded; the activity's PLAYING state
                // then picks pause, anything else picks play.
                if (!TextUtils.isEmpty(PreferenceUtil.stringPreference("track_details_player").get())&&trackId.equalsIgnoreCase(CommonUtils.getValidString(PreferenceUtil.stringPreference("track_details_player").get()))
                        &&homeActivity!=null&&!CommonUtils.isListEmpty(trackList)) {
                    if(homeActivity.youTubePlayer!=null){
                        if(homeActivity.currentPlayerState == PlayerConstants.PlayerState.PLAYING){
                            homeActivity.youTubePlayer.pause();
                        }else {
                            homeActivity.youTubePlayer.play();
                        }
                    }
                }else {
                    // Otherwise this screen takes the player over: player preferences are cleared
                    // first, then trackId is stored as the owner, and the first album track starts
                    // with the full list as queue; with an empty list only the ownership changes.
                    homeActivity.isAppStartUp = false;
                    CommonUtils.clearPlayerPreference();
                    PreferenceUtil.stringPreference("track_details_player").set(trackId);
                    if(trackList.size()>0){
                        homeActivity.checkForVideoAvailableAndPlay(trackList.get(0), trackList);
                    }
                }
            }
        });
        setPlayerIcon();
        setData();
        getTrackDetails();
    }
    private void setPlayerIcon(){
        // Pause is shown only when this track owns the player and the activity reports PLAYING;
        // every other case, an empty trackId included, shows play. Example: stored id "12",
        // trackId "12" and state PAUSED give the play label.
        if (!TextUtils.isEmpty(trackId)&&trackId.equalsIgnoreCase(CommonUtils.getValidString(PreferenceUtil.stringPreference("track_details_player").get()))) {
            if(homeActivity.currentPlayerState == PlayerConstants.PlayerState.PLAYING){
                trackDetailsBinding.llPlay.setText(R.string.pause_player);
                trackDetailsBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_pause,0,0,0);
            }else {
                trackDetailsBinding.llPlay.setText(R.string.play_player);
                trackDetailsBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_play,0,0,0);
            }
        }else {
            trackDetailsBinding.llPlay.setText(R.string.play_player);
            trackDetailsBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_play,0,0,0);
        }
    }
    /**
     * Refreshes the rows and the button whenever a local broadcast carries "play_video". It is
     * registered in onViewCreated and unregistered in onDestroyView.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getExtras().containsKey("play_video")) {
                    if (tracksAdapter != null)
                        tracksAdapter.notifyDataSetChanged();
                    setPlayerIcon();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private void getTrackDetails() {
        // Without an id there is nothing to request.
        if (TextUtils.isEmpty(trackId)) return;
        Call<MyLibrary> songDetails;
        songDetails = ((App) getActivity().getApplication()).getApiService().getTrackDetails(trackId);
        // The second argument is true only while no reply has been stored yet.
        new RetrofitCallHandler<MyLibrary>(getActivity()).makeCall(songDetails, myLibrary == null, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object responseData) {
                try {
                    Response<MyLibrary> response = (Response<MyLibrary>) responseData;
                    // Only a successful HTTP reply whose body status reads "success" in any letter
                    // case replaces myLibrary; anything else keeps the earlier data on screen.
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            myLibrary = response.body();
                            setData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                CommonUtils.showSnackBar(getActivity(), error);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        // Nothing is drawn until a reply with an album exists; the album-name argument set in
        // onViewCreated stays shown meanwhile.
        if (myLibrary != null&&myLibrary.getTrack().getAlbum()!=null) {
            try {
                GlideApp.with(getActivity()).load(CommonUtils.getValidString(myLibrary.getTrack().getAlbum().getImage())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(trackDetailsBinding.ivAlbum);
                String artistImage = "";
                // The artist picture prefers image_small, falls back to image, and stays an empty
                // string when both are empty or there is no artist; for example image "a.jpg" with
                // an empty image_small loads "a.jpg".
                if(myLibrary.getTrack().getAlbum().getArtist()!=null){
                    if(!TextUtils.isEmpty(myLibrary.getTrack().getAlbum().getArtist().getImage())){
                        artistImage = myLibrary.getTrack().getAlbum().getArtist().getImage();
                    }
                    if(!TextUtils.isEmpty(myLibrary.getTrack().getAlbum().getArtist().getImage_small())){
                        artistImage = myLibrary.getTrack().getAlbum().getArtist().getImage_small();
                    }
                }
                GlideApp.with(getActivity()).load(CommonUtils.getValidString(artistImage)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(trackDetailsBinding.ivArtist);
            } catch (Exception e) {
                e.printStackTrace();
            }
            trackDetailsBinding.tvTrackName.setText(CommonUtils.getValidString(myLibrary.getTrack().getName()));
            trackDetailsBinding.tvAlbumName.setText(" " + CommonUtils.getValidString(myLibrary.getTrack().getAlbum().getName()));
            // An album without an artist leaves the artist name empty and without a link.
            if (myLibrary.getTrack().getAlbum().getArtist() != null) {
                trackDetailsBinding.tvArtistName.setText(CommonUtils.getValidString(myLibrary.getTrack().getAlbum().getArtist().getName()));

                // The artist name's click handling receives a one-element id list built from this
                // artist's numeric id.
                List<String> artistsId = new ArrayList<>();
                artistsId.add(String.valueOf(myLibrary.getTrack().getAlbum().getArtist().getId()));
                CommonUtils.manageClick(homeActivity, trackDetailsBinding.tvArtistName, artistsId);
            }
            try {
                // Only the fetched track's own duration is shown; the loop below just locates
                // currentTrack by matching ids.
                int duration = 0;
                duration = duration + myLibrary.getTrack().getDuration();
                for (ChannelContent.Data track:myLibrary.getTrack().getAlbum().getTracks()) {
                   if(track.getId()==myLibrary.getTrack().getId()){
                       currentTrack = track;
                   }
                }
                // The album's tracks become trackList, each gets a reference back to the album
                // object, and that album's track list ends as this same list; the empty list set
                // in between is replaced before the adapter shows the rows.
                trackList = (ArrayList<ChannelContent.Data>) myLibrary.getTrack().getAlbum().getTracks();
                ChannelContent.Data albumData = myLibrary.getTrack().getAlbum();
                albumData.setTracks(new ArrayList<>());
                for (int i = 0; i < trackList.size(); i++) {
                    ChannelContent.Data trackData = trackList.get(i);
                    trackData.setAlbum(albumData);
                    trackList.set(i, trackData);
                }
                albumData.setTracks(trackList);
                myLibrary.getTrack().setAlbum(albumData);
                tracksAdapter.refresh(trackList);
                // For a formatted duration D and release date R the line reads D, the minutes
                // label, " - ", then R.
                String trackDetails = CommonUtils.getDurationString(duration) + " " + getString(R.string._mins);
                trackDetails = trackDetails + " - " + myLibrary.getTrack().getAlbum().getRelease_date();
                trackDetailsBinding.tvDetails.setText(trackDetails);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // More opens the options for currentTrack; the album name opens that album's details with
        // its id as a string and its name. Each does nothing until the data it needs has arrived.
        switch (v.getId()) {
            case R.id.llMore:
                if(homeActivity!=null&&currentTrack!=null)
                    homeActivity.showTrackOptions(v, currentTrack);
                break;
            case R.id.tvAlbumName:
                if(homeActivity!=null&&myLibrary!=null&&myLibrary.getTrack().getAlbum()!=null)
                    homeActivity.showAlbumDetailsFragment(CommonUtils.getValidString(String.valueOf(myLibrary.getTrack().getAlbum().getId())),CommonUtils.getValidString(myLibrary.getTrack().getAlbum().getName()));
                break;
        }
    }
}
