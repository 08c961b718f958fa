// Stand-in for nabinbhandari's Android permissions library (not served by any registry): asks the platform for what is missing.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class Permissions {
    private static final AtomicInteger nextKey = new AtomicInteger();

    // The rationale and the dialog titles are not shown: the platform's own permission dialog asks.
    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        // The activity's result registry calls ActivityCompat.requestPermissions and hands back the answer.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        // Unlike the library, which opens its own activity and accepts any Context, this stub
        // casts to ComponentActivity and so throws ClassCastException for any other context.
        launcher.set(((ComponentActivity) context).getActivityResultRegistry().register(
                "permissions#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    ArrayList<String> denied = new ArrayList<>();
                    for (String permission : missing) {
                        if (!Boolean.TRUE.equals(result.get(permission))) denied.add(permission);
                    }
                    if (denied.isEmpty()) handler.onGranted();
                    else handler.onDenied(context, denied);
                }));
        launcher.get().launch(missing.toArray(new String[0]));
    }

    public static class Options {
        public Options setRationaleDialogTitle(String rationaleDialogTitle) {
            return this;
        }

        public Options setSettingsDialogTitle(String settingsDialogTitle) {
            return this;
        }
    }
}
