/*
 * Shows the artist biography screen from artist details already stored in preferences, with no
 * network request. onViewCreated binds the layout, records the screen, reads the stored
 * ArtistsDetails and calls setData only when both it and its artist are present. setData loads up
 * to four bio images into fixed image and card pairs, then sets the bio text when it has content.
 */
package com.privotia.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privotia.R;
import com.privotia.databinding.FragmentAboutBinding;
import com.privotia.model.ArtistsDetails;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.GlideApp;

public class AboutFragment extends Fragment {

    /**
     * Set in onViewCreated before setData runs; setData writes through it, so it must not be
     * called before binding.
     */
    FragmentAboutBinding aboutBinding;
    ArtistsDetails artistsDetails;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        aboutBinding = FragmentAboutBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());
        // Read once per view creation, so a later change to the stored details appears only when
        // the view is created again.
        artistsDetails = PreferenceUtil.artistsDetails().get();
        if (artistsDetails != null && artistsDetails.getArtist() != null) {
            setData();
        }
    }

    private void setData() {
        // Each check after this one sits inside the previous one, so images fill the cards in
        // order. A list of three fills cards 1 to 3 and leaves card 4 as the layout set it. Images
        // after the fourth are ignored.
        if (artistsDetails.getArtist().getBio_images() != null && artistsDetails.getArtist().getBio_images().size() > 0) {

            // The first entry's URL goes to Glide, which keeps the decoded resource in its disk
            // cache.
            GlideApp.with(getActivity())
                    .load(artistsDetails.getArtist().getBio_images().get(0).getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(aboutBinding.image1);
            CommonUtils.setViewVisible(aboutBinding.card1);

            if (artistsDetails.getArtist().getBio_images().size() > 1) {

                GlideApp.with(getActivity())
                        .load(artistsDetails.getArtist().getBio_images().get(1).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(aboutBinding.image2);
                CommonUtils.setViewVisible(aboutBinding.card2);

                if (artistsDetails.getArtist().getBio_images().size() > 2) {
                    GlideApp.with(getActivity())
                            .load(artistsDetails.getArtist().getBio_images().get(2).getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(aboutBinding.image3);
                    CommonUtils.setViewVisible(aboutBinding.card3);
                    if (artistsDetails.getArtist().getBio_images().size() > 3) {
                        GlideApp.with(getActivity())
                                .load(artistsDetails.getArtist().getBio_images().get(3).getUrl())
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(aboutBinding.image4);
                        CommonUtils.setViewVisible(aboutBinding.card4);
                    }
                }
            }
        }

        // The bio text stays as the layout set it when the bio is missing or its content is null
        // or empty.
        if (artistsDetails.getArtist().getBio() != null && !TextUtils.isEmpty(artistsDetails.getArtist().getBio().getContent())) {
            aboutBinding.tvBio.setText(artistsDetails.getArtist().getBio().getContent());
        }
    }
}
