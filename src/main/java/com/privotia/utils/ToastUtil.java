/*
 * Static helpers that show a short or long Toast, from text or a string resource, using the
 * context returned by CommonsCore.getContext().
 */
package com.privotia.utils;

import android.widget.Toast;

public class ToastUtil {
    public static void showToast(String msg) {
        Toast.makeText(CommonsCore.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * stringId is a string resource id, which Toast.makeText resolves to text.
     */
    public static void showToast(int stringId) {
        Toast.makeText(CommonsCore.getContext(), stringId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(CommonsCore.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(int stringId) {
        Toast.makeText(CommonsCore.getContext(), stringId, Toast.LENGTH_LONG).show();
    }
}
