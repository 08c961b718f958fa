/*
 * Lists the user's albums one page at a time, with a search box that filters the items already
 * loaded. getMyAlbums fetches the first page into myAlbumsList and records total and nextPageUrl.
 * Scrolling to the bottom appends a null loader entry and calls getMoreAlbums, which follows
 * nextPageUrl, removes the loader and appends the next page. The list, isLoading and nextPageUrl
 * are shared by the scroll listener, both network callbacks and a broadcast receiver; an "update"
 * event makes the receiver clear them and reload from the first page. Each fetch ends in setData,
 * which switches between the grid and an empty view and prints the total.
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
import com.privotia.adapter.AlbumsAdapter;
import com.privotia.databinding.FragmentMyAlbumsBinding;
import com.privotia.model.ChannelContent;
import com.privotia.model.MyLibrary;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.AppConstants;
import com.privotia.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MyAlbumsFragment extends Fragment {

    FragmentMyAlbumsBinding myAlbumsBinding;
    HomeActivity homeActivity;
    AlbumsAdapter albumsAdapter;
    /**
     * Holds the loaded albums; while a further page is loading, it also holds one null entry at
     * the end that stands for the bottom loader row.
     */
    ArrayList<ChannelContent.Data> myAlbumsList = new ArrayList<>();

    public MyAlbumsFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        homeActivity = (HomeActivity) getActivity();
        // The fragment can outlive its view, and getMyAlbums appends rather than replaces, so the
        // list is emptied before each new view so the first page is not added twice.
        myAlbumsList.clear();
        return inflater.inflate(R.layout.fragment_my_albums, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so rebuilding the view never registers the
        // receiver twice.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        myAlbumsBinding = FragmentMyAlbumsBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("local_broadcast"));

        albumsAdapter = new AlbumsAdapter(homeActivity);
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Same layout as the home grid: the item at position 2 fills both columns and
                // every other item takes one.
                if (position == 2) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        myAlbumsBinding.rlAlbums.setLayoutManager(layoutManager);
        myAlbumsBinding.rlAlbums.setAdapter(albumsAdapter);
        myAlbumsBinding.rlAlbums.setNestedScrollingEnabled(false);

        setLoadMoreListener();

        myAlbumsBinding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke through the adapter's Filter; myAlbumsList itself is
                // left unchanged, and the scroll listener fetches no pages while the box has text.
                albumsAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        myAlbumsBinding.edSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Only the background changes with focus; the filter is driven by the text
                    // watcher above.
                    myAlbumsBinding.edSearch.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.edit_with_focus));
                } else {
                    myAlbumsBinding.edSearch.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.edit_no_focus));
                }
            }
        });

        getMyAlbums();
    }

    /**
     * isLoading stops a second page request while one is in flight. An empty nextPageUrl means
     * there is no further page, which is also the state until the first response arrives.
     */
    boolean isLoading = false;
    String nextPageUrl = "";
    /**
     * The count from the first-page response, shown in tvLikedAlbums. It stays 0 until that
     * response arrives and later pages do not update it.
     */
    int total;

    private void setLoadMoreListener() {
        myAlbumsBinding.mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Fires only at the exact bottom: with content 3000 px tall and a 1200 px
                // viewport, scrollY must equal 1800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (!isLoading && !TextUtils.isEmpty(nextPageUrl) && TextUtils.isEmpty(myAlbumsBinding.edSearch.getText().toString())) {
                        if (!TextUtils.isEmpty(nextPageUrl)) {
                            isLoading = true;
                            // The null check stops a second loader entry from being appended when
                            // one is already at the end.
                            if (myAlbumsList.get(myAlbumsList.size() - 1) != null) {
                                myAlbumsList.add(null);
                            }
                            albumsAdapter.notifyItemInserted(myAlbumsList.size() - 1);
                            // Posted so the scroll runs after the new loader row is laid out,
                            // which brings that row into view.
                            myAlbumsBinding.mNestedScrollView.post(() -> myAlbumsBinding.mNestedScrollView.fullScroll(View.FOCUS_DOWN));
                            getMoreAlbums();
                        }
                    }
                }
            }
        });
    }

    public void getMyAlbums() {
        Call<MyLibrary> call = ((App) (getActivity().getApplication())).getApiService().getUserAlbums();
        RetrofitCallHandler<MyLibrary> retrofitCallHandler = new RetrofitCallHandler<>(getActivity());
        // Passes true here, while the page-by-page call in getMoreAlbums passes false.
        retrofitCallHandler.makeCall(call, true,
                new RetrofitCallHandler.OnResponseHandler() {
                    @Override
                    public void onResponse(Object response) {
                        try {
                            Response<MyLibrary> result = (Response<MyLibrary>) response;

                            if (result.isSuccessful()) {
                                if (result.body() != null) {
                                    if (result.body().getStatus().equalsIgnoreCase("success")) {
                                        if (result.body().getPagination() != null) {
                                            if (result.body().getPagination().getData() != null) {

                                                if (result.body().getPagination().getData().size() > 0) {
                                                    // Appends to the list, which relies on callers
                                                    // having cleared it first, as onCreateView and the
                                                    // update receiver do.
                                                    myAlbumsList.addAll(result.body().getPagination().getData());
                                                }

                                                // total and nextPageUrl change only when pagination
                                                // data is present. A null next_page_url counts as
                                                // empty for TextUtils.isEmpty, so later
                                                // getMoreAlbums calls return at once.
                                                total = result.body().getPagination().getTotal();
                                                nextPageUrl = result.body().getPagination().getNext_page_url();
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setData();
                    }

                    @Override
                    public void onError(String message) {

                        // An error message containing this parse-failure text is taken to mean the
                        // user must sign in again: it shows need_login and logs out. Any other
                        // error only shows its message.
                        if (message.contains("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING")) {
                            CommonUtils.showSnackBar(getActivity(), getString(R.string.need_login));
                            CommonUtils.doLogout(homeActivity, true);
                        } else {
                            CommonUtils.showSnackBar(getActivity(), message);
                        }
                    }
                });
    }

    private void getMoreAlbums() {
        // Without a next page there is nothing to fetch; this also covers a reset made by the
        // update receiver between the scroll and this call.
        if (TextUtils.isEmpty(nextPageUrl)) {
            return;
        }
        // The server's next-page value is appended to the AppConstants.MORE_ALBUMS prefix, so
        // nextPageUrl is used as a suffix to that prefix.
        Call<MyLibrary> call = ((App) (getActivity().getApplication())).getApiService().getMyMoreAlbums(AppConstants.MORE_ALBUMS + nextPageUrl);
        RetrofitCallHandler<MyLibrary> retrofitCallHandler = new RetrofitCallHandler<>(getActivity());
        retrofitCallHandler.makeCall(call, false,
                new RetrofitCallHandler.OnResponseHandler() {
                    @Override
                    public void onResponse(Object response) {
                        // The loader is removed before the new items are added, so the next page
                        // follows the last real album rather than the null entry. Clearing
                        // isLoading lets the next scroll to the bottom fetch again.
                        removeBottomLoader();
                        isLoading = false;

                        try {
                            Response<MyLibrary> result = (Response<MyLibrary>) response;
                            if (result.isSuccessful()) {
                                if (result.body() != null) {
                                    if (result.body().getStatus().equalsIgnoreCase("success")) {
                                        if (result.body().getPagination() != null) {
                                            if (result.body().getPagination().getData() != null) {
                                                if (result.body().getPagination().getData().size() > 0) {
                                                    myAlbumsList.addAll(result.body().getPagination().getData());
                                                }
                                                // Only nextPageUrl advances here; total keeps the
                                                // value from the first page.
                                                nextPageUrl = result.body().getPagination().getNext_page_url();
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        setData();
                    }

                    @Override
                    public void onError(String message) {
                        // Failure gets the same cleanup, so a failed page neither leaves the
                        // loader row behind nor blocks later scroll fetches.
                        removeBottomLoader();
                        isLoading = false;
                        CommonUtils.showSnackBar(getActivity(), message);
                    }
                });
    }

    private void removeBottomLoader() {
        // The size check keeps get from being called with index -1 on an empty list.
        if (myAlbumsList.size() > 0 && myAlbumsList.get(myAlbumsList.size() - 1) == null) {
            myAlbumsList.remove(myAlbumsList.size() - 1);
            // after removal the loader's former position equals the new size
            albumsAdapter.notifyItemRemoved(myAlbumsList.size());
        }
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getExtras().containsKey("update")) {
                    // Clearing nextPageUrl first stops the scroll listener from requesting a page
                    // of the old list while the reload runs.
                    nextPageUrl = "";
                    myAlbumsList.clear();
                    getMyAlbums();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private void setData() {
        // Callbacks can arrive after the fragment has been detached, and getString throws
        // IllegalStateException then, so drawing is skipped.
        if (!isAdded())
            return;

        if (!CommonUtils.isListEmpty(myAlbumsList)) {
            myAlbumsBinding.llEmpty.setVisibility(View.GONE);
            myAlbumsBinding.rlAlbums.setVisibility(View.VISIBLE);
            albumsAdapter.refresh(myAlbumsList);
        } else {
            myAlbumsBinding.rlAlbums.setVisibility(View.GONE);
            myAlbumsBinding.llEmpty.setVisibility(View.VISIBLE);
        }

        // For example, a total of 12 shows "12 " followed by the liked_albums string.
        myAlbumsBinding.tvLikedAlbums.setText(total + " " + getString(R.string.liked_albums));
    }
}
