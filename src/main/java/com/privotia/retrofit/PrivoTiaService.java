/*
 * Retrofit interface declaring the backend's HTTP endpoints; each method yields a Call of the kind
 * that RetrofitCallHandler.makeCall enqueues. Relative paths resolve against the base URL set
 * where the interface is built, while @Url methods take a full URL from the caller. Several POSTs
 * require the XSRF token, passed by the caller as an x-xsrf-token header; RetrofitCallHandler
 * stores the latest token from set-cookie headers. Most bodies are HashMaps handed to the
 * configured converter, and responses are mapped onto the model classes.
 */
package com.privotia.retrofit;

import com.privotia.model.ArtistResponse;
import com.privotia.model.ArtistsDetails;
import com.privotia.model.ChannelContent;
import com.privotia.model.GenreArtist;
import com.privotia.model.Lyrics;
import com.privotia.model.MyLibrary;
import com.privotia.model.Playlist;
import com.privotia.model.PlaylistImage;
import com.privotia.model.RadioTracks;
import com.privotia.model.Search;
import com.privotia.model.SettingPreference;
import com.privotia.model.User;
import com.privotia.model.UserModel;
import com.privotia.model.UserProfile;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PrivoTiaService {
    @POST("auth/register")
    Call<User> register(@Body HashMap<String, Object> parameters);

    @POST("auth/login")
    Call<User> login(@Header("x-xsrf-token") String xsrftoken, @Body HashMap<String, Object> parameters);

    @POST("auth/logout")
    Call<User> logout(@Header("x-xsrf-token") String xsrftoken);

    @POST("auth/password/email")
    Call<User> forgotPassword(@Body HashMap<String, Object> parameters);

    /**
     * trackId fills the {trackId} segment; Retrofit URL-encodes path values, so an id containing
     * slashes cannot add path segments.
     */
    @POST("track/plays/{trackId}/log")
    Call<User> logTrack(@Header("x-xsrf-token") String xsrfToken, @Path("trackId") String trackId);

    @POST("users/{userId}/password/change")
    Call<UserModel.User> changePassword(@Header("x-xsrf-token") String xsrfToken, @Path("userId") String userId, @Body HashMap<String, Object> parameters);

    @POST("users/{userId}")
    Call<UserModel> updateUserProfile(@Header("x-xsrf-token") String xsrftoken, @Path("userId") String userId,@Body HashMap<String, Object> parameters);

    /**
     * Upload and delete share the users/{userId}/avatar path and differ only in the body: a
     * prebuilt RequestBody here, whose content type the caller sets, and a parameter map in
     * deleteProfilePicture.
     */
    @POST("users/{userId}/avatar")
    Call<UserProfile> uploadProfilePicture(@Header("x-xsrf-token") String xsrfToken, @Path("userId") String userId , @Body RequestBody requestBody);

    @POST("users/{userId}/avatar")
    Call<UserModel.User> deleteProfilePicture(@Header("x-xsrf-token") String xsrftoken, @Path("userId") String userId, @Body HashMap<String, Object> parameters);

    @GET("channel/genres")
    Call<ChannelContent> getGenres();

    @GET("channel/discover")
    Call<ChannelContent> getLandingPageData();

    @GET("channel/popular-albums")
    Call<ChannelContent> getPopularAlbums();

    @GET("channel/popular-tracks")
    Call<ChannelContent> getPopularTracks();

    @GET("channel/new-releases")
    Call<ChannelContent> getNewReleases();

    /**
     * The fixed returnContentOnly=true stays in the path and filter and page are appended after
     * it, e.g. channel/6?returnContentOnly=true&filter=x&page=2.
     */
    @GET("channel/6?returnContentOnly=true")
    Call<ArtistResponse> getMoreArtists(@Query("filter") String filter, @Query("page") String page);

    @GET
    Call<SettingPreference> getPreferenceValues(@Url String newUrl);

    @GET("channel/genre/")
    Call<GenreArtist> getGenreArtists(@Query("filter") String filter);

    /**
     * All three parameters are Strings, so limit is sent exactly as given; a null argument drops
     * that query parameter from the URL.
     */
    @GET("search")
    Call<Search> search(@Query("limit") String limit, @Query("types") String types, @Query("query") String query);

    /**
     * The autoUpdate and defaultRelations flags are fixed in the path string; with and top_tracks
     * are appended, and a null value leaves that key out.
     */
    @GET("artists/{artistId}?autoUpdate=true&defaultRelations=true")
    Call<ArtistsDetails> getArtistDetails(@Path("artistId") String artistId,@Query("with") String with, @Query("top_tracks") String topTracks);

    @GET("albums/{albumId}?autoUpdate=true&defaultRelations=true")
    Call<ArtistsDetails> getAlbumDetails(@Path("albumId") String albumId);

    @GET
    Call<ArtistsDetails> getAlbumWithTracks(@Url String nextPageUrl);

    @POST("playlists")
    Call<Playlist> createPlaylist(@Header("x-xsrf-token") String xsrfToken, @Body HashMap<String, Object> parameters);

    @GET("users/me/liked-tracks")
    Call<MyLibrary> getUserTracks();

    @GET("users/me/liked-albums")
    Call<MyLibrary> getUserAlbums();

    @GET("users/me/liked-artists")
    Call<MyLibrary> getUserArtists();

    @POST("users/me/add-to-library")
    Call<Playlist> likables(@Header("x-xsrf-token") String xsrftoken, @Body HashMap<String, Object> parameters);

    @GET("users/{userId}/playlists")
    Call<MyLibrary> getUserCreatedPlaylists(@Path("userId") String userId, @Query("page") String page);

    @GET
    Call<MyLibrary> getMyPlaylists(@Url String nextPageUrl);

    @GET
    Call<MyLibrary> getMyMoreTracks(@Url String nextPageUrl);

    @GET
    Call<MyLibrary> getMyMoreAlbums(@Url String nextPageUrl);

    @GET
    Call<MyLibrary> getMyMoreArtists(@Url String nextPageUrl);

    @GET
    Call<Playlist> getMyPlaylistDetails(@Url String nextPageUrl);

    /**
     * Track details reuse the MyLibrary shape, whose track field holds the single record.
     */
    @GET("tracks/{trackId}")
    Call<MyLibrary> getTrackDetails(@Path("trackId") String trackId);

    @POST("playlists/{playlistId}/tracks/add")
    Call<Playlist> addSongsToPlaylist(@Header("x-xsrf-token") String xsrftoken, @Path("playlistId") String playlistId, @Body HashMap<String, Object> parameters);

    /**
     * Posts to the same playlists path as createPlaylist; the two calls differ only in what the
     * parameter map holds.
     */
    @POST("playlists")
    Call<Playlist> deletePlaylist(@Header("x-xsrf-token") String xsrftoken, @Body HashMap<String, Object> parameters);

    /**
     * updatePlaylist and changePlaylistStatus hit the same path with the same signature, so the
     * body map decides which change happens.
     */
    @POST("playlists/{playlistId}")
    Call<Playlist> updatePlaylist(@Header("x-xsrf-token") String xsrftoken, @Path("playlistId") String playlistId, @Body HashMap<String, Object> parameters);

    @POST("playlists/{playlistId}")
    Call<Playlist> changePlaylistStatus(@Header("x-xsrf-token") String xsrftoken, @Path("playlistId") String playlistId, @Body HashMap<String, Object> parameters);

    @POST("uploads/images")
    Call<PlaylistImage> uploadPlaylistImage(@Header("x-xsrf-token") String xsrfToken, @Body RequestBody requestBody );

    @GET("radio/track/{trackId}")
    Call<RadioTracks> getRadioTracks(@Path("trackId") String trackId);

    @GET("radio/artist/{artistId}")
    Call<RadioTracks> getRadioArtistTracks(@Path("artistId") String artistId);

    /**
     * Returns the raw ResponseBody instead of a model, so the caller parses it and has to close
     * it; artist and track name travel as encoded path segments.
     */
    @GET("search/audio/{trackId}/{artist}/{trackName}")
    Call<ResponseBody> searchVideoOnYoutube(@Path("trackId") String trackId, @Path("artist") String artist, @Path("trackName") String trackNme);

    @GET("users/{userId}")
    Call<UserProfile> getUserDetails(@Path("userId") String userId);

    @GET("users/{userId}/liked-tracks")
    Call<MyLibrary> getUserLikedTracks(@Path("userId") String userId, @Query("page") String page);

    @GET("users/{userId}")
    Call<UserProfile> getUserProfile(@Path("userId") String userId);

    @GET("users/{userId}/followers")
    Call<MyLibrary> getUsersFollowers(@Path("userId") String userId, @Query("page") String page);

    @GET("users/{userId}/followed-users")
    Call<MyLibrary> getUsersFollowing(@Path("userId") String userId, @Query("page") String page);

    @GET("notifications")
    Call<MyLibrary> getNotifications(@Query("page") String page, @Query("perPage") String perPage);

    @GET("tracks/{trackId}/lyrics")
    Call<Lyrics> getTrackLyrics(@Path("trackId") String trackId);

}
