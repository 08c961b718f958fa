/*
 * Each factory returns a small wrapper bound to one key. Every get() or set() looks up the default
 * SharedPreferences again through CommonsCore's context, so CommonsCore.init has to run before the
 * first call, and no value is held between calls. Writes use apply(), which updates the in-memory
 * map at once and saves to disk later, so a get() right after a set() already sees the new value.
 * ObjectPreference turns a model into a JSON string under its key and back again, each time with a
 * new Gson instance.
 */
package com.privotia.prefrences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.privotia.model.ArtistsDetails;
import com.privotia.model.Search;
import com.privotia.model.UserModel;
import com.privotia.model.UserProfile;
import com.privotia.utils.CommonsCore;

/**
 * Typed access to the app's default SharedPreferences, the file CommonUtils also writes the track
 * queue to. Unset values read as 0, false or null. Models are stored as Gson JSON, so each get()
 * returns a fresh copy.
 */
public class PreferenceUtil {

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(CommonsCore.getContext());
    }

    public static IntPreference intPreference(String key) {
        return new IntPreference(key, 0);
    }

    public static IntPreference intPreference(String key, int defaultValue) {
        return new IntPreference(key, defaultValue);
    }

    public static BooleanPreference booleanPreference(String key) {
        return new BooleanPreference(key);
    }

    public static StringPreference stringPreference(String key) {
        return new StringPreference(key);
    }

    public static LongPreference longPreference(String key) {
        return new LongPreference(key);
    }

    public static ObjectPreference<UserModel> user() {
        return new ObjectPreference<>("user", UserModel.class);
    }

    public static ObjectPreference<UserProfile> userProfile() {
        return new ObjectPreference<>("user_profile", UserProfile.class);
    }

    public static ObjectPreference<ArtistsDetails> artistsDetails() {
        return new ObjectPreference<>("artists_details", ArtistsDetails.class);
    }

    public static ObjectPreference<Search> search() {
        return new ObjectPreference<>("search", Search.class);
    }

    /**
     * Clears the whole default file, not only the keys named here, so any value another class
     * stored there also reads back as its default afterwards.
     */
    public static void clearPreference() {
        preferences().edit().clear().apply();
    }

    public static class IntPreference {
        private final String key;
        private final int defaultValue;

        IntPreference(String key, int defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        /**
         * Returns the default the wrapper was built with when the key is absent; for example,
         * intPreference("theme_mode") gives 0 until it is set. A key that holds a value of another
         * type makes SharedPreferences throw ClassCastException.
         */
        public int get() {
            return preferences().getInt(key, defaultValue);
        }

        public void set(int value) {
            preferences().edit().putInt(key, value).apply();
        }
    }

    public static class BooleanPreference {
        private final String key;

        BooleanPreference(String key) {
            this.key = key;
        }

        public boolean get() {
            return preferences().getBoolean(key, false);
        }

        public void set(boolean value) {
            preferences().edit().putBoolean(key, value).apply();
        }
    }

    public static class StringPreference {
        private final String key;

        StringPreference(String key) {
            this.key = key;
        }

        public String get() {
            return preferences().getString(key, null);
        }

        /**
         * A null value removes the key.
         */
        public void set(String value) {
            preferences().edit().putString(key, value).apply();
        }
    }

    public static class LongPreference {
        private final String key;

        LongPreference(String key) {
            this.key = key;
        }

        public long get() {
            return preferences().getLong(key, 0);
        }

        public void set(long value) {
            preferences().edit().putLong(key, value).apply();
        }
    }

    public static class ObjectPreference<T> {
        private final String key;
        private final Class<T> type;

        ObjectPreference(String key, Class<T> type) {
            this.key = key;
            this.type = type;
        }

        public T get() {
            String json = preferences().getString(key, null);
            // An absent key yields null. Otherwise Gson builds a new object from the JSON, so
            // changes to the returned object are not stored until set() is called with it.
            return json == null ? null : new Gson().fromJson(json, type);
        }

        public void set(T value) {
            // A null value stores null, which removes the key, so a later get() returns null. Gson
            // by default leaves null fields out of the JSON, so those fields come back null after
            // reading.
            preferences().edit().putString(key, value == null ? null : new Gson().toJson(value)).apply();
        }
    }
}
