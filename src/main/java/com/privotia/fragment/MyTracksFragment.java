/*
 * Lists the user's liked tracks in one column, offers a play/pause control for playing them
 * through the host activity's YouTube player, and loads further pages at the bottom of the scroll.
 * The first page comes from getMyTracks, which also sets the total; later pages come from
 * getMoreTracks using the server's next-page suffix. Both append to one shared list, with a
 * trailing null as the loader row, and end in setData. A local broadcast registered for the view's
 * lifetime either reloads from the first page or refreshes the rows and the play button when
 * playback changes. The boolean preference "my_tracks_player" marks this list as the current
 * player source.
 */
package com.privotia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.TracksAdapter;
import com.privotia.databinding.FragmentMyTracksBinding;
import com.privotia.model.ChannelContent;
import com.privotia.model.MyLibrary;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.AppConstants;
import com.privotia.utils.CommonUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MyTracksFragment extends Fragment {
    FragmentMyTracksBinding myTracksBinding;
    /**
     * Loaded tracks in server order; a trailing null is the bottom loader while a further page is
     * in flight.
     */
    ArrayList<ChannelContent.Data> myTrackskList = new ArrayList<>();
    TracksAdapter tracksAdapter;
    HomeActivity homeActivity;
    /**
     * Guards the bottom-of-scroll handler; only getMoreTracks clears it, since only that path sets
     * it.
     */
    boolean isLoading = false;
    /**
     * Next-page suffix from the last response; empty or null stops further paging.
     */
    String nextPageUrl = "";
    /**
     * Server total from the first page, shown in the header; later pages do not change it.
     */
    int total;

    public MyTracksFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        homeActivity = (HomeActivity) getActivity();
        myTrackskList.clear();
        return inflater.inflate(R.layout.fragment_my_tracks, container, false);
    }


    @Override
    public void onDestroyView() {
        // Paired with the registration in onViewCreated, so each view registers exactly one
        // receiver and none outlives it.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myTracksBinding = FragmentMyTracksBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());
        // Registered before the first load, so an update broadcast during loading is not lost.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("local_broadcast"));
        tracksAdapter = new TracksAdapter(homeActivity);
        // The adapter gets the preference key and its current value as a string.
        tracksAdapter.setPlayerPreferences("my_tracks_player", String.valueOf(PreferenceUtil.booleanPreference("my_tracks_player").get()));
        myTracksBinding.rlTracks.setLayoutManager(new LinearLayoutManager(getActivity()));
        myTracksBinding.rlTracks.setAdapter(tracksAdapter);
        myTracksBinding.rlTracks.setNestedScrollingEnabled(false);

        setLoadMoreListener();
        myTracksBinding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tracksAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        myTracksBinding.edSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    myTracksBinding.edSearch.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.edit_with_focus));
                } else {
                    myTracksBinding.edSearch.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.edit_no_focus));
                }
            }
        });
        // Does nothing while the list is empty, since there is no first track to start from.
        myTracksBinding.llPlay.setOnClickListener(playView -> {
            if (homeActivity != null) {
                if (CommonUtils.isListEmpty(myTrackskList)) {

                } else {
                    // If a player exists and this list is already its source, the button only
                    // toggles play and pause by the activity's current state.
                    if (homeActivity.youTubePlayer != null && PreferenceUtil.booleanPreference("my_tracks_player").get()) {
                        if (homeActivity.currentPlayerState == PlayerConstants.PlayerState.PLAYING) {
                            homeActivity.youTubePlayer.pause();
                        } else {
                            homeActivity.youTubePlayer.play();
                        }
                    } else {
                        // Otherwise playback is restarted from this list: player preferences are
                        // cleared, this list is then marked as the source, and the first track
                        // plays with the whole list as its queue.
                        homeActivity.isAppStartUp = false;
                        CommonUtils.clearPlayerPreference();
                        PreferenceUtil.booleanPreference("my_tracks_player").set(true);
                        homeActivity.checkForVideoAvailableAndPlay(myTrackskList.get(0), myTrackskList);
                    }
                }
            }
        });
        setPlayerIcon();
        getMyTracks();
    }

    /**
     * The pause label is shown only when this list is the player source and the player is playing;
     * every other case shows play.
     */
    private void setPlayerIcon() {
        if (PreferenceUtil.booleanPreference("my_tracks_player").get()) {
            if (homeActivity.currentPlayerState == PlayerConstants.PlayerState.PLAYING) {
                myTracksBinding.llPlay.setText(R.string.pause_player);
                myTracksBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_pause, 0, 0, 0);
            } else {
                myTracksBinding.llPlay.setText(R.string.play_player);
                myTracksBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_play, 0, 0, 0);
            }
        } else {
            myTracksBinding.llPlay.setText(R.string.play_player);
            myTracksBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_play, 0, 0, 0);
        }
    }

    private void setLoadMoreListener() {
        myTracksBinding.mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only at the exact bottom: content 3000 px high in a 2000 px viewport
                // triggers at scrollY 1000.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (!isLoading) {
                        if (!TextUtils.isEmpty(nextPageUrl)) {
                            // With search text present the adapter shows a filtered subset, so no
                            // page is requested.
                            if (!TextUtils.isEmpty(myTracksBinding.edSearch.getText().toString())) {

                            } else {
                                if (!TextUtils.isEmpty(nextPageUrl)) {
                                    isLoading = true;
                                    // Adds the loader row only if one is not already last, so
                                    // repeated bottom events cannot stack nulls.
                                    if (myTrackskList.get(myTrackskList.size() - 1) != null)
                                        myTrackskList.add(null);
                                    tracksAdapter.notifyItemInserted(myTrackskList.size() - 1);
                                    // Posted so the scroll happens after the loader row is laid
                                    // out.
                                    myTracksBinding.mNestedScrollView.post(() -> myTracksBinding.mNestedScrollView.fullScroll(View.FOCUS_DOWN));
                                    getMoreTracks();
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Loads the first page; it does not touch isLoading or the loader row, which only the paging
     * path adds.
     */
    public void getMyTracks() {
        Call<MyLibrary> myTrackCall = ((App) getActivity().getApplication()).getApiService().
                getUserTracks();
        new RetrofitCallHandler<MyLibrary>(getActivity())
                .makeCall(myTrackCall, true, new RetrofitCallHandler.OnResponseHandler() {
                    @Override
                    public void onResponse(Object response) {
                        try {
                            Response<MyLibrary> result = (Response<MyLibrary>) response;
                            if (result.isSuccessful() && result.body() != null && result.body().getStatus().equalsIgnoreCase("success")) {
                                if (result.body().getPagination() != null && result.body().getPagination().getData() != null) {
                                    if (result.body().getPagination().getData().size() > 0) {
                                        myTrackskList.addAll(result.body().getPagination().getData());
                                    }
                                    // Total and the next suffix are taken only when a pagination
                                    // object with data came back; otherwise the old values stay.
                                    total = result.body().getPagination().getTotal();
                                    nextPageUrl = result.body().getPagination().getNext_page_url();
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        // Runs even when the body was rejected, so an empty result shows the empty
                        // view.
                        setData();
                    }

                    @Override
                    public void onError(String error) {
                        // A string body instead of JSON means the session is no longer valid
                        if (error.contains("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING")) {
                            CommonUtils.showSnackBar(getActivity(), getString(R.string.need_login));
                            CommonUtils.doLogout(homeActivity, true);
                        } else
                            CommonUtils.showSnackBar(getActivity(), error);
                    }
                });
    }

    /**
     * Loads the next page by appending the stored suffix to the more-tracks base URL, and stops
     * early if none is stored.
     */
    private void getMoreTracks() {
        if (TextUtils.isEmpty(nextPageUrl))
            return;
        Call<MyLibrary> myTrackCall = ((App) getActivity().getApplication()).getApiService().getMyMoreTracks(AppConstants.MORE_TRACKS + nextPageUrl);
        new RetrofitCallHandler<MyLibrary>(getActivity())
                .makeCall(myTrackCall, false, new RetrofitCallHandler.OnResponseHandler() {
                    @Override
                    public void onResponse(Object response) {
                        // Loader and flag are reset before parsing so a thrown exception still
                        // allows the next scroll to page.
                        removeBottomLoader();
                        isLoading = false;
                        try {
                            Response<MyLibrary> result = (Response<MyLibrary>) response;
                            if (result.isSuccessful() && result.body() != null && result.body().getStatus().equalsIgnoreCase("success")) {
                                if (result.body().getPagination() != null && result.body().getPagination().getData() != null) {
                                    if (result.body().getPagination().getData().size() > 0) {
                                        myTrackskList.addAll(result.body().getPagination().getData());
                                    }
                                    // The new suffix replaces the old one; a null here ends paging
                                    // because the scroll check treats null as empty.
                                    nextPageUrl = result.body().getPagination().getNext_page_url();
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        setData();
                    }

                    @Override
                    public void onError(String error) {
                        removeBottomLoader();
                        isLoading = false;
                        // Unlike the first-page path, any error here is only shown, with no logout
                        // check.
                        CommonUtils.showSnackBar(getActivity(), error);
                    }
                });
    }

    private void removeBottomLoader() {
        if (myTrackskList.size() > 0) {
            if (myTrackskList.get(myTrackskList.size() - 1) == null) {
                myTrackskList.remove(myTrackskList.size() - 1);
                // After removal the size equals the index the null had, which is what the adapter
                // needs.
                tracksAdapter.notifyItemRemoved(myTrackskList.size());
            }
        }
    }

    private void setData() {
        // A response may land after the fragment is detached, when views and getString cannot be
        // used.
        if (!isAdded())
            return;
        if (!CommonUtils.isListEmpty(myTrackskList)) {
            myTracksBinding.llEmpty.setVisibility(View.GONE);
            myTracksBinding.rlTracks.setVisibility(View.VISIBLE);
            // The adapter receives the full list on each refresh.
            tracksAdapter.refresh(myTrackskList);
        } else {
            myTracksBinding.rlTracks.setVisibility(View.GONE);
            myTracksBinding.llEmpty.setVisibility(View.VISIBLE);
        }
        myTracksBinding.tvLikedTracks.setText(total + " " + getString(R.string.liked_tracks));
    }

    /**
     * Handles the "local_broadcast" action; an intent with no extras throws inside the try and is
     * only logged.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // An "update" extra discards the list and suffix and reloads from the first page,
                // which resets the total too.
                if (intent.getExtras().containsKey("update")) {
                    nextPageUrl = "";
                    myTrackskList.clear();
                    getMyTracks();
                }
                // A "play_video" extra redraws rows and the play button; both extras in one intent
                // run both steps in order.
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
}
