/*
 * Shows a two-column grid of playlists, either the signed-in user's own playlists or, in profile
 * mode, those created by the profile user, and loads further pages as the user scrolls to the
 * bottom. Views are bound and the adapter is built before the first request, and each response is
 * appended to one shared list that is handed back to the adapter. Paging state differs by mode:
 * own mode keeps the server's next-page suffix, profile mode keeps a page counter where 0 means no
 * more pages. A null entry at the end of the list stands for the bottom loading row.
 */
package com.privotia.fragment;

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
import androidx.recyclerview.widget.GridLayoutManager;

import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.PlaylistsAdapter;
import com.privotia.databinding.FragmentMyPlaylitBinding;
import com.privotia.model.ChannelContent;
import com.privotia.model.MyLibrary;
import com.privotia.model.UserProfile;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.AppConstants;
import com.privotia.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MyPlaylitFragment extends Fragment {
    FragmentMyPlaylitBinding myPlaylitBinding;
    /**
     * Loaded playlists in server order; while a page is in flight the last entry is null, the
     * loader row.
     */
    ArrayList<ChannelContent.Data> myPlaylistsList = new ArrayList<>();
    PlaylistsAdapter playlistsAdapter;
    /**
     * Set when a bottom-of-scroll request starts and cleared in both callbacks, so one scroll
     * position cannot start overlapping page requests.
     */
    boolean isLoading = false;
    /**
     * Own mode only: the suffix appended to the playlists URL for the next page; empty means the
     * first page or, after a response, no further page.
     */
    String nextPageUrl = "";
    /**
     * total feeds the header count in own mode; page is the profile-mode page number, where 0
     * stops further requests.
     */
    int total, page = 1;
    HomeActivity homeActivity;
    /**
     * Non-null switches the fragment to profile mode for every request and for the header
     * visibility.
     */
    UserProfile userProfile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeActivity = (HomeActivity) getActivity();
        // Fields outlive the view, so the list and the paging are reset here: a recreated view
        // starts over from the first page.
        myPlaylistsList.clear();
        nextPageUrl = "";
        page = 1;
        return inflater.inflate(R.layout.fragment_my_playlit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myPlaylitBinding = FragmentMyPlaylitBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());
        if (getArguments() != null && getArguments().containsKey("tag_user_profile")) {
            // The profile is read from stored preferences; the argument only needs to be present,
            // and its value is not used.
            userProfile = PreferenceUtil.userProfile().get();
        }
        playlistsAdapter = new PlaylistsAdapter(homeActivity);
        myPlaylitBinding.rlPlaylist.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        myPlaylitBinding.rlPlaylist.setAdapter(playlistsAdapter);
        myPlaylitBinding.rlPlaylist.setNestedScrollingEnabled(false);

        setLoadMoreListener();
        myPlaylitBinding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                playlistsAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        myPlaylitBinding.edSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    myPlaylitBinding.edSearch.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.edit_with_focus));
                } else {
                    myPlaylitBinding.edSearch.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.edit_no_focus));
                }
            }
        });
        // Profile mode hides the search box and the count header, so neither filtering nor the
        // total applies there.
        if (userProfile == null) {
            myPlaylitBinding.edSearch.setVisibility(View.VISIBLE);
            myPlaylitBinding.tvPlaylists.setVisibility(View.VISIBLE);
        } else {
            myPlaylitBinding.edSearch.setVisibility(View.GONE);
            myPlaylitBinding.tvPlaylists.setVisibility(View.GONE);
        }
        // Called after the adapter is attached, so setData can refresh it when the first page
        // arrives.
        getMyPlaylists();
    }


    private void setLoadMoreListener() {
        myPlaylitBinding.mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only at the exact bottom: for content 2400 px high in an 1800 px viewport,
                // that is scrollY 600.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (!isLoading && (!TextUtils.isEmpty(nextPageUrl) || page > 0)) {
                        // With search text present the adapter shows a filtered subset, so no page
                        // is requested.
                        if (!TextUtils.isEmpty(myPlaylitBinding.edSearch.getText().toString())) {
                        } else {
                            // Profile mode never sets nextPageUrl; it pages while page > 0.
                            if (!TextUtils.isEmpty(nextPageUrl) || userProfile != null) {
                                isLoading = true;
                                // Adds the loader row only if one is not already last, so a repeat
                                // bottom event cannot stack two nulls.
                                if (myPlaylistsList.get(myPlaylistsList.size() - 1) != null)
                                    myPlaylistsList.add(null);
                                playlistsAdapter.notifyItemInserted(myPlaylistsList.size() - 1);
                                // Posted so the scroll runs after the new row is laid out and the
                                // loader comes into view.
                                myPlaylitBinding.mNestedScrollView.post(() -> myPlaylitBinding.mNestedScrollView.fullScroll(View.FOCUS_DOWN));
                                getMyPlaylists();
                            }
                        }
                    }
                }
            }
        });
    }


    public void getMyPlaylists() {
        Call<MyLibrary> myLibraryCall;
        if (userProfile == null) {
            // Builds the own-mode URL from the stored user id; nextPageUrl is appended as-is, so
            // it must be a suffix of this base.
            String url = AppConstants.BASE_URL + "users/" + PreferenceUtil.intPreference("user_id").get() + "/playlists";
            if (TextUtils.isEmpty(nextPageUrl)) {
                myLibraryCall = ((App) getActivity().getApplication()).getApiService().getMyPlaylists(url);

            } else {
                myLibraryCall = ((App) getActivity().getApplication()).getApiService().getMyPlaylists(url + nextPageUrl);
            }
        } else {
            // A page of 0 means the last profile page was already loaded, so no request is made.
            if (page == 0)
                return;
            myLibraryCall = ((App) getActivity().getApplication()).getApiService().getUserCreatedPlaylists(String.valueOf(userProfile.getUser().getId()), String.valueOf(page));
        }

        new RetrofitCallHandler<MyLibrary>(getActivity())
                .makeCall(myLibraryCall, userProfile == null, new RetrofitCallHandler.OnResponseHandler() {
                    @Override
                    public void onResponse(Object response) {
                        try {
                            // The loader is removed and the flag cleared before parsing, so a body
                            // that fails the checks or throws still unblocks paging.
                            removeBottomLoader();
                            isLoading = false;
                            Response<MyLibrary> result = (Response<MyLibrary>) response;
                            if (result.isSuccessful() && result.body() != null && result.body().getStatus().equalsIgnoreCase("success")) {
                                if (result.body().getPagination() != null && result.body().getPagination().getData() != null) {
                                    if (result.body().getPagination().getData().size() > 0) {
                                        myPlaylistsList.addAll(result.body().getPagination().getData());
                                    }
                                    // A null or empty next URL makes later bottom events skip
                                    // loading in own mode.
                                    if (userProfile == null) {
                                        total = result.body().getPagination().getTotal();
                                        nextPageUrl = result.body().getPagination().getNext_page_url();
                                    } else {
                                        // From page 1, a response with a next URL moves to page 2;
                                        // one without sets page to 0 and ends paging.
                                        if (result.body().getPagination().getNext_page_url() == null)
                                            page = 0;
                                        else
                                            page = page + 1;
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        // Runs whatever the body held, so an empty or rejected result still shows
                        // the empty view.
                        setData();
                    }

                    @Override
                    public void onError(String error) {
                        removeBottomLoader();
                        isLoading = false;
                        // A string body instead of JSON means the session is no longer valid
                        if (error.contains("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING")) {
                            CommonUtils.showSnackBar(getActivity(), getString(R.string.need_login));
                            CommonUtils.doLogout(homeActivity, true);
                        } else
                            CommonUtils.showSnackBar(getActivity(), error);
                    }
                });
    }

    private void removeBottomLoader() {
        if (myPlaylistsList.size() > 0) {
            if (myPlaylistsList.get(myPlaylistsList.size() - 1) == null) {
                myPlaylistsList.remove(myPlaylistsList.size() - 1);
                // After removal the size equals the index the null occupied, e.g. 11 entries with
                // the null at 10 leave size 10.
                playlistsAdapter.notifyItemRemoved(myPlaylistsList.size());
            }
        }
    }

    private void setData() {
        // The response may arrive after the fragment left its activity, when views and getString
        // are no longer usable.
        if (!isAdded())
            return;
        if (!CommonUtils.isListEmpty(myPlaylistsList)) {
            myPlaylitBinding.llEmpty.setVisibility(View.GONE);
            myPlaylitBinding.rlPlaylist.setVisibility(View.VISIBLE);
            // The whole list goes to the adapter each time, not just the new page.
            playlistsAdapter.refresh(myPlaylistsList);
        } else {
            myPlaylitBinding.rlPlaylist.setVisibility(View.GONE);
            myPlaylitBinding.llEmpty.setVisibility(View.VISIBLE);
        }
        myPlaylitBinding.tvPlaylists.setText(total + " " + getString(R.string.playlists));
    }

}
