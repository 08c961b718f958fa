// Stand-in for the Google Mobile Ads SDK (no served version has the API the app uses): never fills.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
