package com.privotia.utils;

import android.content.Context;

/**
 * Holds the application context for code that is handed none. App.onCreate sets it. The field is
 * public because CommonUtils.kt reads it as CommonsCore.context.
 */
public class CommonsCore {
    public static Context context;

    public static void init(Context context) {
        CommonsCore.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
