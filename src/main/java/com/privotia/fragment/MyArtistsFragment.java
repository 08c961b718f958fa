/*
 * Shows the user's liked artists in a two-column grid and loads them from the API one page at a
 * time. getMyArtists fetches the first page. Scrolling to the bottom of the NestedScrollView calls
 * getMoreArtists with the stored next-page URL. Both requests append to the shared myArtistskList
 * and finish in setData, which switches between the grid and the empty view. A local broadcast
 * with an "update" extra clears the list and the paging state, then reloads from the first page.
 * Search text filters the adapter, and paging stops while the field is non-empty. A null entry at
 * the end of the list is the bottom loading row.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.ArtistAdapter;
import com.privotia.databinding.FragmentMyArtistsBinding;
import com.privotia.model.ChannelContent;
import com.privotia.model.MyLibrary;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.AppConstants;
import com.privotia.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MyArtistsFragment extends Fragment {
    HomeActivity homeActivity;
    FragmentMyArtistsBinding myArtistsBinding;

    /**
     * Holds every page loaded so far, in order. While a further page is being fetched, its last
     * element is null, which stands for the loading row.
     */
    ArrayList<ChannelContent.Data> myArtistskList = new ArrayList<>();
    ArtistAdapter artistAdapter;
    /**
     * Only the first-page response sets this value, and it is shown in the header text by setData.
     */
    int total;
    /**
     * Stops overlapping page requests: it is set before getMoreArtists runs and cleared in both of
     * its callbacks.
     */
    boolean isLoading = false;
    /**
     * An empty or null value means there is no further page, so the scroll listener does nothing.
     */
    String nextPageUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeActivity = (HomeActivity) getActivity();
        // Fields outlive the view when the same fragment instance is shown again, and getMyArtists
        // appends rather than replaces, so the list is cleared first.
        myArtistskList.clear();
        return inflater.inflate(R.layout.fragment_my_artists, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so the receiver cannot reload into a view
        // that has been destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myArtistsBinding = FragmentMyArtistsBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("local_broadcast"));

        artistAdapter = new ArtistAdapter(homeActivity);
        myArtistsBinding.rlArtists.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        myArtistsBinding.rlArtists.setAdapter(artistAdapter);
        // The grid scrolls as part of the outer NestedScrollView, so the bottom-of-list check
        // lives in that view's scroll listener.
        myArtistsBinding.rlArtists.setNestedScrollingEnabled(false);
        setLoadMoreListener();

        myArtistsBinding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke against the adapter's data; myArtistskList
                // itself is not changed.
                artistAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        myArtistsBinding.edSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    myArtistsBinding.edSearch.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.edit_with_focus));
                else
                    myArtistsBinding.edSearch.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.edit_no_focus));
            }
        });

        getMyArtists();
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bundle mBundle = intent.getExtras();
                // Resetting nextPageUrl and clearing the list makes the reload start from page one
                // instead of appending after stale entries. A broadcast without extras throws
                // here, and the catch swallows it.
                if (mBundle.containsKey("update")) {
                    nextPageUrl = "";
                    myArtistskList.clear();
                    getMyArtists();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    private void setLoadMoreListener() {
        myArtistsBinding.mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached only when scrollY equals the child height minus the
                // viewport height. For example, content 3000 px tall in a 1200 px viewport
                // triggers only at scrollY 1800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (!isLoading && !TextUtils.isEmpty(nextPageUrl) && TextUtils.isEmpty(myArtistsBinding.edSearch.getText().toString()) && !TextUtils.isEmpty(nextPageUrl)) {
                        isLoading = true;
                        // The null loading row is added only if one is not already last, so
                        // repeated bottom hits cannot stack several loaders.
                        if (myArtistskList.get(myArtistskList.size() - 1) != null)
                            myArtistskList.add(null);
                        artistAdapter.notifyItemInserted(myArtistskList.size() - 1);
                        // Posting defers the scroll until after the inserted loading row has been
                        // laid out, so the view scrolls down to show it.
                        myArtistsBinding.mNestedScrollView.post(() ->
                                myArtistsBinding.mNestedScrollView.fullScroll(View.FOCUS_DOWN)
                        );
                        getMoreArtists();
                    }
                }
            }
        });
    }

    public void getMyArtists() {
        Call<MyLibrary> call = ((App) getActivity().getApplication()).getApiService().getUserArtists();
        RetrofitCallHandler<MyLibrary> retrofitCallHandler = new RetrofitCallHandler<>(getActivity());
        retrofitCallHandler.makeCall(call, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object o) {
                try {
                    Response<MyLibrary> result = (Response<MyLibrary>) o;
                    // Items are added only for a successful HTTP response with a body whose status
                    // is "success" (case ignored) and non-null pagination data.
                    if (result.isSuccessful() && result.body() != null && result.body().getStatus().equalsIgnoreCase("success")) {
                        if (result.body().getPagination() != null && result.body().getPagination().getData() != null) {
                            if (result.body().getPagination().getData().size() > 0)
                                myArtistskList.addAll(result.body().getPagination().getData());

                            total = result.body().getPagination().getTotal();
                            nextPageUrl = result.body().getPagination().getNext_page_url();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // setData runs even after a failed parse, so the empty view still appears when
                // nothing was loaded.
                setData();
            }

            @Override
            public void onError(String error) {
                // An error text naming a Gson "Expected BEGIN_OBJECT but was STRING" failure is
                // treated as an ended session: a login message is shown and the user is logged
                // out. Any other error is only shown in a snackbar.
                if (error.contains("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING")) {
                    CommonUtils.showSnackBar(getActivity(), getString(R.string.need_login));
                    CommonUtils.doLogout(homeActivity, true);
                } else
                    CommonUtils.showSnackBar(getActivity(), error);
            }
        });
    }

    private void getMoreArtists() {
        if (TextUtils.isEmpty(nextPageUrl))
            return;

        Call<MyLibrary> call = ((App) getActivity().getApplication()).getApiService()
                .getMyMoreArtists(AppConstants.MORE_ARTISTS + nextPageUrl);
        RetrofitCallHandler<MyLibrary> retrofitCallHandler = new RetrofitCallHandler<>(getActivity());
        retrofitCallHandler.makeCall(call, false, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object o) {
                // The loading row is removed before the new items are appended, so the null never
                // ends up in the middle of the list.
                removeBottomLoader();
                isLoading = false;
                try {
                    Response<MyLibrary> result = (Response<MyLibrary>) o;
                    if (result.isSuccessful() && result.body() != null && result.body().getStatus().equalsIgnoreCase("success")) {
                        if (result.body().getPagination() != null && result.body().getPagination().getData() != null) {
                            if (result.body().getPagination().getData().size() > 0)
                                myArtistskList.addAll(result.body().getPagination().getData());

                            // Taking the next-page URL from this response moves paging forward; an
                            // empty or null value ends it.
                            nextPageUrl = result.body().getPagination().getNext_page_url();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setData();
            }

            @Override

            public void onError(String error) {
                removeBottomLoader();
                isLoading = false;
                CommonUtils.showSnackBar(getActivity(), error);
            }
        });
    }

    /**
     * Removes only a trailing null. It does nothing on an empty list or when the last item is a
     * real artist.
     */
    private void removeBottomLoader() {
        if (myArtistskList.size() > 0) {
            if (myArtistskList.get(myArtistskList.size() - 1) == null) {
                int position = myArtistskList.size() - 1;
                myArtistskList.remove(position);
                artistAdapter.notifyItemRemoved(position);
            }
        }
    }

    private void setData() {
        // Responses can arrive after the fragment is detached; getString would throw then, so the
        // update is skipped.
        if (!isAdded())
            return;
        if (!CommonUtils.isListEmpty(myArtistskList)) {
            myArtistsBinding.llEmpty.setVisibility(View.GONE);
            myArtistsBinding.rlArtists.setVisibility(View.VISIBLE);
            artistAdapter.refresh(myArtistskList);
        } else {
            myArtistsBinding.rlArtists.setVisibility(View.GONE);
            myArtistsBinding.llEmpty.setVisibility(View.VISIBLE);
        }

        // Shows the total from the first-page response followed by a localized label, e.g. "12
        // Liked artists".
        myArtistsBinding.tvLikedArtists.setText(total + " " + getString(R.string.liked_artists));
    }
}
