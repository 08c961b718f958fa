/*
 * Glide app module that makes Glide fetch GlideUrl models as InputStreams through an OkHttp client
 * instead of its default network loader.
 */
package com.privotia.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@com.bumptech.glide.annotation.GlideModule
public class UnsafeOkHttpGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // A default-configured client, built when Glide registers components.
        OkHttpClient okHttpClient = new OkHttpClient();
        // replace removes existing GlideUrl-to-InputStream loaders, so every such load goes
        // through this factory.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
