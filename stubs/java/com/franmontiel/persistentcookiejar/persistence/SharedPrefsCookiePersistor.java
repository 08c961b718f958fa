// Stand-in for PersistentCookieJar (not served by any registry): keeps cookies in SharedPreferences across restarts.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    // Each value is the cookie in Set-Cookie form, read back against its own host.
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (String key : prefs.getAll().keySet()) {
            int start = key.indexOf("://") + 3;
            HttpUrl url = new HttpUrl.Builder().scheme(key.substring(0, start - 3))
                    .host(key.substring(start, key.indexOf('/', start))).build();
            // Unlike the library, which saves each cookie serialized and restores it as it was,
            // this stub saves Set-Cookie text and re-parses it, dropping any cookie Cookie.parse
            // rejects.
            Cookie cookie = Cookie.parse(url, prefs.getString(key, ""));
            if (cookie != null) cookies.add(cookie);
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(PersistentCookieJar.key(cookie), cookie.toString());
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(PersistentCookieJar.key(cookie));
        }
        editor.apply();
    }
}
