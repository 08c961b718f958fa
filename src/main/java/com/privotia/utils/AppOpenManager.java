package com.privotia.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.privotia.App;
import com.privotia.activities.HomeActivity;

/**
 * Holds at most one loaded app-open ad. It shows that ad only over a HomeActivity stored in
 * AppConstants.activity.
 */
public class AppOpenManager {
    private static final String LOG_TAG = "AppOpenManager";
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final App myApplication;
    /**
     * Static, so every instance shares this flag, while appOpenAd belongs to each instance.
     */
    private static boolean isShowingAd = false;

    /**
     * Constructor.
     */
    public AppOpenManager(App myApplication) {
        this.myApplication = myApplication;
        // Loading starts at construction. A successful load shows the ad immediately through the
        // load callback.
        fetchAd();
    }

    /**
     * Request an ad.
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAppOpenAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                        // The ad is shown as soon as it arrives, provided showAdIfAvailable's
                        // conditions hold at that moment.
                        showAdIfAvailable();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        // No retry is scheduled here. A new load happens only on the next fetchAd
                        // or showAdIfAvailable call.
                        Log.d(LOG_TAG, "onAppOpenAdFailedToLoad.");
                    }

                };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myApplication, CommonUtils.getOpenAppAdsId(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // Checks only that an ad is held; no age or expiry is tracked.
        return appOpenAd != null;
    }
    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable() && AppConstants.activity!=null && AppConstants.activity instanceof HomeActivity) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // appOpenAd stays set and isShowingAd stays false, so a later call may
                            // try to show the same ad again.
                            Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent.");
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                            // Clearing this blocks further ads until some other code stores an
                            // activity again.
                            AppConstants.activity = null;
                        }
                    };
            appOpenAd.show(AppConstants.activity, fullScreenContentCallback);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // When an ad is already held, for example because the activity was not a HomeActivity,
            // fetchAd returns at once.
            fetchAd();
        }
    }
}
