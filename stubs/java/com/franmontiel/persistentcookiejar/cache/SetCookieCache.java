// Stand-in for PersistentCookieJar (not served by any registry): the cookies of this run, in memory.
package com.franmontiel.persistentcookiejar.cache;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(PersistentCookieJar.key(cookie), cookie);
        }
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
