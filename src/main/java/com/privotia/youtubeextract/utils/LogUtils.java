package com.privotia.youtubeextract.utils;

// Logging is disabled; both methods do nothing.
public class LogUtils {

    /**
     * Both overloads ignore their argument, so call sites have no effect.
     */
    public static void log(String msg) {
    }

    public static void log(int msg) {
    }
}
