// Stand-in for the Google Mobile Ads SDK (no served version has the API the app uses): never fills.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
