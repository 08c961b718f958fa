/*
 * Runs a debounced search while the user types and shows the results as tabs over a view pager.
 * Each text change cancels the pending Timer. One second after the last edit, the UI thread
 * cancels any request still in flight, then either calls doSearch or shows the empty prompt. A
 * successful response is stored in searchResult, and setSearchAdapter rebuilds the tabs from the
 * non-empty result lists or shows the no-data panel. The text watcher, the network callbacks and
 * the view lifecycle all share req, timer and searchResult.
 */
package com.privotia.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.privotia.App;
import com.privotia.R;
import com.privotia.adapter.SearchAdapter;
import com.privotia.databinding.FragmentSearchBinding;
import com.privotia.model.Search;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class SearchFragment extends Fragment {
    /**
     * Labels in tab order (top results, artists, songs, albums); setSearchAdapter reads them by
     * index 0 to 3, so this order must hold. They are filled in onViewCreated because getString
     * needs an attached context.
     */
    private String[] titles;
    FragmentSearchBinding searchBinding;

    //Adapter
    SearchAdapter searchAdapter;

    //Search related fields and instances
    Timer timer;
    /**
     * Held by the fragment rather than the view, so a recreated view shows the last results again
     * through the setSearchAdapter call at the end of onViewCreated.
     */
    Search searchResult;

    /**
     * The request currently in flight, or null when there is none; the debounce task cancels and
     * clears it before starting another.
     */
    Call<Search> req;
    /**
     * Kept so the next rebuild can detach it.
     */
    TabLayoutMediator tabLayoutMediator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onDestroyView() {
        // A pending search would land on the binding of a view that is gone. When the view comes
        // back, its restored text schedules the search again.
        if (timer != null)
            timer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchBinding = FragmentSearchBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), this.getClass().getSimpleName());

        titles = new String[]{getString(R.string.top_results), getString(R.string.artists), getString(R.string.songs), getString(R.string.albums)};
        // Expands the app bar, with animation, each time the view is created.
        searchBinding.appbarLayout.setExpanded(true, true);

        //Search edittext change listener
        searchBinding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke drops the search scheduled by the one before, so only an edit
                // followed by a full second of quiet reaches doSearch.
                if (timer != null)
                    timer.cancel();
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // A new Timer is made for each edit, because a cancelled java.util.Timer cannot
                // schedule tasks again.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The task runs on the Timer's own thread. It does nothing if the fragment
                        // has left its activity by then; otherwise it moves to the UI thread,
                        // where the binding and req are touched.
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> {
                                // A search still in flight is cancelled, so its answer cannot
                                // replace newer results or the cleared prompt.
                                if (req != null) {
                                    req.cancel();
                                    searchBinding.progressBar.setVisibility(View.GONE);
                                    req = null;
                                }
                                // Empty text after the pause shows the starting prompt rather than
                                // a no-result message, because setNoData gets an empty query.
                                if (!TextUtils.isEmpty(s.toString())) {
                                    doSearch(s.toString());
                                } else {
                                    setNoData("");
                                }
                            });
                    }
                }, 1000);
            }
        });

        setSearchAdapter();
    }

    private void doSearch(String text) {
        try {
            // If building the call throws, the exception is printed and req stays null (the
            // debounce task has already cleared it), so the early return sends nothing.
            req = ((App) requireActivity().getApplication()).getApiService().search("10", "artist,album,track,user,playlist", text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (req == null)
            return;
        // Captured locally because req is cleared or replaced by the next search, and onError must
        // check the call it belongs to.
        final Call<Search> call = req;

        searchBinding.progressBar.setVisibility(View.VISIBLE);
        RetrofitCallHandler<Search> searchRetrofitCallHandler = new RetrofitCallHandler<>(getActivity());
        searchRetrofitCallHandler.makeCall(req, false, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object response) {
                // Hidden first, whatever the outcome.
                searchBinding.progressBar.setVisibility(View.GONE);
                try {
                    // The stored result is replaced only when the HTTP response succeeds, has a
                    // body, and that body's status reads "success" in any letter case; otherwise
                    // the previous tabs stay on screen.
                    if (((Response<Search>) response).isSuccessful()
                            && ((Response<Search>) response).body() != null
                            && ((Response<Search>) response).body().getStatus().equalsIgnoreCase("success")) {
                        if (((Response<Search>) response).body().getStatus().equalsIgnoreCase("success")) {
                            searchResult = ((Response<Search>) response).body();
                            setSearchAdapter();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                // A cancelled search gave way to newer text: no message, and the progress bar
                // stays with the newer search.
                if (call.isCanceled())
                    return;
                CommonUtils.showSnackBar(getActivity(), message);
                searchBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setSearchAdapter() {
        if (searchResult != null && searchResult.getResults() != null) {
            // When artists, albums and tracks are all empty, the no-data panel names the query
            // stored in the result.
            if (CommonUtils.isListEmpty(searchResult.getResults().getAlbums()) && CommonUtils.isListEmpty(searchResult.getResults().getArtists()) && CommonUtils.isListEmpty(searchResult.getResults().getTracks())) {
                setNoData(CommonUtils.getValidString(searchResult.getQuery()));
            } else {
                searchBinding.tabLayout.removeAllTabs();

                // The two lists grow in step, so pager position n has type types[n] and label
                // tabTitles[n]; with artists and albums but no tracks, positions 0, 1 and 2 are
                // top results, artists and albums.
                ArrayList<String> types = new ArrayList<>();
                ArrayList<String> tabTitles = new ArrayList<>();

                //Add tab and types
                tabTitles.add(titles[0]);
                types.add("search_all");

                if (!CommonUtils.isListEmpty(searchResult.getResults().getArtists())) {
                    tabTitles.add(titles[1]);
                    types.add("search_artist");
                }

                if (!CommonUtils.isListEmpty(searchResult.getResults().getTracks())) {
                    tabTitles.add(titles[2]);
                    types.add("search_track");
                }

                if (!CommonUtils.isListEmpty(searchResult.getResults().getAlbums())) {
                    tabTitles.add(titles[3]);
                    types.add("search_album");
                }

                searchBinding.llNoData.setVisibility(View.GONE);
                searchBinding.viewPager.setVisibility(View.VISIBLE);
                searchBinding.divider.setVisibility(View.VISIBLE);
                searchBinding.tabLayout.setVisibility(View.VISIBLE);

                // A new adapter for each result set; its callback moves the pager to the index it
                // is given.
                searchAdapter = new SearchAdapter(getChildFragmentManager(), getLifecycle(), searchResult, (index, type) -> searchBinding.viewPager.setCurrentItem(index), types);
                searchBinding.viewPager.setAdapter(searchAdapter);
                // With at most four tabs, a limit of four keeps every page alive next to the
                // current one.
                searchBinding.viewPager.setOffscreenPageLimit(4);

                // The previous mediator lets go of the old adapter before the new one attaches.
                if (tabLayoutMediator != null)
                    tabLayoutMediator.detach();
                tabLayoutMediator = new TabLayoutMediator(searchBinding.tabLayout, searchBinding.viewPager,
                        (tab, position) -> tab.setText(tabTitles.get(position)));
                tabLayoutMediator.attach();
            }
        } else  {
            // Reached before any search (searchResult null) or when a result has no results
            // object.
            if (searchResult == null) {
                setNoData("");
            } else {
                setNoData(CommonUtils.getValidString(searchResult.getQuery()));
            }
        }
    }

    private void setNoData(String query) {
        // Guards getString and the binding, which need the fragment to be attached.
        if (!isAdded()) {
            return;
        }
        searchBinding.llNoData.setVisibility(View.VISIBLE);
        searchBinding.viewPager.setVisibility(View.GONE);
        searchBinding.divider.setVisibility(View.GONE);
        searchBinding.tabLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(query)) {
            // For the query "abc", this shows the no-result text followed by «abc ».
            searchBinding.tvSeatchTitle.setText(getString(R.string.no_result_str) + " «" + query + " »");
            searchBinding.tvSeatchDesc.setText(R.string.try_new_search);
        } else {
            searchBinding.tvSeatchTitle.setText(getString(R.string.search_victor));
            searchBinding.tvSeatchDesc.setText(R.string.find_artists_albums_songs_playlists_and_more);
        }
    }
}
