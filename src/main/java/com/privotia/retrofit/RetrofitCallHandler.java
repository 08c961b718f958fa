/*
 * Runs one Retrofit call asynchronously, optionally behind a progress bar, and reports to an
 * OnResponseHandler. With no connection it calls onError at once. Each HTTP response, whatever its
 * status code, first has its XSRF-TOKEN cookie saved to preferences and is then handed to
 * onResponse. Failures whose message mentions the backend domain are retried; any other failure
 * goes to onError.
 */
package com.privotia.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.privotia.R;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.utils.AppConstants;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitCallHandler<T> {
    Context activity;

    public RetrofitCallHandler(Context activity) {
        this.activity = activity;
    }

    /**
     * The raw Call type lets any service method be passed; the listener receives the Response
     * untyped and has to cast it.
     */
    public void makeCall(final Call request, final boolean isShowLoader, final OnResponseHandler listener) {
        if (!CommonUtils.isInternetAvailable(activity)) {
            listener.onError(activity.getString(R.string.no_internet));
            return;
        }

        if (isShowLoader)
            CommonUtils.showProgressBar(activity);
        request.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                List<String> cookieList = response.headers().values("set-cookie");

                // Keep the latest XSRF token sent by the server for later requests
                if (cookieList != null) {
                    for (String cookie : cookieList) {
                        if (!TextUtils.isEmpty(cookie) && cookie.contains("XSRF-TOKEN")) {
                            // For "XSRF-TOKEN=abc; path=/" the prefix is removed and the text
                            // before the first semicolon is kept, giving "abc".
                            String xsrfToken = cookie.replace("XSRF-TOKEN=", "").substring(0,cookie.replace("XSRF-TOKEN=", "").indexOf(";"));
                            PreferenceUtil.stringPreference("XSRF-TOKEN").set(xsrfToken);
                        }
                    }
                }
                if (isShowLoader)
                    CommonUtils.dismissProgressBar();
                // Non-2xx responses reach onResponse as well, so the listener has to check
                // isSuccessful itself.
                if (response != null) {
                    listener.onResponse(response);
                } else {
                    listener.onError(activity.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (isShowLoader)
                    CommonUtils.dismissProgressBar();

                // Failures mentioning the backend host are retried with a fresh copy of the call
                if (t.getLocalizedMessage()!=null && t.getLocalizedMessage().contains(AppConstants.DOMAIN)) {
                    ToastUtil.showToast(activity.getString(R.string.something_went_wrong_trying));
                    // clone() is needed because a Retrofit Call can run only once; each retry
                    // repeats the connectivity check and the loader, with no retry limit.
                    makeCall(request.clone(),isShowLoader,listener);
                }
                else
                    listener.onError(t.getLocalizedMessage());
            }
        });
    }

    public interface OnResponseHandler {
        void onResponse(Object response);

        void onError(String errorMessage);
    }
}
