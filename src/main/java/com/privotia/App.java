/*
 * Sets up process-wide services when the app starts and builds the HTTP API client on demand.
 * attachBaseContext installs MultiDex before onCreate runs. onCreate then initializes the common
 * helpers, the mobile ads SDK and an app-open manager. getApiService creates the Retrofit service
 * on its first call and returns that same instance afterwards. The service uses a lenient Gson
 * converter and an OkHttp client with persistent cookies and 60-second timeouts.
 */
package com.privotia;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privotia.retrofit.PrivoTiaService;
import com.privotia.utils.AppConstants;
import com.privotia.utils.AppOpenManager;
import com.privotia.utils.CommonsCore;
import com.privotia.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class App extends MultiDexApplication {
    /**
     * Static, so code that has no reference to the application can reach it; it stays null until
     * onCreate runs.
     */
    public static AppOpenManager appOpenManager;
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * Null until the first getApiService call, which builds it once and caches it.
     */
    private PrivoTiaService apiService;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the ads SDK and the app-open manager are created.
        CommonsCore.init(this);
        MobileAds.initialize(this, initializationStatus -> LogUtils.d("MobileAds initialized"));
        appOpenManager = new AppOpenManager(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called here because secondary dex files must be loaded before code in them runs, and
        // this callback comes before onCreate.
        MultiDex.install(this);
    }

    public PrivoTiaService getApiService() {
        if (apiService == null) {
            apiService = provideRetrofit(AppConstants.BASE_URL).create(PrivoTiaService.class);
        }
        return apiService;
    }

    private Retrofit provideRetrofit(String baseUrl) {
        // Lenient parsing lets Gson accept JSON that the strict reader would reject.
        Gson gson = new GsonBuilder().setLenient().create();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(provideOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    private OkHttpClient provideOkHttpClient() {
        try {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Cookies are kept in shared preferences, so a server session survives an app restart.
            builder.cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(getApplicationContext())));

            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            builder.interceptors().add(chain -> {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                return chain.proceed(requestBuilder.build());
            });
            return builder.build();
        } catch (Exception e) {
            // Any failure while building the client is rethrown unchecked, so it surfaces from
            // getApiService.
            throw new RuntimeException(e);
        }
    }
}
