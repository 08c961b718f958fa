/*
 * Lists tracks in one of two modes chosen by the "tag_user_profile" argument. Without it the
 * fragment fetches popular tracks once and shows them in the popular section; with it, it reads
 * the stored user profile and loads that user's liked tracks page by page, asking for the next
 * page when the scroll view reaches its bottom. page is the next page to request, or 0 once the
 * server reports no next page, and isLoading blocks a second request while one is in flight. A
 * null entry at the end of popularTrackList stands for the loading row.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.TracksAdapter;
import com.privotia.databinding.FragmentTracksBinding;
import com.privotia.model.ChannelContent;
import com.privotia.model.MyLibrary;
import com.privotia.model.UserProfile;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class TracksFragment extends Fragment {
    FragmentTracksBinding tracksBinding;
    TracksAdapter tracksAdapter;
    /**
     * Holds either popular tracks or the liked tracks gathered so far, depending on the mode.
     */
    ArrayList<ChannelContent.Data> popularTrackList = new ArrayList<>();
    HomeActivity homeActivity;
    /**
     * Non-null selects liked-tracks mode for every later step of this fragment.
     */
    UserProfile userProfile;
    int page = 1;
    boolean isLoading = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_tracks, container, false);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tracksBinding = FragmentTracksBinding.bind(view);
        CommonUtils.recordScreen(getActivity(),getClass().getSimpleName());
        // The profile is read from preferences; only the presence of the key matters, not its
        // value.
        if (getArguments() != null && getArguments().containsKey("tag_user_profile")) {
            userProfile = PreferenceUtil.userProfile().get();
        }
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("local_broadcast"));
        tracksAdapter = new TracksAdapter(homeActivity);
        tracksBinding.rlTracks.setLayoutManager(new LinearLayoutManager(getActivity()));
        tracksBinding.rlTracks.setAdapter(tracksAdapter);
        tracksBinding.rlTracks.setNestedScrollingEnabled(false);
        // setData runs before the request, so popular tracks kept from an earlier view show at
        // once.
        if (userProfile == null) {
            tracksBinding.llPopularTracks.setVisibility(View.VISIBLE);
            setData();
            getPopularTracks();
        } else {
            tracksBinding.llPopularTracks.setVisibility(View.GONE);
            setLoadMoreListener();
            // A view made again starts over from the first page.
            popularTrackList.clear();
            page = 1;
            getUserLikedTracks();
        }
    }

    private void setLoadMoreListener() {
        tracksBinding.mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
                // Fires only when the offset equals content height minus viewport height, the
                // exact bottom; for example content of 3000 px in a 1200 px view triggers at y
                // 1800.
                if (y == (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
                    // page 0 means the last page was already loaded.
                    if (!isLoading && page > 0) {
                        isLoading = true;
                        // A null row is added only when the last entry is a real track, so
                        // repeated triggers never stack loading rows.
                        if (popularTrackList.get(popularTrackList.size() - 1) != null) {
                            popularTrackList.add(null);
                        }
                        tracksAdapter.notifyItemInserted(popularTrackList.size() - 1);
                        // Scrolling is posted so it runs after the new row is laid out, bringing
                        // the loader into view.
                        tracksBinding.mNestedScrollView.post(() -> {
                            tracksBinding.mNestedScrollView.fullScroll(View.FOCUS_DOWN);
                        });
                        getUserLikedTracks();
                    }
                }
            }
        });
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only the rows are redrawn, since this screen has no play button to update.
                if (intent.getExtras().containsKey("play_video")) {
                    if (tracksAdapter != null)
                        tracksAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void getPopularTracks() {
        Call<ChannelContent> popularTracks;
        popularTracks = ((App) getActivity().getApplication()).getApiService().getPopularTracks();
        // The second argument is true while no popular tracks are held yet.
        new RetrofitCallHandler<ChannelContent>(getActivity()).makeCall(popularTracks, CommonUtils.isListEmpty(popularTrackList), new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object responseData) {
                try {
                    Response<ChannelContent> response = (Response<ChannelContent>) responseData;
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        if (response.body().getChannel() != null && response.body().getChannel().getContent() != null &&
                                response.body().getChannel().getContent().getData().size() > 0) {
                            // The whole list is replaced, and only by a non-empty reply; an empty
                            // or failed reply keeps the old list, and setData runs afterwards in
                            // every case.
                            popularTrackList = (ArrayList<ChannelContent.Data>) response.body().getChannel().getContent().getData();
                        }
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

    public void getUserLikedTracks() {
        // Guards direct calls too, not only calls from the scroll listener.
        if (page <= 0)
            return;
        Call<MyLibrary> favouriteSongs;
        favouriteSongs = ((App) getActivity().getApplication()).getApiService().getUserLikedTracks("" + userProfile.getUser().getId(), String.valueOf(page));
        // The second argument is true only for the first page.
        new RetrofitCallHandler<MyLibrary>(getActivity()).makeCall(favouriteSongs, page == 1, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object responseData) {
                try {
                    // Removing the loader and unlocking come first, so a reply that fails to parse
                    // still lets the next scroll try again.
                    removeBottomLoader();
                    isLoading = false;
                    Response<MyLibrary> response = (Response<MyLibrary>) responseData;
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("success") && response.body().getPagination() != null && response.body().getPagination().getData() != null) {
                        if (response.body().getPagination().getData().size() > 0) {
                            popularTrackList.addAll(response.body().getPagination().getData());
                        }
                        // Example: page 1 with a next URL moves to 2; a page whose next URL is
                        // null sets 0, which stops both this method and the scroll listener.
                        if (response.body().getPagination().getNext_page_url() == null) {
                            page = 0;
                        } else {
                            page = page + 1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setData();
            }

            @Override
            public void onError(String error) {
                CommonUtils.showSnackBar(getActivity(), error);
                // page is left unchanged, so the next scroll to the bottom asks for the same page
                // again.
                removeBottomLoader();
                isLoading = false;
            }
        });
    }

    private void removeBottomLoader() {
        // Removes the trailing null row if there is one; an empty list or a real last track is
        // left alone.
        if (popularTrackList.size() > 0) {
            if (popularTrackList.get(popularTrackList.size() - 1) == null) {
                popularTrackList.remove(popularTrackList.size() - 1);
                // after removal, the former last index equals the new size
                tracksAdapter.notifyItemRemoved(popularTrackList.size());
            }
        }
    }

    private void setData() {
        // An empty list hides the section in either mode.
        if (CommonUtils.isListEmpty(popularTrackList)) {
            tracksBinding.llPopularTracks.setVisibility(View.GONE);
        } else {
            // In liked-tracks mode the section stays hidden as set in onViewCreated; only the rows
            // are refreshed.
            if (userProfile == null) {
                tracksBinding.llPopularTracks.setVisibility(View.VISIBLE);
            }
            tracksAdapter.refresh(popularTrackList);
        }
    }
}
