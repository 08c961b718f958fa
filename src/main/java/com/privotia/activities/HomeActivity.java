/*
 * Single activity that swaps every screen inside nav_host_fragment, drives an embedded YouTube
 * player from a track queue and opens the option and playlist popups. A track tap goes through
 * checkAndResetPlayerPreferences, which records which screen owns the player, then
 * checkForVideoAvailableAndPlay, which filters that screen's list into trackQueue and calls
 * playTrack. playTrack stores the current track in CommonUtils, asks the API for a matching video
 * id, and loadVideo hands that id to the player once both the id and the ready player exist, in
 * either order. Playback state is shared through trackQueue, isAppStartUp,
 * CommonUtils.currentTrack and the "shuffle_queue" and "repeat_mode" preferences. The popups share
 * optionsPopup, playlistTrackIds and playlistImage, and onActivityResult routes a gallery pick
 * into the open playlist form.
 */
package com.privotia.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.privotia.App;
import com.privotia.R;
import com.privotia.databinding.ActivityHomeBinding;
import com.privotia.fragment.AccountFragment;
import com.privotia.fragment.AlbumDetailFragment;
import com.privotia.fragment.ArtistDetailFragment;
import com.privotia.fragment.ArtistRadioFragment;
import com.privotia.fragment.HomeFragment;
import com.privotia.fragment.MyMusicFragment;
import com.privotia.fragment.PlaylistDetailsFragment;
import com.privotia.fragment.SearchFragment;
import com.privotia.fragment.TrackDetailsFragment;
import com.privotia.fragment.TracksRadioFragment;
import com.privotia.model.ChannelContent;
import com.privotia.model.Playlist;
import com.privotia.model.UserModel;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.PrivoTiaService;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.AppConstants;
import com.privotia.utils.CacheVideoTask;
import com.privotia.utils.CommonAdapter;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.GlideApp;
import com.privotia.utils.MyImageVideoPicker;
import com.privotia.utils.YTUrlFetcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Hosts every screen in nav_host_fragment, the bottom navigation and the YouTube player panel with
 * its queue. The track, album and artist option popups are shown from here too.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Null until the player view reports onReady; every control checks it before calling into it.
     */
    public YouTubePlayer youTubePlayer;
    /**
     * Last state from onStateChange, null before the first report; play/pause treats null as not
     * playing and so calls play.
     */
    public PlayerConstants.PlayerState currentPlayerState;
    /**
     * True until the user starts a play. While true, a track is only cued, not played or logged.
     */
    public boolean isAppStartUp = true;

    /**
     * Set first thing in onCreate; every other method reads views through it.
     */
    ActivityHomeBinding homeBinding;
    /**
     * Rows shown in the queue panel and stepped through by next and previous;
     * checkForVideoAvailableAndPlay replaces it, addToQueue appends to it, and each change is
     * copied to CommonUtils.setTrackQueue.
     */
    ArrayList<ChannelContent.Data> trackQueue = new ArrayList<>();
    /**
     * Created in setPlayer, so it exists before onCreate restores the last track.
     */
    CommonAdapter queueAdapter;
    /**
     * Id of the latest looked-up video; loadVideo does nothing until both this and youTubePlayer
     * are set.
     */
    String videoId;
    /**
     * Playback position in seconds from onCurrentSecond, reset to 0 on each track change;
     * playPrevious compares it with 3.
     */
    float currentSecond;
    /**
     * Holds only Home, Search or Music; the Account item never lands here, so it is the tab to
     * return to when the account sheet closes.
     */
    int selectedTab = R.id.navigation_home;
    /**
     * One options popup is kept so a new one can dismiss the old; createPlaylistPopup being shown
     * decides where a gallery result goes.
     */
    PopupWindow optionsPopup, addToPlaylistPopup, createPlaylistPopup;
    ImageView playlistImageView;
    /**
     * Image of the playlist form: starts as the edited playlist's image or null, is replaced by
     * the uploaded URL, and is read when Create is tapped.
     */
    String playlistImage;
    /**
     * Ids of the tracks being added, set by showAddToPlaylist and read later either by a playlist
     * row tap or by createPlaylist once a new playlist exists.
     */
    ArrayList<Integer> playlistTrackIds = new ArrayList<>();

    /**
     * Callback for results that arrive later, such as API bodies or a looked-up video id.
     */
    interface OnResultListener<T> {
        void onResult(T result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before HomeFragment asks AppOpenManager to show its ad.
        AppConstants.activity = this;
        // The binding must exist before any set-up below touches a view.
        homeBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        CommonUtils.recordScreen(this, getClass().getSimpleName());
        // setPlayer must run before the track restore further down, because
        // checkForVideoAvailableAndPlay refreshes queueAdapter, which setPlayer creates.
        setPlayer();
        setPlayerControls();
        setBottomNavigation();
        loadBannerAd();
        // The coin count is read once here and not refreshed by this activity.
        homeBinding.tvUserCoinsBottom.setText(String.valueOf(PreferenceUtil.intPreference("user_coins").get()));

        // Only a fresh start sets Home and opens a linked item; after recreation the fragment
        // manager already restores the screens, and a link would otherwise open again on every
        // rotation.
        if (savedInstanceState == null) {
            setRootFragment("tag_home", new HomeFragment());
            openLinkedItem();
        } else {
            // Restored so reselect checks and Back handling match the screen the fragment manager
            // brought back.
            selectedTab = savedInstanceState.getInt("selected_tab", R.id.navigation_home);
        }
        // The last track comes back cued in the player, with its saved queue.
        ChannelContent.Data track = CommonUtils.currentTrack();
        if (track != null) {
            // isAppStartUp is still true here, so this only cues the video and does not log it.
            checkForVideoAvailableAndPlay(track, CommonUtils.getTrackQueue());
        } else {
            // With nothing to show the panel stays hidden; the first playTrack brings it up
            // collapsed.
            homeBinding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when savedInstanceState is not null.
        outState.putInt("selected_tab", selectedTab);
    }

    /**
     * A link's item opens above Home, so Back returns to Home.
     */
    private void openLinkedItem() {
        String itemId = getIntent().getStringExtra("item_id");
        String itemType = getIntent().getStringExtra("item_type");
        // Both extras are needed; if either is missing or empty the user just stays on Home.
        if (TextUtils.isEmpty(itemId) || TextUtils.isEmpty(itemType)) return;
        if (itemType.equalsIgnoreCase("album")) {
            showAlbumDetailsFragment(itemId, "");
        } else if (itemType.equalsIgnoreCase("track")) {
            // Track and playlist links have no helper, so their arguments go through openFragment
            // directly.
            openFragment("tag_track_detail", new TrackDetailsFragment(), "track_id", itemId);
        } else if (itemType.equalsIgnoreCase("artist")) {
            // Links carry no name, so an empty name is passed and the screen has only the id to go
            // on.
            showArtistFragment(itemId, "");
        } else if (itemType.equalsIgnoreCase("playlists")) {
            openFragment("tag_playlist", new PlaylistDetailsFragment(), "playlist_id", itemId);
        }
    }

    private PrivoTiaService apiService() {
        // The API client comes from the Application, so every screen shares it.
        return ((App) getApplication()).getApiService();
    }

    private String xsrfToken() {
        // The stored token is percent-decoded before use, e.g. "%3D" becomes "=".
        return Uri.decode(PreferenceUtil.stringPreference("XSRF-TOKEN").get());
    }

    private boolean isLoggedIn() {
        // A stored user means logged in; otherwise this also sends the user to login, so callers
        // only need to return on false.
        if (PreferenceUtil.user().get() != null) return true;
        CommonUtils.redirectToLogin(this);
        return false;
    }

    private void sendLocalBroadcast(String extra) {
        // All local broadcasts share one action; receivers tell them apart by which boolean extra
        // is present, such as "play_video" or "update".
        Intent intent = new Intent("local_broadcast");
        intent.putExtra(extra, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Runs call and hands a successful body to listener. Anything else shows failMessage, or the
     * error's text; a failMessage of 0 keeps quiet.
     */
    private <T> void makeCall(Call<T> call, boolean isShowLoader, int failMessage, OnResultListener<T> listener) {
        // isShowLoader is passed through to RetrofitCallHandler unchanged.
        new RetrofitCallHandler<T>(this).makeCall(call, isShowLoader, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object response) {
                // The handler reports an untyped Object, so it is cast back to the Response of the
                // call that was made.
                Response<T> response1 = (Response<T>) response;
                // A successful response with a null body counts as a failure and never reaches the
                // listener.
                if (response1.isSuccessful() && response1.body() != null) listener.onResult(response1.body());
                else if (failMessage != 0) CommonUtils.showSnackBar(HomeActivity.this, getString(failMessage));
            }

            @Override
            public void onError(String error) {
                // The error text passes through getValidString before it is shown.
                if (failMessage != 0) CommonUtils.showSnackBar(HomeActivity.this, CommonUtils.getValidString(error));
            }
        });
    }

    // Navigation

    private void setBottomNavigation() {
        homeBinding.navView.setOnNavigationItemSelectedListener(item -> {
            // Account opens as a bottom sheet over the current screen and does not change
            // selectedTab or the back stack.
            if (item.getItemId() == R.id.navigation_account) {
                AccountFragment accountFragment = AccountFragment.newInstance();
                // The sheet covers the current screen; once it closes, the tab it came from is
                // selected again.
                accountFragment.setOnDismissListener(this, () -> homeBinding.navView.setSelectedItemId(selectedTab));
                accountFragment.show(getSupportFragmentManager(), "tag_account");
                return true;
            }
            // Tapping the tab already shown does nothing, which keeps its back stack.
            if (item.getItemId() == selectedTab) return true;
            // Updated before the swap, so onBackPressed and onSaveInstanceState see the new tab.
            selectedTab = item.getItemId();
            if (selectedTab == R.id.navigation_search) {
                setRootFragment("tag_search", new SearchFragment());
            } else if (selectedTab == R.id.navigation_music) {
                setRootFragment("tag_music", new MyMusicFragment());
            } else {
                setRootFragment("tag_home", new HomeFragment());
            }
            return true;
        });
    }

    /**
     * A tab's first screen replaces everything, so the back stack starts empty under it.
     */
    private void setRootFragment(String tag, Fragment fragment) {
        // Pops every back stack entry; the pop is queued before the replace below, so the new root
        // ends up with an empty stack under it.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment, tag).commit();
    }

    public void showFragment(String tag, Fragment fragment) {
        // Collapses the full player first so the new screen is not hidden behind it.
        if (homeBinding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED)
            homeBinding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        // Unlike setRootFragment, this screen goes on the back stack under its tag, so Back
        // returns to the one it replaced.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment, tag).addToBackStack(tag).commit();
    }

    /**
     * Shows fragment with String arguments given as key, value pairs.
     */
    private void openFragment(String tag, Fragment fragment, String... keyValues) {
        Bundle bundle = new Bundle();
        // Reads pairs while a value exists after the key; with five strings, pairs (0,1) and (2,3)
        // are stored and the fifth is dropped.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        // Arguments are attached before the transaction, so the fragment has them when it is
        // created.
        fragment.setArguments(bundle);
        showFragment(tag, fragment);
    }

    public void showAlbumDetailsFragment(String albumId, String albumName) {
        // Both values are stored as strings under album_id and album_name.
        openFragment("tag_album_detail", new AlbumDetailFragment(), "album_id", albumId, "album_name", albumName);
    }

    public void showArtistFragment(String artistId, String artistName) {
        openFragment("tag_artist", new ArtistDetailFragment(), "artist_id", artistId, "artist_name", artistName);
    }

    public void goToTrackRadio(ChannelContent.Data track) {
        // The id is passed as a string, as openFragment stores only strings.
        openFragment("tag_track_radio", new TracksRadioFragment(), "track_id", String.valueOf(track.getId()));
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded player, then on an empty back stack outside Home
        // switches to Home, and only otherwise pops a screen or leaves.
        if (homeBinding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            homeBinding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0 && selectedTab != R.id.navigation_home) {
            // Selecting the item runs the navigation listener, which replaces the screen with a
            // fresh HomeFragment.
            homeBinding.navView.setSelectedItemId(R.id.navigation_home);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The gallery picker is started from this activity, so its result (111) lands here. It goes to
     * the playlist form when that is open, otherwise to the fragments on screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result that arrives while the playlist form is showing is used here.
        if (requestCode == MyImageVideoPicker.PICK_IMAGE && createPlaylistPopup != null && createPlaylistPopup.isShowing()) {
            // A cancelled pick or a result with no URI leaves the form as it is.
            if (resultCode == RESULT_OK && data != null && data.getData() != null)
                uploadPlaylistImage(MyImageVideoPicker.copyFileToInternalStorage(this, data.getData()));
            // Returns so no fragment also acts on this pick.
            return;
        }
        // Any other result goes to every fragment in the manager, so each must check requestCode
        // for itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void loadBannerAd() {
        // Size and unit id must both be set before loadAd; a fixed 320x50 dp banner is used.
        homeBinding.bannerAd.setAdSize(new AdSize(320, 50));
        homeBinding.bannerAd.setAdUnitId(CommonUtils.getBannerAdsId());
        homeBinding.bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Only a loaded ad makes its container visible.
                homeBinding.bannerAdsView.setVisibility(View.VISIBLE);
            }
        });
        homeBinding.bannerAd.loadAd(new AdRequest.Builder().build());
    }

    // Player

    private void setPlayer() {
        // Lets the player view follow the activity's lifecycle.
        getLifecycle().addObserver(homeBinding.youtubeLayout);
        homeBinding.youtubeLayout.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer player) {
                youTubePlayer = player;
                // Covers the case where the video id arrived before the player was ready.
                loadVideo();
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer player, @NonNull PlayerConstants.PlayerState state) {
                currentPlayerState = state;
                // While buffering the play/pause icons are swapped for the loading spinners.
                showLoaders(state == PlayerConstants.PlayerState.BUFFERING);
                // Any state other than PLAYING shows the play icon, including paused, ended and
                // unstarted.
                int icon = state == PlayerConstants.PlayerState.PLAYING ? R.drawable.ic_drawable_pause : R.drawable.ic_drawable_play;
                homeBinding.icPlayPause.setImageResource(icon);
                homeBinding.icPlayerPlayPause.setImageResource(icon);
                // auto is true here, so repeat-one replays the track instead of moving on.
                if (state == PlayerConstants.PlayerState.ENDED) playNext(true);
                // Receivers of the local broadcast hear about every state change.
                sendLocalBroadcast("play_video");
            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer player, float second) {
                currentSecond = second;
                // Progress is in whole seconds to match the max set by setDuration; 83.7 seconds
                // shows as 83.
                homeBinding.seekbar.setProgress((int) second);
                homeBinding.playerSeekbar.setProgress((int) second);
                homeBinding.tvDuration.setText(CommonUtils.getDurationStringForSeekbar((int) second));
            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer player, float duration) {
                // The player's own length replaces the catalogue duration set in setPlayerViews.
                setDuration((int) duration);
            }
        });

        homeBinding.rlTracks.setLayoutManager(new LinearLayoutManager(this));
        queueAdapter = new CommonAdapter(trackQueue, R.layout.item_tracks, new CommonAdapter.OnViewBindWithLongListener() {
            @Override
            public void bindView(View view, int position, int type, Object object) {
                ChannelContent.Data data = (ChannelContent.Data) object;
                // Read for each row so the row of the track now playing is coloured green.
                ChannelContent.Data current = CommonUtils.currentTrack();
                // Queue rows hide the album column of the shared track row layout.
                view.findViewById(R.id.llAlbum).setVisibility(View.GONE);
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                tvTitle.setText(CommonUtils.getValidString(data.getName()));
                tvTitle.setTextColor(ContextCompat.getColor(HomeActivity.this, current != null && current.getId() == data.getId() ? R.color.app_green : R.color.color_main));
                ((TextView) view.findViewById(R.id.tvArtist)).setText(artistNames(data));
                // Cache and radio from a queue row act on that row's track, not the current one.
                view.findViewById(R.id.trackCache).setOnClickListener(v -> cacheTrack(data));
                view.findViewById(R.id.trackRadio).setOnClickListener(v -> goToTrackRadio(data));
            }

            @Override
            public void onHolderClick(int position, Object object) {
                // Plays within the queue, so the screen that owns the queue stays its owner.
                isAppStartUp = false;
                // Calls playTrack, not checkForVideoAvailableAndPlay, so the queue and its owner
                // stay as they were.
                playTrack((ChannelContent.Data) object);
            }

            @Override
            public void onHolderLongClick(int position, Object object) {
            }
        });
        homeBinding.rlTracks.setAdapter(queueAdapter);
    }

    private void setPlayerControls() {
        View.OnClickListener playPause = v -> {
            // Taps before the player is ready are ignored.
            if (youTubePlayer == null) return;
            // Any play/pause tap ends start-up mode, so later tracks load playing and are logged.
            isAppStartUp = false;
            if (currentPlayerState == PlayerConstants.PlayerState.PLAYING) youTubePlayer.pause();
            else youTubePlayer.play();
        };
        homeBinding.llPlayPause.setOnClickListener(playPause);
        homeBinding.llPlayerPlayPause.setOnClickListener(playPause);
        // The mini bar and the full player share the same handlers.
        homeBinding.llNext.setOnClickListener(v -> playNext(false));
        homeBinding.llPlayerNext.setOnClickListener(v -> playNext(false));
        homeBinding.llPrev.setOnClickListener(v -> playPrevious());
        homeBinding.llPlayerPrev.setOnClickListener(v -> playPrevious());
        // Tapping the mini bar opens the full player.
        homeBinding.llPlayer.setOnClickListener(v -> homeBinding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED));
        homeBinding.llUp.setOnClickListener(v -> homeBinding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED));
        homeBinding.llDown.setOnClickListener(v -> homeBinding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED));
        homeBinding.slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // The mini bar is hidden while the full player fills the panel, and shown in every
                // other state.
                homeBinding.llPlayer.setVisibility(newState == SlidingUpPanelLayout.PanelState.EXPANDED ? View.GONE : View.VISIBLE);
            }
        });
        homeBinding.llPlaylist.setOnClickListener(v -> {
            // Toggles between the queue list and the player view inside the expanded panel.
            boolean showQueue = homeBinding.llPlayListView.getVisibility() != View.VISIBLE;
            homeBinding.llPlayListView.setVisibility(showQueue ? View.VISIBLE : View.GONE);
            homeBinding.llPlayerView.setVisibility(showQueue ? View.GONE : View.VISIBLE);
        });
        homeBinding.llPlayerShuffle.setOnClickListener(v -> {
            // Only the stored flag changes; playNext reads it each time it picks a track.
            PreferenceUtil.booleanPreference("shuffle_queue").set(!PreferenceUtil.booleanPreference("shuffle_queue").get());
            setShuffleRepeatIcons();
        });
        // Repeat cycles off (0), all (1), one (2).
        homeBinding.llPlayerRepeat.setOnClickListener(v -> {
            // Mode 2 plus 1 wraps to 0 by the modulo, so three taps return to off.
            PreferenceUtil.intPreference("repeat_mode").set((PreferenceUtil.intPreference("repeat_mode").get() + 1) % 3);
            setShuffleRepeatIcons();
        });
        homeBinding.playerSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only on release; the progress is in seconds because the bar's max was set
                // in seconds.
                if (youTubePlayer != null) youTubePlayer.seekTo(seekBar.getProgress());
            }
        });
        homeBinding.icLike.setOnClickListener(v -> {
            ChannelContent.Data track = CommonUtils.currentTrack();
            // Needs a current track and a logged-in user; a tap on an already liked track does
            // nothing.
            if (track != null && isLoggedIn() && !isLiked(track)) saveToMyMusic(track.getId(), "track");
        });
        homeBinding.icOptions.setOnClickListener(v -> {
            if (CommonUtils.currentTrack() != null) showTrackOptions(homeBinding.icOptions, CommonUtils.currentTrack());
        });
        // Sets the icon colours from the stored preferences at start-up.
        setShuffleRepeatIcons();
    }

    /**
     * Grey is off. Green is shuffle on or repeat all; repeat one takes the main text colour.
     */
    private void setShuffleRepeatIcons() {
        homeBinding.icPlayerShuffle.setColorFilter(ContextCompat.getColor(this, PreferenceUtil.booleanPreference("shuffle_queue").get() ? R.color.app_green : R.color.main_grey));
        // Values read are 0, 1 or 2, as set by the repeat button's cycle.
        int repeatMode = PreferenceUtil.intPreference("repeat_mode").get();
        homeBinding.icPlayerRepeat.setColorFilter(ContextCompat.getColor(this, repeatMode == 0 ? R.color.main_grey : repeatMode == 1 ? R.color.app_green : R.color.color_main));
    }

    private void showLoaders(boolean show) {
        homeBinding.ivLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        homeBinding.ivPlayerLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        homeBinding.icPlayPause.setVisibility(show ? View.GONE : View.VISIBLE);
        homeBinding.icPlayerPlayPause.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private boolean isLiked(ChannelContent.Data track) {
        UserModel user = PreferenceUtil.user().get();
        // Liked means the track id, as a string, is in the stored user's app tracks list; no
        // stored user or list means not liked.
        return user != null && user.getAppTracks() != null && user.getAppTracks().contains(String.valueOf(track.getId()));
    }

    private String artistNames(ChannelContent.Data data) {
        // A track without artists shows an empty artist line.
        return data.getArtists() == null ? "" : CommonUtils.getArtistsNamesNew(data.getArtists());
    }

    /**
     * Keeps only playable tracks: no loading rows, ad rows or album headers.
     */
    private ArrayList<ChannelContent.Data> tracksOnly(List<ChannelContent.Data> list) {
        ArrayList<ChannelContent.Data> tracks = new ArrayList<>();
        if (list == null) return tracks;
        for (ChannelContent.Data data : list) {
            // Null entries get an empty type here but are dropped by the null check below; the
            // type match ignores case.
            String modelType = data == null ? "" : CommonUtils.getValidString(data.getModel_type());
            // For [track A, ad row, album row, null, track B] the result is [track A, track B].
            if (data != null && !modelType.equalsIgnoreCase("native_ads") && !modelType.equalsIgnoreCase("album"))
                tracks.add(data);
        }
        return tracks;
    }

    private int queueIndex(ChannelContent.Data track) {
        // Matches by id and returns the first copy, so with a track queued twice, next and
        // previous step from the earlier copy.
        for (int i = 0; i < trackQueue.size(); i++) {
            if (trackQueue.get(i).getId() == track.getId()) return i;
        }
        // -1 when the track is not in the queue; callers treat that as before the first row.
        return -1;
    }

    /**
     * A tap on a track row: the row's screen (if any) becomes the owner of the player, then its
     * list becomes the queue.
     */
    public void checkAndResetPlayerPreferences(ChannelContent.Data track, ArrayList<ChannelContent.Data> list, String playerItemId, String playerItemType) {
        // The old owner is cleared first so only the new one stays stored; playerItemType must not
        // be null.
        CommonUtils.clearPlayerPreference();
        // The my-tracks list has no id, so it is stored as a boolean flag; any other type stores
        // the id under the type as key, and an empty type leaves no owner.
        if (playerItemType.equalsIgnoreCase("my_tracks_player")) {
            PreferenceUtil.booleanPreference(playerItemType).set(true);
        } else if (!TextUtils.isEmpty(playerItemType)) {
            PreferenceUtil.stringPreference(playerItemType).set(playerItemId);
        }
        checkForVideoAvailableAndPlay(track, list);
    }

    /**
     * Makes list the queue and plays track from it. The caller has already set the owner of the
     * player.
     */
    public void checkForVideoAvailableAndPlay(ChannelContent.Data track, ArrayList<ChannelContent.Data> list) {
        // The queue becomes a new filtered list rather than an edited one.
        trackQueue = tracksOnly(list);
        // A track missing from the list, for example one the filter dropped, is put first so
        // queueIndex can find it.
        if (queueIndex(track) < 0) trackQueue.add(0, track);
        CommonUtils.setTrackQueue(trackQueue);
        // The adapter is given the new list, since trackQueue now points at a different object.
        queueAdapter.doReferesh(trackQueue);
        playTrack(track);
    }

    private void playTrack(ChannelContent.Data track) {
        // Stored before the lookup so the callback below can tell whether this is still the
        // current track.
        CommonUtils.currentTrack(track);
        setPlayerViews(track);
        // The first track played brings the hidden panel up collapsed; an expanded panel is left
        // as it is.
        if (homeBinding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN)
            homeBinding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        // Sent now, before the video id is known, so screens see the new current track straight
        // away.
        sendLocalBroadcast("play_video");
        fetchVideoId(track, id -> {
            // A later track may have been chosen while this one was looked up.
            ChannelContent.Data current = CommonUtils.currentTrack();
            if (current == null || current.getId() != track.getId()) return;
            PreferenceUtil.stringPreference("current_playing_track_id").set(id);
            // Only plays the user started are logged; the restored track at start-up is not.
            if (!isAppStartUp) logTrack(track);
            videoId = id;
            loadVideo();
        });
    }

    /**
     * Hands the looked-up video to the player once both exist.
     */
    private void loadVideo() {
        // Called both from onReady and after a lookup; whichever comes second loads the video.
        if (youTubePlayer == null || videoId == null) return;
        // Cueing shows the video paused; loadVideo starts playing at once.
        if (isAppStartUp) youTubePlayer.cueVideo(videoId, 0f);
        else youTubePlayer.loadVideo(videoId, 0f);
    }

    private void setPlayerViews(ChannelContent.Data track) {
        homeBinding.tvSongTitle.setText(CommonUtils.getValidString(track.getName()));
        homeBinding.tvPlayerSongTitle.setText(CommonUtils.getValidString(track.getName()));
        homeBinding.tvSongSingers.setText(artistNames(track));
        homeBinding.tvPlayerSongSingers.setText(artistNames(track));
        // Artist ids in the same order as track.getArtists(), so each name in the player can open
        // its artist.
        List<String> artistIds = new ArrayList<>();
        if (track.getArtists() != null) {
            for (ChannelContent.Data artist : track.getArtists()) {
                artistIds.add(String.valueOf(artist.getId()));
            }
        }
        CommonUtils.manageClick(this, homeBinding.tvPlayerSongSingers, artistIds);
        // Green when the track is in the stored user's liked list, grey otherwise.
        homeBinding.icLike.setColorFilter(ContextCompat.getColor(this, isLiked(track) ? R.color.app_green : R.color.main_grey));
        homeBinding.seekbar.setProgress(0);
        homeBinding.playerSeekbar.setProgress(0);
        homeBinding.tvDuration.setText(CommonUtils.getDurationStringForSeekbar(0));
        // Reset so playPrevious does not apply the last track's position to this one.
        currentSecond = 0;
        // The catalogue duration is in milliseconds, e.g. 215000 gives 215 seconds;
        // onVideoDuration replaces it once the player reports.
        setDuration(track.getDuration() / 1000);
        // Redraws all rows so the highlight moves to the new current track.
        queueAdapter.notifyDataSetChanged();
    }

    /**
     * The track's length in seconds, from the catalogue until the player reports it.
     */
    private void setDuration(int seconds) {
        // Both seekbars count in seconds, matching the progress set from onCurrentSecond.
        homeBinding.seekbar.setMax(seconds);
        homeBinding.playerSeekbar.setMax(seconds);
        homeBinding.tvDurationTotal.setText(CommonUtils.getDurationStringForSeekbar(seconds));
    }

    /**
     * auto is true when the last track ended by itself; only then does repeat-one replay it.
     */
    private void playNext(boolean auto) {
        ChannelContent.Data current = CommonUtils.currentTrack();
        // Nothing happens without a current track or with an empty queue.
        if (current == null || trackQueue.isEmpty()) return;
        // -1 when the current track is not in the queue.
        int index = queueIndex(current);
        int repeatMode = PreferenceUtil.intPreference("repeat_mode").get();
        int next;
        if (auto && repeatMode == 2) {
            // Replays the same row; an index of -1 becomes row 0.
            next = Math.max(index, 0);
        } else if (PreferenceUtil.booleanPreference("shuffle_queue").get() && trackQueue.size() > 1) {
            do {
                next = new Random().nextInt(trackQueue.size());
            } while (next == index);
        } else if (index + 1 < trackQueue.size()) {
            // In order: with five rows, index 2 gives 3, while index 4 falls through to the repeat
            // check.
            next = index + 1;
        } else if (repeatMode == 1) {
            // Repeat-all wraps from the last row back to the first.
            next = 0;
        } else {
            // At the end of the queue with repeat off, playback just stops after the last track.
            return;
        }
        // Automatic advances also leave start-up mode, so the next track plays and is logged.
        isAppStartUp = false;
        playTrack(trackQueue.get(next));
    }

    /**
     * Restarts the track when it has played over 3 seconds or is the first; otherwise plays the
     * one before it.
     */
    private void playPrevious() {
        ChannelContent.Data current = CommonUtils.currentTrack();
        if (current == null) return;
        int index = queueIndex(current);
        // At 5.2 seconds the track restarts; at 2.0 seconds on row 3 row 2 plays; on row 0 or a
        // track not in the queue it always restarts.
        if (currentSecond > 3 || index <= 0) {
            // Without a ready player the restart is skipped.
            if (youTubePlayer != null) youTubePlayer.seekTo(0f);
            return;
        }
        isAppStartUp = false;
        playTrack(trackQueue.get(index - 1));
    }

    private void fetchVideoId(ChannelContent.Data track, OnResultListener<String> listener) {
        // The lookup is by track id, artist names and track name.
        Call<ResponseBody> call = apiService().searchVideoOnYoutube(String.valueOf(track.getId()), artistNames(track), CommonUtils.getValidString(track.getName()));
        // A failed call shows video_not_available and never calls listener.
        makeCall(call, false, R.string.video_not_available, body -> {
            String id = null;
            try {
                // The answer is a list of matching videos; the first is used.
                JSONArray videos = new JSONArray(body.string());
                if (videos.length() > 0) id = videos.getJSONObject(0).getString("id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty array or a blank id counts as no video, and listener is not called.
            if (TextUtils.isEmpty(id)) CommonUtils.showSnackBar(this, getString(R.string.video_not_available));
            else listener.onResult(id);
        });
    }

    private void logTrack(ChannelContent.Data track) {
        // failMessage 0 keeps failures silent, and the empty listener ignores the body.
        makeCall(apiService().logTrack(xsrfToken(), String.valueOf(track.getId())), false, 0, body -> {
        });
    }

    /**
     * Downloads the track's video into files/victor_video, where CachedVideosFragment lists it.
     */
    public void cacheTrack(ChannelContent.Data track) {
        // Runs in three steps: the API gives a video id, YTUrlFetcher resolves a URL for it, then
        // CacheVideoTask downloads it.
        fetchVideoId(track, id -> new YTUrlFetcher(this, new YTUrlFetcher.TYUrlFetchListener() {
            @Override
            public void onSuccess(String url, String videoTitle, String fileName, boolean isVideo) {
                // Results that are not video are ignored without a message.
                if (!isVideo) return;
                // Directory creation and the task start go through runOnUiThread, so they run on
                // the main thread whichever thread reports the URL.
                runOnUiThread(() -> {
                    File videoDir = new File(getFilesDir(), "victor_video");
                    // Creates the directory on first use and does nothing if it exists.
                    videoDir.mkdirs();
                    // The file is named by the fetcher and saved inside that directory.
                    new CacheVideoTask(HomeActivity.this, url, videoTitle, new File(videoDir, fileName).getAbsolutePath(), true).execute();
                });
            }

            @Override
            public void onFailure() {
                // A failed URL lookup shows the same message as a missing video.
                runOnUiThread(() -> CommonUtils.showSnackBar(HomeActivity.this, getString(R.string.video_not_available)));
            }
        }, id));
    }

    // Options

    /**
     * Opens an options popup with its header filled; rows are wired with setOption.
     */
    private View showOptions(View anchor, int layoutId, String image, String title, String desc) {
        // Only one options popup is shown at a time.
        if (optionsPopup != null && optionsPopup.isShowing()) optionsPopup.dismiss();
        View layout = LayoutInflater.from(this).inflate(layoutId, null);
        // Focusable, so the popup takes key input such as Back.
        optionsPopup = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        setHeader(layout, image, title, desc);
        // Always centred; the anchor only supplies the window to attach to.
        optionsPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        return layout;
    }

    private void setHeader(View layout, String image, String title, String desc) {
        // A null image becomes an empty string before loading, and the placeholder shows until a
        // load succeeds.
        GlideApp.with(this)
                .load(CommonUtils.getValidString(image))
                .placeholder(R.drawable.ic_album)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) layout.findViewById(R.id.image));
        ((TextView) layout.findViewById(R.id.tvTitle)).setText(CommonUtils.getValidString(title));
        TextView tvDesc = layout.findViewById(R.id.tvDesc);
        // Some popup layouts have no description view, so it is set only when found.
        if (tvDesc != null) tvDesc.setText(desc);
    }

    private void setOption(View layout, int id, Runnable action) {
        layout.findViewById(id).setOnClickListener(v -> {
            // Dismissed before the action so a popup the action opens is not left under this one.
            optionsPopup.dismiss();
            action.run();
        });
    }

    private String shareLink(String prefix, int id, String name) {
        // Prefix, id, "/" and the cleaned name with spaces turned into hyphens; id 42 and "My
        // Song" give prefix + "42/My-Song".
        return prefix + id + "/" + CommonUtils.removeSpecialCharacter(name).replace(" ", "-");
    }

    public void showTrackOptions(View anchor, ChannelContent.Data track) {
        // The header prefers the album cover and falls back to the track's own image.
        View layout = showOptions(anchor, R.layout.layout_track_options, track.getAlbum() != null ? track.getAlbum().getImage() : track.getImage(), track.getName(), artistNames(track));
        String link = shareLink(AppConstants.SHARE_TRACK, track.getId(), track.getName());
        // One track is wrapped in a list so queue and playlist helpers take the same shape as for
        // an album.
        ArrayList<ChannelContent.Data> tracks = new ArrayList<>();
        tracks.add(track);
        setOption(layout, R.id.tvGoToRadio, () -> goToTrackRadio(track));
        setOption(layout, R.id.tvAddToQueue, () -> addToQueue(tracks));
        setOption(layout, R.id.tvAddToPlayList, () -> showAddToPlaylist(anchor, track, tracks));
        setOption(layout, R.id.tvSaveToMyMusic, () -> saveToMyMusic(track.getId(), "track"));
        setOption(layout, R.id.tvCacheVideo, () -> cacheTrack(track));
        setOption(layout, R.id.tvShowLyrics, () -> getTrackLyrics(track));
        setOption(layout, R.id.tvCopyTrack, () -> CommonUtils.CopyStringToClipBoard(this, link));
        setOption(layout, R.id.tvShare, () -> CommonUtils.shareLink(this, link));
    }

    public void showAlbumsOptions(View anchor, ChannelContent.Data album) {
        View layout = showOptions(anchor, R.layout.layout_album_options, album.getImage(), album.getName(), artistNames(album));
        String link = shareLink(AppConstants.SHARE_ALBUM, album.getId(), album.getName());
        // The album's tracks are fetched first when the row does not carry them.
        setOption(layout, R.id.tvAddToQueue, () -> getAlbumTracks(album, this::addToQueue));
        setOption(layout, R.id.tvAddToPlayList, () -> {
            // The login check comes before the fetch, so a logged-out tap makes no album request.
            if (isLoggedIn()) getAlbumTracks(album, tracks -> showAddToPlaylist(anchor, album, tracks));
        });
        setOption(layout, R.id.tvSaveToMyMusic, () -> saveToMyMusic(album.getId(), "album"));
        setOption(layout, R.id.tvCopyTrack, () -> CommonUtils.CopyStringToClipBoard(this, link));
        setOption(layout, R.id.tvShare, () -> CommonUtils.shareLink(this, link));
    }

    public void showArtistOptions(View anchor, ChannelContent.Data artist) {
        // Artists use the small image and have no description line.
        View layout = showOptions(anchor, R.layout.layout_artist_options, artist.getImage_small(), artist.getName(), "");
        String link = shareLink(AppConstants.SHARE_ARTIST, artist.getId(), artist.getName());
        // The radio screen opens through openFragment with the artist id only.
        setOption(layout, R.id.tvGoToRadio, () -> openFragment("tag_artist_radio", new ArtistRadioFragment(), "artist_id", String.valueOf(artist.getId())));
        setOption(layout, R.id.tvSaveToMyMusic, () -> saveToMyMusic(artist.getId(), "artist"));
        setOption(layout, R.id.tvCopyTrack, () -> CommonUtils.CopyStringToClipBoard(this, link));
        setOption(layout, R.id.tvShare, () -> CommonUtils.shareLink(this, link));
    }

    private void addToQueue(ArrayList<ChannelContent.Data> tracks) {
        // Appends without playing; the same track may be queued more than once.
        trackQueue.addAll(tracksOnly(tracks));
        CommonUtils.setTrackQueue(trackQueue);
        queueAdapter.notifyDataSetChanged();
        CommonUtils.showSnackBar(this, getString(R.string.added_to_queue));
    }

    /**
     * An album row may come without its tracks; they are then fetched with the album.
     */
    private void getAlbumTracks(ChannelContent.Data album, OnResultListener<ArrayList<ChannelContent.Data>> listener) {
        // Tracks carried on the album row are used as they are, after the same filter.
        if (!CommonUtils.isListEmpty(album.getTracks())) {
            listener.onResult(tracksOnly(album.getTracks()));
            return;
        }
        makeCall(apiService().getAlbumDetails(String.valueOf(album.getId())), true, R.string.something_went_wrong, body -> {
            // An answer without an album calls nothing.
            if (body.getAlbum() != null) listener.onResult(tracksOnly(body.getAlbum().getTracks()));
        });
    }

    /**
     * Adds the item to the user's library, then records it in the stored user and tells the
     * library screens to reload.
     */
    private void saveToMyMusic(int id, String type) {
        if (!isLoggedIn()) return;
        // The body sent is {"likeables": [{"likeable_id": id, "likeable_type": type}]}.
        HashMap<String, Object> likeable = new HashMap<>();
        likeable.put("likeable_id", id);
        likeable.put("likeable_type", type);
        ArrayList<HashMap<String, Object>> likeables = new ArrayList<>();
        likeables.add(likeable);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("likeables", likeables);
        makeCall(apiService().likables(xsrfToken(), hashMap), true, R.string.something_went_wrong, body -> {
            UserModel user = PreferenceUtil.user().get();
            // "track" and "album" pick their lists; any other type updates the artists list.
            ArrayList<String> ids = type.equals("track") ? user.getAppTracks() : type.equals("album") ? user.getAppAlbums() : user.getAppArtists();
            // A null list is skipped, and an id already present is not added twice.
            if (ids != null && !ids.contains(String.valueOf(id))) ids.add(String.valueOf(id));
            // Written back so isLiked and other screens see the change without a reload.
            PreferenceUtil.user().set(user);
            // Refreshes the player so the like icon turns green when the saved item is the current
            // track.
            if (CommonUtils.currentTrack() != null) setPlayerViews(CommonUtils.currentTrack());
            // The "update" extra tells library screens to reload.
            sendLocalBroadcast("update");
            CommonUtils.showSnackBar(this, getString(R.string.saved_to_my_music));
        });
    }

    private void getTrackLyrics(ChannelContent.Data track) {
        // Both a failed call and an empty lyric show no_lyrics.
        makeCall(apiService().getTrackLyrics(String.valueOf(track.getId())), true, R.string.no_lyrics, body -> {
            if (body.getLyric() == null || TextUtils.isEmpty(body.getLyric().getText())) {
                CommonUtils.showSnackBar(this, getString(R.string.no_lyrics));
                return;
            }
            // The lyric is shown as plain text under the track name, with one OK button.
            new AlertDialog.Builder(this)
                    .setTitle(CommonUtils.getValidString(track.getName()))
                    .setMessage(body.getLyric().getText())
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        });
    }

    // Playlists

    /**
     * The sheet lists the user's playlists; a tap adds the tracks to one, "new playlist" creates
     * one and adds them there.
     */
    private void showAddToPlaylist(View anchor, ChannelContent.Data item, ArrayList<ChannelContent.Data> tracks) {
        if (!isLoggedIn()) return;
        // A new list each time, so ids from an earlier sheet are not carried over.
        playlistTrackIds = new ArrayList<>();
        for (ChannelContent.Data track : tracks) {
            playlistTrackIds.add(track.getId());
        }
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_add_to_playlist, null);
        addToPlaylistPopup = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        setHeader(layout, item.getAlbum() != null ? item.getAlbum().getImage() : item.getImage(), item.getName(), artistNames(item));
        RecyclerView rlPlayLists = layout.findViewById(R.id.rlPlayLists);
        rlPlayLists.setLayoutManager(new LinearLayoutManager(this));
        // Lists playlists from the stored user, which createPlaylist keeps up to date.
        rlPlayLists.setAdapter(new CommonAdapter(PreferenceUtil.user().get().getPlaylists(), R.layout.item_album, new CommonAdapter.OnViewBindWithLongListener() {
            @Override
            public void bindView(View view, int position, int type, Object object) {
                Playlist.PlaylistContent playlist = (Playlist.PlaylistContent) object;
                ((TextView) view.findViewById(R.id.tvTitle)).setText(CommonUtils.getValidString(playlist.getName()));
                ((TextView) view.findViewById(R.id.tvArtist)).setText(CommonUtils.getValidString(playlist.getDescription()));
                // Relative image paths are turned into full URLs by imageUrl.
                GlideApp.with(HomeActivity.this)
                        .load(imageUrl(playlist.getImage()))
                        .placeholder(R.drawable.ic_album)
                        .into((ImageView) view.findViewById(R.id.image));
            }

            @Override
            public void onHolderClick(int position, Object object) {
                addToPlaylistPopup.dismiss();
                // Adds the ids gathered when the sheet opened to the tapped playlist.
                addSongsToPlaylist(((Playlist.PlaylistContent) object).getId(), playlistTrackIds);
            }

            @Override
            public void onHolderLongClick(int position, Object object) {
            }
        }));
        layout.findViewById(R.id.llBack).setOnClickListener(v -> addToPlaylistPopup.dismiss());
        View.OnClickListener newPlaylist = v -> {
            addToPlaylistPopup.dismiss();
            // Opens the create form with addTracks set, so the new playlist receives this sheet's
            // tracks.
            showCreatePlaylistOptions(anchor, item, true, null);
        };
        // Two views in the sheet open the same form.
        layout.findViewById(R.id.llNewPlaylist).setOnClickListener(newPlaylist);
        layout.findViewById(R.id.llNewPlayist).setOnClickListener(newPlaylist);
        addToPlaylistPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private String imageUrl(String image) {
        // Empty or already absolute images are kept; "covers/a.jpg" becomes IMAGE_URL +
        // "covers/a.jpg", and null becomes an empty string.
        if (TextUtils.isEmpty(image) || image.contains("https:") || image.contains("http:")) return CommonUtils.getValidString(image);
        return AppConstants.IMAGE_URL + image;
    }

    private void addSongsToPlaylist(int playlistId, ArrayList<Integer> ids) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The body sent is {"ids": [...]} with the track ids as integers.
        hashMap.put("ids", ids);
        makeCall(apiService().addSongsToPlaylist(xsrfToken(), String.valueOf(playlistId), hashMap), true, R.string.something_went_wrong,
                body -> CommonUtils.showSnackBar(this, getString(R.string.added_to_playlist)));
    }

    /**
     * With a playlist, edits it through the PlaylistDetailsFragment on screen; without one,
     * creates a playlist, and when addTracks is set (opened from the add-to-playlist sheet) adds
     * that sheet's tracks to it.
     */
    public void showCreatePlaylistOptions(View anchor, ChannelContent.Data track, boolean addTracks, Playlist.PlaylistContent playlist) {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_create_playlist, null);
        createPlaylistPopup = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        EditText edPlaylistName = layout.findViewById(R.id.edPlaylistName);
        EditText edPlaylisDesc = layout.findViewById(R.id.edPlaylisDesc);
        CheckBox cbPublic = layout.findViewById(R.id.cbPublic);
        playlistImageView = layout.findViewById(R.id.image);
        // Reset on every open, so an image picked for an earlier form is not reused.
        playlistImage = playlist != null ? playlist.getImage() : null;
        if (playlist != null) {
            edPlaylistName.setText(playlist.getName());
            edPlaylisDesc.setText(playlist.getDescription());
            // Edit mode prefills name, description and the public flag from the playlist.
            cbPublic.setChecked(playlist.getIsPublic());
        }
        GlideApp.with(this).load(imageUrl(playlistImage)).placeholder(R.drawable.ic_album).into(playlistImageView);
        // The pick comes back through onActivityResult, which uploads it while this form is
        // showing.
        playlistImageView.setOnClickListener(v -> MyImageVideoPicker.ImageFromGallery(this));
        layout.findViewById(R.id.close).setOnClickListener(v -> createPlaylistPopup.dismiss());
        layout.findViewById(R.id.btnClose).setOnClickListener(v -> createPlaylistPopup.dismiss());
        layout.findViewById(R.id.btnCreate).setOnClickListener(v -> {
            String name = edPlaylistName.getText().toString().trim();
            // A name that is empty after trimming keeps the form open with an error.
            if (TextUtils.isEmpty(name)) {
                edPlaylistName.setError(getString(R.string.enter_playlist_name));
                return;
            }
            createPlaylistPopup.dismiss();
            // Editing hands the values to the PlaylistDetailsFragment that must be in
            // nav_host_fragment when this form opens with a playlist.
            if (playlist != null) {
                ((PlaylistDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).updatePlaylist(name, edPlaylisDesc.getText().toString(), playlistImage, cbPublic.isChecked());
            } else {
                // The description is sent untrimmed, as typed.
                createPlaylist(name, edPlaylisDesc.getText().toString(), cbPublic.isChecked(), addTracks);
            }
        });
        createPlaylistPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private void uploadPlaylistImage(String filePath) {
        // A failed copy of the picked image gives null, and nothing happens.
        if (filePath == null) return;
        File imageFile = new File(filePath);
        // The preview changes at once, before the upload answers.
        GlideApp.with(this).load(imageFile).placeholder(R.drawable.ic_album).into(playlistImageView);
        // One multipart form part named "file" carries the image under its own file name.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", imageFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), imageFile))
                .build();
        // Create reads playlistImage when tapped, so it carries the uploaded URL only if this call
        // has already returned.
        makeCall(apiService().uploadPlaylistImage(xsrfToken(), requestBody), true, R.string.something_went_wrong, body -> playlistImage = body.getUrl());
    }

    private void createPlaylist(String name, String description, boolean isPublic, boolean addTracks) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name", name);
        hashMap.put("description", description);
        hashMap.put("public", isPublic);
        // The image key is sent only when there is an image.
        if (!TextUtils.isEmpty(playlistImage)) hashMap.put("image", playlistImage);
        makeCall(apiService().createPlaylist(xsrfToken(), hashMap), true, R.string.something_went_wrong, body -> {
            UserModel user = PreferenceUtil.user().get();
            // The new playlist goes first in the stored user's list, so the next add-to-playlist
            // sheet shows it at the top.
            user.getPlaylists().add(0, body.getPlaylist());
            PreferenceUtil.user().set(user);
            // The tracks are added in a second call, using the id the server gave the new
            // playlist.
            if (addTracks) addSongsToPlaylist(body.getPlaylist().getId(), playlistTrackIds);
            else CommonUtils.showSnackBar(this, getString(R.string.playlist_created));
        });
    }
}
