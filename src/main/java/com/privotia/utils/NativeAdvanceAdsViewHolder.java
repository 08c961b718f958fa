/*
 * When a holder is built, it registers the ad view's headline, body, icon and button subviews,
 * then starts one native ad request with the ad unit id from CommonUtils. When an ad arrives, the
 * callback fills those subviews, attaches the ad and makes the row visible. If no ad comes, the
 * row keeps the visibility its layout gives it. Each new holder sends a request of its own.
 */
package com.privotia.utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.privotia.R;

/**
 * Row for ad_unified. Each holder requests its own native ad when it is created; the row stays
 * hidden until an ad arrives.
 */
public class NativeAdvanceAdsViewHolder extends RecyclerView.ViewHolder {

    public NativeAdvanceAdsViewHolder(View itemView) {
        super(itemView);
        loadNativeAd(itemView);
    }

    private void loadNativeAd(View itemView) {
        UnifiedNativeAdView adView = itemView.findViewById(R.id.ad_view);
        // The asset views are registered before setNativeAd is called in the callback, so the SDK
        // knows which views to track for clicks and impressions.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        AdLoader adLoader = new AdLoader.Builder(itemView.getContext(), CommonUtils.getNativeAdvancedAdsId())
                .forUnifiedNativeAd(nativeAd -> {
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    // An ad can come without an icon; in that case the icon view keeps whatever
                    // image it already shows.
                    if (nativeAd.getIcon() != null)
                        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.setNativeAd(nativeAd);
                    adView.setVisibility(View.VISIBLE);
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
