/*
 * Turns a RecyclerView row into a banner ad slot: the constructor builds an AdView at the fixed
 * size from AppConstants, places it in the row's container and starts a load, and the container is
 * made visible when the ad arrives.
 */
package com.privotia.utils;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.privotia.R;

public class BannerAdsViewHolder extends RecyclerView.ViewHolder {

    public BannerAdsViewHolder(View itemView) {
        super(itemView);
        // Runs once per holder, so a recycled holder keeps its existing ad and nothing is reloaded
        // on rebind.
        loadBannerAd(itemView);
    }

    private void  loadBannerAd(View itemView){
        AdView mAdView = new AdView(itemView.getContext());
        // A fixed 336 by 280 size rather than an adaptive one, so the ad does not follow the
        // screen width.
        mAdView.setAdSize(new AdSize(AppConstants.BANNER_AD_WIDTH, AppConstants.BANNER_AD_HEIGHT));
        mAdView.setAdUnitId(CommonUtils.getBannerAdsId());
        LinearLayoutCompat bannerAdViewContainer=itemView.findViewById(R.id.bannerAdViewContainer);
        bannerAdViewContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {}
            @Override
            public void onAdClosed() {}
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {}
            @Override
            public void onAdLoaded() {
                // Only a successful load changes visibility; a failed load leaves the container as
                // the layout defined it.
                bannerAdViewContainer.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdOpened() {}
        });
    }
}
