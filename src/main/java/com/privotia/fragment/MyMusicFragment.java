/*
 * Hosts a "my music" screen with five tabs, each of which swaps its own child fragment into
 * frame_container. currentView records the selected tab by number. onViewCreated reopens that tab
 * by resetting currentView to 0 and simulating a click, because onClick ignores a tab that is
 * already current. Every tab click greys all five tabs, highlights the chosen one and replaces the
 * child fragment on the child back stack.
 */
package com.privotia.fragment;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.databinding.FragmentMyMusicBinding;
import com.privotia.utils.CommonUtils;

public class MyMusicFragment extends Fragment implements View.OnClickListener {
    HomeActivity homeActivity;
    FragmentMyMusicBinding myMusicBinding;
    /**
     * Starting at 5 makes the first view open the cached tab. The field survives view recreation
     * on the same instance, so a returning user sees the last tab they chose.
     */
    int currentView=5;//1=TRACKS, 2=PLAYLISTS, 3=ARTIST, 4=ALBUMS, 5=CACHED
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_my_music, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myMusicBinding = FragmentMyMusicBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());
        myMusicBinding.llAlbums.setOnClickListener(this);
        myMusicBinding.llArtists.setOnClickListener(this);
        myMusicBinding.llSongs.setOnClickListener(this);
        myMusicBinding.llPlaylist.setOnClickListener(this);
        myMusicBinding.llCached.setOnClickListener(this);
        // Each branch sets currentView to 0 before performClick. Otherwise onClick's "already
        // current" guard would skip the click, leaving no child fragment and no highlighted tab in
        // the new view.
        if (currentView == 1) {
            currentView = 0;
            myMusicBinding.llSongs.performClick();
        } else if (currentView == 2) {
            currentView = 0;
            myMusicBinding.llPlaylist.performClick();
        } else if (currentView == 3) {
            currentView = 0;
            myMusicBinding.llArtists.performClick();
        } else if (currentView == 4) {
            currentView = 0;
            myMusicBinding.llAlbums.performClick();
        } else if (currentView == 5) {
            currentView = 0;
            myMusicBinding.llCached.performClick();
        }

    }

    /**
     * Resets all five tabs to the grey, normal-weight style before enabledMenu highlights exactly
     * one.
     */
    private void disableAll() {
        disabledMenu(myMusicBinding.tvSongs, myMusicBinding.ivSongs);
        disabledMenu(myMusicBinding.tvAlbums, myMusicBinding.ivAlbums);
        disabledMenu(myMusicBinding.tvArtists, myMusicBinding.ivArtists);
        disabledMenu(myMusicBinding.tvPlaylist, myMusicBinding.ivPlaylist);
        disabledMenu(myMusicBinding.tvCached, myMusicBinding.ivCached);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.llAlbums:
                // Tapping the active tab does nothing, so the same screen is not rebuilt or pushed
                // onto the back stack again.
                if (currentView != 4) {
                    currentView = 4;
                    disableAll();
                    enabledMenu(myMusicBinding.tvAlbums, myMusicBinding.ivAlbums);
                    showFragment(new MyAlbumsFragment());
                }
                break;
            case R.id.llArtists:
                if (currentView != 3) {
                    currentView = 3;
                    disableAll();
                    enabledMenu(myMusicBinding.tvArtists, myMusicBinding.ivArtists);
                    showFragment(new MyArtistsFragment());
                }
                break;
            case R.id.llCached:
                if (currentView != 5) {
                    currentView = 5;
                    disableAll();
                    enabledMenu(myMusicBinding.tvCached, myMusicBinding.ivCached);
                    // Each switch builds a new fragment instance, so the chosen tab's content
                    // loads from scratch.
                    showFragment(new CachedVideosFragment());
                }
                break;

            case R.id.llPlaylist:
                if (currentView != 2) {
                    currentView = 2;
                    disableAll();
                    enabledMenu(myMusicBinding.tvPlaylist, myMusicBinding.ivPlaylist);
                    showFragment(new MyPlaylitFragment());
                }
                break;
            case R.id.llSongs:
                if (currentView != 1) {
                    currentView = 1;
                    disableAll();
                    enabledMenu(myMusicBinding.tvSongs, myMusicBinding.ivSongs);
                    showFragment(new MyTracksFragment());
                }
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // Runs on the child fragment manager, so the tab content is nested inside this fragment.
        // Because of addToBackStack, every tab switch adds one entry that Back can pop.
        getChildFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.frame_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void enabledMenu(TextView textView, AppCompatImageView imageView) {
        // Bold text plus a color_main tint on both label and icon marks the selected tab.
        // disabledMenu undoes it with normal weight and main_grey.
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_main));
        imageView.setColorFilter(ContextCompat.getColor(homeActivity, R.color.color_main), PorterDuff.Mode.SRC_IN);
    }

    private void disabledMenu(TextView textView, AppCompatImageView imageView) {
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_grey));
        imageView.setColorFilter(ContextCompat.getColor(homeActivity, R.color.main_grey), PorterDuff.Mode.SRC_IN);
    }
}
