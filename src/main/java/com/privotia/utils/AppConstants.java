/*
 * Central store of the app's shared constants: backend URLs built from one host value, key strings
 * for stored values and request fields, tags, intent actions, a notification id, external-storage
 * paths and banner ad sizes. Besides the constants there is one mutable static field, activity,
 * which other code writes and the app-open ad code reads and clears. Everything else is fixed once
 * the class is loaded, including the storage paths, which are read from the device at class
 * initialisation.
 */
package com.privotia.utils;

import android.app.Activity;
import android.os.Environment;

public class AppConstants {
    // Scheme and host of the backend; the system property privotia.host overrides it (tests, the stub server).
    public static final String HOST = System.getProperty("privotia.host", "https://songhub.example");
    /**
     * Every derived URL below starts from HOST, which has no trailing slash, so each suffix
     * supplies its own; with HOST equal to H, BASE_URL is H + "/secure/" and MORE_TRACKS later
     * becomes H + "/secure/user/library/tracks".
     */
    public static final String BASE_URL = HOST + "/secure/";
    /**
     * A separate literal, not built from HOST, so overriding the host property changes the URLs
     * but leaves this value as it is.
     */
    public static final String DOMAIN = "songhub.example";
    /**
     * Image base without the /secure/ segment; appending DEFAULT_PLAYLIST_IMAGE, which has no
     * leading slash, gives H + "/client/assets/images/default/artist_small.jpg".
     */
    public static final String IMAGE_URL = HOST + "/";
    /**
     * MODEL_TRACK, MODEL_ALBUM and MODEL_ARTIST hold the same strings as SEGMENT_TRACK,
     * SEGMENT_ALBUM and SEGMENT_ARTIST below, so values from either group compare equal.
     */
    public static final String MODEL_TRACK = "track";
    public static final String MODEL_ALBUM = "album";
    public static final String MODEL_ARTIST = "artist";
    public static final String MODEL_MIXED_ARTIST = "mixedArtist";
    /**
     * Includes the leading dot, so it can be appended directly to a bare file name.
     */
    public static final String MP4_VIDEO = ".mp4";
    /**
     * Share bases end in a slash, so an id is appended directly; SHARE_TRACK + 42 gives H +
     * "/track/42".
     */
    public static final String SHARE_ALBUM = HOST + "/album/";
    public static final String SHARE_ARTIST = HOST + "/artist/";
    public static final String SHARE_TRACK = HOST + "/track/";
    public static final String SHARE_PLAYLISTS = HOST + "/playlists/";
    /**
     * Library endpoints sit under BASE_URL and so inside the /secure/ path, unlike the share links
     * above.
     */
    public static final String MORE_TRACKS =  BASE_URL+"user/library/tracks";
    public static final String MORE_ALBUMS =  BASE_URL+"user/library/albums";
    public static final String MORE_ARTISTS =  BASE_URL+"user/library/artists";

    public static final String DEFAULT_PLAYLIST_IMAGE = "client/assets/images/default/artist_small.jpg";

    /**
     * From here to the SEARCH group these are plain key strings; VALUE_PREFERENE is the only URL
     * among them.
     */
    public static final String THEME_MODE = "theme_mode";
    /**
     * The confirmation key is the new-password key plus "_confirmation", the same pattern PASSWORD
     * and PASSWORD_CONFIRMATION follow further down.
     */
    public static final String CURRENT_PASSWORD = "current_password";
    public static final String NEW_PASSWORD = "new_password";
    public static final String NEW_PASSWORD_CONFIRMATION = "new_password_confirmation";
    public static final String SEGMENT_ARTIST = "artist";
    public static final String SEGMENT_ALBUM = "album";
    public static final String SEGMENT_TRACK = "track";
    public static final String SEGMENT_PLAYLISTS = "playlists";
    /**
     * Scheme with its colon but without the two slashes.
     */
    public static final String HTTPS = "https:";
    public static final String TEXT_PLAIN = "text/plain";
    /**
     * One comma-separated value naming four artist extras; SEARCH_META below uses the same form.
     */
    public static final String ARTIST_META = "similar,genres,bio,bioImages";

    /**
     * Starts with ";" and ends with "=", so joining a cookie string, this constant and a session
     * value yields one string of the form a=b;victor_session=value.
     */
    public static final String VICTOR_SESSION = ";victor_session=";
    /**
     * XSRF_TOKEN_HEADER is the bare cookie name, while XSRF_TOKEN on the next line adds "=", which
     * fits prefix matching on "name=value" cookie text.
     */
    public static final String XSRF_TOKEN_HEADER = "XSRF-TOKEN";
    public static final String XSRF_TOKEN = "XSRF-TOKEN=";
    /**
     * Lower case; HTTP header names are case-insensitive, so a comparison against a received
     * header has to ignore case or receive it in this form.
     */
    public static final String SET_COOKIE = "set-cookie";
    public static final String BROADCAST_UPDATE = "update";
    public static final String TRACK_QUEUE = "track_queue";
    public static final String TRACK_DETAILS_PLAYER = "track_details_player";
    public static final String ALBUM_DETAILS_PLAYER = "album_details_player";
    public static final String ARTIST_DETAILS_PLAYER = "artist_details_player";
    public static final String ARTIST_RADIO_PLAYER = "artist_radio_player";
    public static final String TRACK_RADIO_PLAYER = "track_radio_player";
    public static final String MY_TRACKS_PLAYER = "my_tracks_player";
    public static final String MY_PLAYLIST_PLAYER = "my_playlist_player";
    public static final String CURRENT_TRACK = "current_track";
    public static final String LOCAL_BROADCAST = "local_broadcast";
    public static final String SETTING_ONCE_A_DAY = "setting_once_a_day";
    /**
     * Three value lists requested at once, named comma-separated in the last path segment.
     */
    public static final String VALUE_PREFERENE = BASE_URL+"value-lists/timezones,countries,localizations";
    public static final String LANDING_DATA = "landing_data";
    public static final String DESCRIPTION = "description";
    public static final String IS_LOGIN = "is_login";
    public static final String CURRENT_PLAYING_TRACK_ID = "current_playing_track_id";
    public static final String REPEAT_MODE = "repeat_mode";
    public static final String SHUFFLE_QUEUE = "shuffle_queue";
    public static final String SEARCH = "search";
    public static final String SEARCH_TRACK = "search_track";
    public static final String SEARCH_ALBUM = "search_album";
    public static final String SEARCH_ARTIST = "search_artist";
    public static final String SEARCH_ALL = "search_all";
    /**
     * Five model names in one comma-separated value.
     */
    public static final String SEARCH_META = "artist,album,track,user,playlist";
    /**
     * Kept as a String, ready to use as a parameter value without conversion.
     */
    public static final String SEARCH_LIMIT = "10";
    public static final String NAME = "name";
    public static final String PLAYLIST_MEDIA = "playlist_media";
    public static final String PLAYLIST_ID = "playlist_id";
    public static final String POSITION = "position";
    /**
     * The "tag_" prefix keeps these apart from the same words used as plain keys in this class,
     * such as TAG_ALBUM against SEGMENT_ALBUM.
     */
    public static final String TAG_ACCOUNT_SETTING = "tag_account_setting";
    public static final String TAG_TRACKS = "tag_tracks";
    public static final String TAG_HOME = "tag_home";
    public static final String TAG_MUSIC = "tag_music";
    public static final String TAG_ACCOUNT = "tag_account";
    public static final String TAG_GENRES = "tag_genres";
    public static final String TAG_ALBUM = "tag_album";
    public static final String TAG_PLAYLIST = "tag_playlist";
    public static final String TAG_ARTIST = "tag_artist";
    public static final String TAG_USER_PROFILE = "tag_user_profile";
    public static final String PUBLIC = "public";
    public static final String NEW_ALBUM = "new_album";
    public static final String PLAYLISTS = "playlists";
    public static final String EMAIL = "email";
    public static final String TITLE = "title";
    public static final String MESSAGE = "message";
    public static final String RESPONSE_SUCCESS = "success";
    public static final String TAG_ARTIST_RADIO = "tag_artist_radio";
    public static final String TAG_GENRE_ARTIST = "tag_genre_artist";
    public static final String TAG_SEARCH = "tag_search";
    public static final String TAG_ALBUM_DETAIL = "tag_album_detail";
    public static final String TAG_TRACK_DETAIL = "tag_track_detail";
    public static final String TAG_TRACK_RADIO = "tag_track_radio";
    public static final String FOLLOWERS = "followers";
    public static final String LIKES = "likes";
    public static final String LIKABLES = "likeables";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String REMEMBER = "remember";
    public static final String TIMEZONE = "timezone";
    public static final String COUNTRY = "country";
    public static final String PASSWORD = "password";
    public static final String PASSWORD_CONFIRMATION = "password_confirmation";
    public static final String METHOD = "_method";
    public static final String METHOD_PUT = "PUT";
    public static final String METHOD_DELETE = "DELETE";
    public static final String PLAY_VIDEO = "play_video";
    public static final String VIDEO_PATH = "video_path";
    public static final String IDS = "ids";
    public static final String TRACK_ID = "track_id";
    public static final String ALBUM_ID = "album_id";
    public static final String ARTIST_ID = "artist_id";
    public static final String ALBUM_NAME = "album_name";
    public static final String ARTIST_NAME = "artist_name";
    public static final String USER = "user";

    //Ads
    public static final String BANNER_ADS = "banner_ads";
    public static final String NATIVE_ADS = "native_ads";
    public static final String DIR_VICTOR_VIDEO = "victor_video";
    public static final String DIR_VICTOR_AUDIO = "victor_audio";
    public static final String VIDEO_INDEX = "video_index";
    public static final String TAPJOY_OFFERWALL = "offerwall_unit";

    public static final String LANGUAGE = "language";
    public static final String USER_COINS = "user_coins";
    public static final String PURCHASE_CODE = "purchase_code";
    public static final String API_TOKEM = "api_token";
    public static final String APP_VERSION = "app_version";
    /**
     * Holds the full Throwable.toString() form, class name included, so it only equals text that
     * carries the "java.lang.IllegalStateException: " prefix and not the bare message.
     */
    public static final String PARSE_ERROR = "java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING";
    public static final String WALK_THROUGH_DONE = "walk_through_done";
    public static final String IMAGE = "image";
    public static final String FILE = "file";
    public static final String DISK = "disk";
    public static final String DISK_PREFIX = "diskPrefix";
    public static final String DATA = "data";

    public static final String	USER_ID	= "user_id";
    /**
     * LIKABLE_ID and LIKABLE_TYPE hold "likeable_" values, matching the "likeables" value of
     * LIKABLES.
     */
    public static final String	LIKABLE_ID	= "likeable_id";
    public static final String	ITEM_TYPE	= "item_type";
    public static final String	ITEM_ID	= "item_id";
    public static final String	LIKABLE_TYPE	= "likeable_type";



    // Store Image file
    public static final String RootImagePath = Environment.getExternalStorageDirectory() + "/Victor/Image";
    /**
     * Both paths are computed once, when the class is first loaded, from the external storage
     * root; the leading dot in ".Image" marks this folder hidden on Unix-like file systems, unlike
     * the sibling folder in RootImagePath.
     */
    public static final String RootImagePathHide = Environment.getExternalStorageDirectory() + "/Victor/.Image";

    //ssl
    public static final String SSL = "SSL";
    /**
     * Mutable shared state: AppOpenManager.showAdIfAvailable shows an ad only while this holds a
     * HomeActivity, and sets it to null once the ad is on screen, so a later attempt waits until
     * something assigns it again.
     */
    public static Activity activity;

    /**
     * Intent action strings. All share the "com.privotia.action." prefix, which keeps them
     * distinct from other apps' actions.
     */
    public interface ACTION {
        /**
         * Interface fields are implicitly public, static and final, so these cannot be reassigned
         * even without those modifiers.
         */
        public static String MAIN_ACTION = "com.privotia.action.main";
        public static String INIT_ACTION = "com.privotia.action.init";
        public static String SEEK_ACTION = "com.privotia.action.seek";
        public static String PLAY_ACTION = "com.privotia.action.play";
        public static String PAUSE_ACTION = "com.privotia.action.pause";
        public static String STOP_ACTION = "com.privotia.action.stop";
        public static String STARTFOREGROUND_ACTION = "com.privotia.action.startforeground";
        public static String STOPFOREGROUND_ACTION = "com.privotia.action.stopforeground";
    }

    public interface NOTIFICATION_ID {
        /**
         * Implicitly static and final, like the ACTION fields.
         */
        public static int FOREGROUND_SERVICE = 1101;
    }

    /**
     * Sizes in density-independent pixels; AdSize takes width first, so BannerAdsViewHolder passes
     * BANNER_AD_WIDTH then BANNER_AD_HEIGHT, the reverse of the order declared here.
     */
    public static final int BANNER_AD_HEIGHT = 280;
    public static final int BANNER_AD_WIDTH = 336;
}
