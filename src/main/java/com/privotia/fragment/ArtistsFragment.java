/*
 * Shows a two-column grid of artists from one of two sources: the similar artists in the cached
 * artist details, or the artists of the genre named in the "tag_genre_artist" argument. Genre mode
 * fetches a first page that replaces artistList, then pages on reaching the scroll bottom by
 * appending a null loader row and asking for the page number parsed from nextPageUrl. setData
 * appends each page, redraws the grid and switches between the grid and the empty view. artistList
 * is a field, so a recreated view of the same instance shows the kept artists before the first
 * request returns.
 */
package com.privotia.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.ArtistAdapter;
import com.privotia.databinding.FragmentArtistsBinding;
import com.privotia.model.ArtistResponse;
import com.privotia.model.ArtistsDetails;
import com.privotia.model.ChannelContent;
import com.privotia.model.GenreArtist;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ArtistsFragment extends Fragment {
    FragmentArtistsBinding artistsBinding;
    HomeActivity homeActivity;
    ArtistsDetails artistsDetails;
    ArtistAdapter artistAdapter;
    /**
     * A non-empty value selects genre mode.
     */
    String genreName = "";
    String nextPageUrl = "";
    boolean isLoading = false;
    /**
     * A trailing null in this list is the loader row shown while the next page loads.
     */
    ArrayList<ChannelContent.Data> artistList = new ArrayList<>();

    public ArtistsFragment() {
        // Required empty public constructor
    }

    public static ArtistsFragment newInstance() {
        ArtistsFragment fragment = new ArtistsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_artists, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        artistsBinding = FragmentArtistsBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());
        artistsDetails = PreferenceUtil.artistsDetails().get();
        if (getArguments() != null && getArguments().containsKey("tag_genre_artist")) {
            genreName = getArguments().getString("tag_genre_artist");
            // Clearing the details makes the genre argument win over the cached similar artists.
            artistsDetails = null;
        }
        artistAdapter = new ArtistAdapter(homeActivity);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // View type 0 fills one of the two columns; type 1 spans the whole row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (artistAdapter.getItemViewType(position)) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    default:
                        return -1;
                }
            }
        });
        artistsBinding.rlArtists.setLayoutManager(gridLayoutManager);
        artistsBinding.rlArtists.setAdapter(artistAdapter);
        artistsBinding.rlArtists.setNestedScrollingEnabled(false);

        // No scroll paging is attached in this mode.
        if (artistsDetails != null && artistsDetails.getArtist() != null && artistsDetails.getArtist().getSimilar() != null) {
            // The similar artists go straight to the adapter, leaving artistList and the empty
            // view untouched.
            artistAdapter.refresh((ArrayList) artistsDetails.getArtist().getSimilar());
        } else {
            // With neither similar artists nor a genre, nothing is loaded and the grid stays
            // empty.
            if (!TextUtils.isEmpty(genreName)) {
                artistsBinding.tvArtistGenre.setVisibility(View.VISIBLE);
                artistsBinding.tvArtistGenre.setText(CommonUtils.getCapitaliseString(genreName) + " " + getString(R.string.artists));
                artistsBinding.mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Reached the bottom of the scroll content
                        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                            if (!isLoading && !TextUtils.isEmpty(nextPageUrl)) {
                                isLoading = true;
                                // The null goes in only if the last item isn't already the
                                // placeholder, so one loader row at most.
                                if (artistList.get(artistList.size() - 1) != null)
                                    artistList.add(null);
                                artistAdapter.notifyItemInserted(artistList.size() - 1);

                                artistsBinding.mNestedScrollView.post(() -> {
                                    artistsBinding.mNestedScrollView.fullScroll(View.FOCUS_DOWN);
                                });
                                getMoreArtists();
                            }
                        }
                    }
                });
                // Kept artists from an earlier view are drawn at once; setData(null) only redraws
                // without adding.
                if (!CommonUtils.isListEmpty(artistList))
                    setData(null);
                getGenresArtists();
            }
        }
    }

    private void getGenresArtists() {
        if (TextUtils.isEmpty(genreName)) {
            return;
        }
        Call<GenreArtist> artistsCall = ((App) getActivity().getApplication()).getApiService().getGenreArtists(genreName);
        // The second argument is true only when no artists are held yet.
        new RetrofitCallHandler<GenreArtist>(getActivity())
                .makeCall(artistsCall, CommonUtils.isListEmpty(artistList), new RetrofitCallHandler.OnResponseHandler() {
                    @Override
                    public void onResponse(Object response) {
                        try {
                            Response<GenreArtist> artistsResponse = (Response<GenreArtist>) response;
                            if (artistsResponse.isSuccessful()
                                    && artistsResponse.body() != null
                                    && artistsResponse.body().getStatus().equalsIgnoreCase("success")
                                    && artistsResponse.body().getStatus().equalsIgnoreCase("success")) {
                                // Stored before the list is rebuilt, so paging can start from this
                                // page.
                                nextPageUrl = (artistsResponse.body().getChannel().getContent().getNext_page_url());
                                // The first page replaces the artists kept from an earlier view.
                                artistList.clear();
                                setData(artistsResponse.body().getChannel().getContent().getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        CommonUtils.showSnackBar(getActivity(), message);
                    }
                });
    }

    /**
     * Sends the genre and a page number taken from the text after the first "=" in nextPageUrl: a
     * URL ending in "?page=3" yields "3". The URL must contain "=", or reading the second part
     * fails.
     */
    private void getMoreArtists() {
        if (TextUtils.isEmpty(nextPageUrl)) {
            return;
        }
        String params[] = nextPageUrl.split("=");
        String pageNo = params[1];
        Call<ArtistResponse> moreArtistsCall = ((App) getActivity().getApplication()).getApiService().getMoreArtists(genreName, pageNo);
        new RetrofitCallHandler<ArtistResponse>(getActivity())
                .makeCall(moreArtistsCall, false, new RetrofitCallHandler.OnResponseHandler() {
                    @Override
                    public void onResponse(Object response) {
                        // Removing the loader first keeps the appended artists ahead of no stale
                        // null row; clearing isLoading lets the next bottom reach fetch again.
                        removeBottomLoader();
                        isLoading = false;
                        try {
                            Response<ArtistResponse> artistResponse = (Response<ArtistResponse>) response;
                            if (artistResponse.isSuccessful()
                                    && artistResponse.body() != null) {
                                // A null or empty next URL here ends paging, since the scroll
                                // check requires a non-empty value.
                                nextPageUrl = (artistResponse.body().getPagination().getNextPageUrl());
                                setData(artistResponse.body().getPagination().getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // nextPageUrl is left as it was, so reaching the bottom again retries the
                        // same page.
                        removeBottomLoader();
                        isLoading = false;
                        CommonUtils.showSnackBar(getActivity(), message);
                    }
                });
    }

    /**
     * Removes the last item only when it is the null placeholder; notifyItemRemoved receives the
     * old last index, which equals the new size.
     */
    private void removeBottomLoader() {
        if (artistList.size() > 0 && artistList.get(artistList.size() - 1) == null) {
            artistList.remove(artistList.size() - 1);
            artistAdapter.notifyItemRemoved(artistList.size());
        }
    }

    /**
     * A null argument only redraws. The empty view shows whenever artistList has no items, for
     * example when the first genre page returns no data.
     */
    private void setData(List<ChannelContent.Data> helperData) {
        if (helperData != null) {
            artistList.addAll(helperData);
        }
        artistAdapter.refresh(artistList);
        if (CommonUtils.isListEmpty(artistList)) {
            artistsBinding.llEmpty.setVisibility(View.VISIBLE);
            artistsBinding.rlArtists.setVisibility(View.GONE);
        } else {
            artistsBinding.llEmpty.setVisibility(View.GONE);
            artistsBinding.rlArtists.setVisibility(View.VISIBLE);
        }
    }
}
