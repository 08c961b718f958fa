/*
 * Lists albums in a two-column grid: popular albums, or new releases with a matching title when
 * the new_album argument is true. onViewCreated sets up the grid, shows any list kept from an
 * earlier view, then calls getAlbums. A successful response replaces popularAlbumList, and setData
 * then shows the section with the list or hides it.
 */
package com.privotia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.AlbumsAdapter;
import com.privotia.databinding.FragmentAlbumsBinding;
import com.privotia.model.ChannelContent;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class AlbumsFragment extends Fragment {

    AlbumsAdapter albumsAdapter;
    FragmentAlbumsBinding albumsBinding;
    /**
     * Holds whichever list was fetched, new releases included. It is kept across view recreation
     * while the fragment instance lives.
     */
    ArrayList<ChannelContent.Data> popularAlbumList = new ArrayList<>();
    /**
     * Stays false unless the argument is present and true, so a missing bundle or key selects
     * popular albums.
     */
    boolean isNewReleasesList;
    HomeActivity homeActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_albums, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        albumsBinding = FragmentAlbumsBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());

        if (getArguments() != null) {
            if (getArguments().containsKey("new_album") && getArguments().getBoolean("new_album")) {
                isNewReleasesList = getArguments().getBoolean("new_album");
            }
        }

        if (isNewReleasesList) {
            albumsBinding.tvTitle.setText(getString(R.string.new_releases));
        }

        albumsAdapter = new AlbumsAdapter(homeActivity);
        albumsAdapter.setShowAd();
        GridLayoutManager gridLayoutManager =new GridLayoutManager(requireActivity(),2);
        // Every position except 2 takes one of the two columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the item at position 2 spans both columns
                if (position == 2){
                    return 2;
                }else{
                    return 1;
                }
            }
        });

        albumsBinding.rlAlbums.setLayoutManager(gridLayoutManager);
        albumsBinding.rlAlbums.setAdapter(albumsAdapter);
        albumsBinding.rlAlbums.setNestedScrollingEnabled(false);

        // A list kept from an earlier view is shown before the new request returns.
        if (!CommonUtils.isListEmpty(popularAlbumList)) {
            setData();
        }

        getAlbums();
    }

    public void getAlbums() {
        Call<ChannelContent> call;
        if (isNewReleasesList) {
            call = ((App) getActivity().getApplication()).getApiService().getNewReleases();
        } else {
            call = ((App) getActivity().getApplication()).getApiService().getPopularAlbums();
        }

        // The flag passed to the handler is true only while no albums are held.
        new RetrofitCallHandler<>(getActivity()).makeCall(call, CommonUtils.isListEmpty(popularAlbumList), new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object response) {
                try {
                    // The held list is replaced only by a successful response with status success
                    // and a non-empty data list. Any other response, or an exception in these
                    // checks, keeps the earlier list.
                    if (((Response<ChannelContent>) response).isSuccessful() && ((Response<ChannelContent>) response).body() != null && ((Response<ChannelContent>) response).body().getStatus().equalsIgnoreCase("success") && ((Response<ChannelContent>) response).body().getChannel() != null && ((Response<ChannelContent>) response).body().getChannel().getContent() != null && ((Response<ChannelContent>) response).body().getChannel().getContent().getData().size() > 0) {
                        popularAlbumList = (ArrayList<ChannelContent.Data>) ((Response<ChannelContent>) response).body().getChannel().getContent().getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after every response, even a rejected one. The section stays hidden when
                // nothing has ever loaded and keeps showing earlier albums otherwise.
                setData();
            }

            @Override
            public void onError(String errorMsg) {
                // On error the held list and the section are left unchanged.
                CommonUtils.showSnackBar(getActivity(), errorMsg);
            }
        });
    }

    private void setData() {
        // The section is hidden for a null or empty list and refreshed with the list otherwise.
        if (!CommonUtils.isListEmpty(popularAlbumList)) {
            albumsBinding.llPopularAlbums.setVisibility(View.VISIBLE);
            albumsAdapter.refresh(popularAlbumList);
        } else {
            albumsBinding.llPopularAlbums.setVisibility(View.GONE);
        }
    }
}
