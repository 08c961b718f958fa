/*
 * Routes the user at launch and then closes itself. When no positive version code is stored, all
 * preferences are cleared and the installed version code is saved. The stored theme is applied and
 * the screen view is recorded. If the launch intent carries a data URI, its path gives an item
 * type and id, which are forwarded as extras. Either way the next screen is home when the
 * walkthrough flag is set, and the walkthrough otherwise.
 */
package com.privotia.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.privotia.prefrences.PreferenceUtil;
import com.privotia.utils.AppConstants;
import com.privotia.utils.CommonUtils;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stores this activity in a static field that other code can read.
        AppConstants.activity = this;

        int appVersionCode = PreferenceUtil.intPreference("app_version").get();
        // A stored value of zero or less means no version has been saved yet, so this branch runs
        // once until the preferences are cleared again.
        if (appVersionCode <= 0) {
            // Clearing comes first; otherwise the version code written below would be erased.
            PreferenceUtil.clearPreference();
            try {
                PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
                PreferenceUtil.intPreference("app_version").set(pInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        int theme = PreferenceUtil.intPreference("theme_mode", 0).get();
        // Mode 0 calls the two-argument overload with false; any other stored value calls the
        // one-argument overload.
        if (theme == 0)
            CommonUtils.changeTheme(this, false);
        else
            CommonUtils.changeTheme(this);

        CommonUtils.recordScreen(this, getClass().getSimpleName());

        // Both the intent and its data URI must be present to take the link path.
        if (getIntent() != null && getIntent().getData() != null) {
            checkIfCameFromLinkAndOpenScreen();
        } else {
            if (PreferenceUtil.booleanPreference("walk_through_done").get()) {
                startActivity(new Intent(MainActivity.this, HomeActivity.class));
            } else {
                startActivity(new Intent(MainActivity.this, WalkThroughActivity.class));
            }
            finish();
        }
    }

    private void checkIfCameFromLinkAndOpenScreen() {
        String id = null;
        String type = null;
        List<String> pathSegments = getIntent().getData().getPathSegments();
        // The type and the id are read; a name after them, as in /album/42/name, is optional.
        if (pathSegments != null && pathSegments.size() > 1) {
            // For /track/7, type is "track" and id is "7". A first segment outside the four known
            // words, such as /user/5, leaves both null. The type keeps the case used in the URI,
            // so /Album/3 gives "Album".
            if (!TextUtils.isEmpty(pathSegments.get(0))) {
                if (pathSegments.get(0).equalsIgnoreCase("album")) {
                    id = pathSegments.get(1);
                    type = pathSegments.get(0);
                } else if (pathSegments.get(0).equalsIgnoreCase("track")) {
                    id = pathSegments.get(1);
                    type = pathSegments.get(0);
                } else if (pathSegments.get(0).equalsIgnoreCase("artist")) {
                    id = pathSegments.get(1);
                    type = pathSegments.get(0);
                } else if (pathSegments.get(0).equalsIgnoreCase("playlists")) {
                    id = pathSegments.get(1);
                    type = pathSegments.get(0);
                }
            }
        }

        Intent intent = null;
        if (PreferenceUtil.booleanPreference("walk_through_done").get()) {
            intent = new Intent(MainActivity.this, HomeActivity.class);
        } else {
            intent = new Intent(MainActivity.this, WalkThroughActivity.class);
        }
        // The extras may be null when the path was not recognised, so the receiving screen gets
        // null for both keys.
        intent.putExtra("item_id", id);
        intent.putExtra("item_type", type);
        startActivity(intent);
        // Finishing removes this routing screen from the back stack, so pressing back does not
        // return to it.
        finish();
    }
}
