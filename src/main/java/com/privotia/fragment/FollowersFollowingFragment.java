/*
 * Shows a paged list of a user's followers or the accounts they follow, fetched from the API and
 * drawn by TracksAdapter. The "followers" argument picks the endpoint, and the profile comes from
 * stored preferences when "tag_user_profile" is present. Paging state is shared across the scroll
 * listener, getData and the response handlers. page is the next page to request, and 0 means the
 * last page was reached. isLoading blocks overlapping requests, and a null entry at the end of
 * dataArrayList is the bottom loader row. Reaching the bottom adds the loader and requests the
 * next page. Each response removes the loader, appends rows, advances page and lets setData choose
 * between the list and the empty text.
 */
package com.privotia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.TracksAdapter;
import com.privotia.databinding.FragmentFollowersFollowingBinding;
import com.privotia.model.ChannelContent;
import com.privotia.model.MyLibrary;
import com.privotia.model.UserProfile;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class FollowersFollowingFragment extends Fragment {

    HomeActivity homeActivity;
    FragmentFollowersFollowingBinding followersFollowingBinding;

    ArrayList<ChannelContent.Data> dataArrayList = new ArrayList<>();
    TracksAdapter tracksAdapter;

    /**
     * True from the moment the scroll trigger fires until the response or error arrives.
     */
    boolean isLoading = false;
    /**
     * Starts at 1 and increments per successful page; becomes 0 once the server gives no next page
     * URL, which stops both the scroll trigger and getData.
     */
    int page = 1;

    UserProfile userProfile;
    /**
     * Stays false when the argument is absent, which selects the following endpoint.
     */
    boolean isFollowers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeActivity = (HomeActivity) getActivity();
        // Fields outlive the view, so a recreated view starts over from the first page.
        dataArrayList.clear();
        page = 1;
        return inflater.inflate(R.layout.fragment_followers_following, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        followersFollowingBinding = FragmentFollowersFollowingBinding.bind(view);

        CommonUtils.recordScreen(getActivity(), this.getClass().getSimpleName());

        // Only the key's presence is checked; the profile used is the one stored in preferences,
        // not a value from the arguments.
        if (getArguments() != null && getArguments().containsKey("tag_user_profile"))
            userProfile = PreferenceUtil.userProfile().get();

        if (getArguments() != null && getArguments().containsKey("followers"))
            isFollowers = getArguments().getBoolean("followers");

        tracksAdapter = new TracksAdapter(homeActivity);

        followersFollowingBinding.rlPlaylist.setLayoutManager(new LinearLayoutManager(getActivity()));
        followersFollowingBinding.rlPlaylist.setAdapter(tracksAdapter);
        followersFollowingBinding.rlPlaylist.setNestedScrollingEnabled(false);

        // Both empty messages get the display name, but setData makes at most one visible.
        followersFollowingBinding.tvNoFollowers.setText(String.format(getString(R.string.no_followers), userProfile.getUser().getDisplay_name()));
        followersFollowingBinding.tvNoFollowings.setText(String.format(getString(R.string.no_following), userProfile.getUser().getDisplay_name()));

        setLoadMoreListener();
        getData();
    }

    private void setLoadMoreListener() {
        followersFollowingBinding.mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrollY equals the maximum offset, child height minus viewport
                // height. For example, with a 2400 px child and a 1600 px viewport it fires at
                // scrollY 800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !isLoading && page > 0) {
                    isLoading = true;
                    // Skips adding a second null so repeated triggers cannot stack loader rows.
                    if (dataArrayList.get(dataArrayList.size() - 1) != null) dataArrayList.add(null);
                    tracksAdapter.notifyItemInserted(dataArrayList.size() - 1);
                    // Posted so the full scroll runs after the loader row is laid out, bringing it
                    // into view.
                    followersFollowingBinding.mNestedScrollView.post(() -> followersFollowingBinding.mNestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN));
                    getData();
                }
            }
        });
    }

    public void getData() {
        // Guards direct callers too, not just the scroll listener.
        if (page == 0) return;

        Call<MyLibrary> call;
        // Both endpoints take the user id and page number as strings.
        if (isFollowers)
            call = ((App) (getActivity().getApplication())).getApiService().getUsersFollowers(String.valueOf(userProfile.getUser().getId()), String.valueOf(page));
        else
            call = ((App) (getActivity().getApplication())).getApiService().getUsersFollowing(String.valueOf(userProfile.getUser().getId()), String.valueOf(page));

        new RetrofitCallHandler<MyLibrary>(getActivity()).makeCall(call, userProfile == null, new RetrofitCallHandler.OnResponseHandler() {

            @Override
            public void onResponse(Object response) {
                try {
                    // The loader is removed and the flag cleared before parsing, so a failed parse
                    // still lets the next scroll retry.
                    removeBottomLoader();
                    isLoading = false;
                    Response<MyLibrary> responseData = (Response<MyLibrary>) response;
                    // Any other status leaves page unchanged, so the next scroll requests the same
                    // page again.
                    if (responseData.isSuccessful() && responseData.body() != null && responseData.body().getStatus().equalsIgnoreCase("success")) {
                        if ((responseData.body().getPagination() != null && responseData.body().getPagination().getData() != null)) {
                            if (responseData.body().getPagination().getData().size() > 0)
                                dataArrayList.addAll(responseData.body().getPagination().getData());
                            // For example, after loading page 3 a non-null next URL moves page to
                            // 4, while a null one sets it to 0.
                            if (responseData.body().getPagination().getNext_page_url() == null)
                                page = 0;
                            else
                                page++;
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are only logged; setData still runs so the view reflects
                    // whatever is already in the list.
                    e.printStackTrace();
                }
                setData();
            }

            @Override
            public void onError(String error) {
                removeBottomLoader();
                isLoading = false;
                // An error text carrying this Gson message is treated as a lost session: the user
                // is told to log in and is logged out.
                if (error.contains("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING")) {
                    CommonUtils.showSnackBar(getActivity(), getString(R.string.need_login));
                    CommonUtils.doLogout(homeActivity, true);
                } else {
                    CommonUtils.showSnackBar(getActivity(), error);
                }
            }
        });
    }

    private void removeBottomLoader() {
        // Removes only a trailing null. With 21 entries and the loader at index 20, the list
        // shrinks to 20 and index 20 is reported as removed.
        if (dataArrayList.size() > 0 && dataArrayList.get(dataArrayList.size() - 1) == null) {
            dataArrayList.remove(dataArrayList.size() - 1);
            tracksAdapter.notifyItemRemoved(dataArrayList.size());
        }
    }

    private void setData() {
        // A non-empty list hides both empty texts; an empty one shows only the text matching the
        // current mode.
        if (!CommonUtils.isListEmpty(dataArrayList)) {
            followersFollowingBinding.tvNoFollowers.setVisibility(View.GONE);
            followersFollowingBinding.tvNoFollowings.setVisibility(View.GONE);
            followersFollowingBinding.rlPlaylist.setVisibility(View.VISIBLE);
            tracksAdapter.refresh(dataArrayList);
        } else {
            followersFollowingBinding.rlPlaylist.setVisibility(View.GONE);
            if (isFollowers)
                followersFollowingBinding.tvNoFollowers.setVisibility(View.VISIBLE);
            else
                followersFollowingBinding.tvNoFollowings.setVisibility(View.VISIBLE);
        }
    }
}
