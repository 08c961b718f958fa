/*
 * Supplies the three ViewPager2 pages for one artist: tracks and albums, artists, and about.
 */
package com.privotia.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.privotia.fragment.AboutFragment;
import com.privotia.fragment.ArtistTracksAlbumsFragment;
import com.privotia.fragment.ArtistsFragment;
import com.privotia.model.ArtistsDetails;
import com.privotia.prefrences.PreferenceUtil;

public class ArtistBioAdapter extends FragmentStateAdapter {

    ArtistsDetails artistsDetails;

    public ArtistBioAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, ArtistsDetails artistsDetails) {
        super(fragmentManager, lifecycle);
        this.artistsDetails = artistsDetails;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The pages are built through newInstance with no arguments, so this preference is how the
        // details reach them; it is written again before each page is created.
        PreferenceUtil.artistsDetails().set(artistsDetails);
        switch (position) {
            case 0:
                return ArtistTracksAlbumsFragment.newInstance();
            case 1:
                return ArtistsFragment.newInstance();
            default:
                // Because getItemCount is 3, position 2 is the only one that reaches this branch.
                return AboutFragment.newInstance();
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }

}
