/*
 * Fetches the genre list and shows it in a two-column grid through GenresAdapter. genreList is a
 * field that outlives the view, so a recreated view shows the previous list at once and then
 * requests a fresh one. A response replaces the list only when it carries a non-empty data list,
 * and setData hides the section whenever the list is empty.
 */
package com.privotia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.GenresAdapter;
import com.privotia.databinding.FragmentGenresBinding;
import com.privotia.model.ChannelContent;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class GenresFragment extends Fragment {

    HomeActivity homeActivity;
    FragmentGenresBinding genresBinding;

    /**
     * Replaced wholesale by each usable response, never appended to.
     */
    ArrayList<ChannelContent.Data> genreList = new ArrayList<>();
    GenresAdapter genresAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_genres, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        genresBinding = FragmentGenresBinding.bind(view);

        CommonUtils.recordScreen(getActivity(), this.getClass().getSimpleName());

        genresAdapter = new GenresAdapter(homeActivity);

        // Two genres per row.
        genresBinding.rlGenres.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        genresBinding.rlGenres.setAdapter(genresAdapter);
        genresBinding.rlGenres.setNestedScrollingEnabled(false);

        // Shows the list from an earlier view straight away instead of waiting for the request.
        if (!CommonUtils.isListEmpty(genreList)) setData();
        getGenres();
    }

    public void getGenres() {
        Call<ChannelContent> call = ((App) (getActivity().getApplication())).getApiService().getGenres();
        new RetrofitCallHandler<ChannelContent>(getActivity()).makeCall(call, CommonUtils.isListEmpty(genreList), new RetrofitCallHandler.OnResponseHandler() {

            @Override
            public void onResponse(Object response) {
                try {
                    Response<ChannelContent> responseData = (Response<ChannelContent>) response;
                    if (responseData.isSuccessful() && responseData.body() != null && responseData.body().getStatus().equalsIgnoreCase("success")) {
                        // An empty or missing data list keeps the previous genres rather than
                        // clearing them.
                        if (responseData.body().getChannel() != null && responseData.body().getChannel().getContent() != null && responseData.body().getChannel().getContent().getData().size() > 0) {
                            // If the returned list is not an ArrayList the cast throws, the catch
                            // below logs it, and the old list is kept.
                            genreList = (ArrayList<ChannelContent.Data>) responseData.body().getChannel().getContent().getData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setData();
            }

            @Override
            public void onError(String error) {
                // Errors only show a message; any genres already shown stay on screen.
                CommonUtils.showSnackBar(getActivity(), error);
            }
        });
    }

    private void setData() {
        // An empty list hides the llGenres section instead of showing an empty grid.
        if (!CommonUtils.isListEmpty(genreList)) {
            genresBinding.llGenres.setVisibility(View.VISIBLE);
            genresAdapter.refresh(genreList);
        } else {
            genresBinding.llGenres.setVisibility(View.GONE);
        }
    }
}
