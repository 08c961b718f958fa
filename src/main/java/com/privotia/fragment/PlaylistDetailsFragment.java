/*
 * Shows one playlist's detail screen: a header with image, creator, description and totals, a
 * paged track list, and a play/pause button tied to the host activity's YouTube player.
 * onViewCreated binds the view, registers the broadcast receiver, wires the adapter, search box
 * and scroll listener, then loads the first page through getPlaylistDetails. Each successful
 * response goes to setData, which refreshes the header, appends that page's tracks to trackList
 * and stores nextPageUrl for the next request. The More button opens a popup whose actions toggle
 * visibility, edit, delete, copy or share the playlist; the toggle and update responses rewrite
 * the cached playlist and run setData again. A "my_playlist_player" preference equal to playlistId
 * is what marks this playlist as the one loaded in the player.
 */
package com.privotia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.privotia.App;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.adapter.TracksAdapter;
import com.privotia.databinding.FragmentPlaylistDetailsBinding;
import com.privotia.model.ChannelContent;
import com.privotia.model.Playlist;
import com.privotia.model.UserModel;
import com.privotia.prefrences.PreferenceUtil;
import com.privotia.retrofit.RetrofitCallHandler;
import com.privotia.utils.AppConstants;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.GlideApp;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class PlaylistDetailsFragment extends Fragment implements View.OnClickListener {
    HomeActivity homeActivity;

    FragmentPlaylistDetailsBinding playlistDetailsBinding;
    /**
     * An empty playlistId means no request is ever made; an empty nextPageUrl means there is no
     * further page, and a non-empty one is appended directly to the playlist URL.
     */
    String playlistId = "", nextPageUrl = "";
    Playlist playlist;
    TracksAdapter tracksAdapter;
    /**
     * Tracks gathered from every loaded page, in order; while a page request is pending, a null
     * element at the end stands for the bottom loader row.
     */
    ArrayList<ChannelContent.Data> trackList = new ArrayList<>();
    /**
     * Set when a next-page request starts and cleared in both the response and the error callback,
     * so that scrolling cannot start a second request while one is running.
     */
    boolean isLoading = false;
    /**
     * The options popup currently tracked; showPlayListOptions dismisses it and replaces it each
     * time.
     */
    PopupWindow playlistPopup;
    PopupWindow updatePlaylistPopup;

    /**
     * On a "local_broadcast" intent that carries a "play_video" extra, redraws the rows and the
     * play button so they follow the player's current track and state. An intent without extras
     * throws inside the try and is only logged.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getExtras().containsKey("play_video")) {
                    if (tracksAdapter != null)
                        tracksAdapter.notifyDataSetChanged();
                    setPlayerIcon();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The host is cast to HomeActivity here, so any other host activity fails with a
     * ClassCastException; most methods below use homeActivity for the player, API service and
     * dialogs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_playlist_details, container, false);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before calling super, while getActivity() still returns the host.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds to the view that onCreateView has already inflated instead of inflating a second
        // time.
        playlistDetailsBinding = FragmentPlaylistDetailsBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());
        // The receiver is registered here and unregistered in onDestroyView, so the two calls stay
        // paired.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("local_broadcast"));
        // playlist_id is optional; without it playlistId stays empty, getPlaylistDetails returns
        // at once and the play button does nothing.
        if (getArguments().containsKey("playlist_id")) {
            playlistId = getArguments().getString("playlist_id");
        }
        tracksAdapter = new TracksAdapter(homeActivity);
        // Gives the adapter the same preference key and playlist id that the play button and
        // setPlayerIcon check.
        tracksAdapter.setPlayerPreferences("my_playlist_player", playlistId);
        playlistDetailsBinding.rlTracks.setLayoutManager(new LinearLayoutManager(getActivity()));
        playlistDetailsBinding.rlTracks.setAdapter(tracksAdapter);
        // With nested scrolling off, the list moves with the outer NestedScrollView, which is why
        // load-more listens to the scroll view and not to the RecyclerView.
        playlistDetailsBinding.rlTracks.setNestedScrollingEnabled(false);

        setLoadMoreListener();
        playlistDetailsBinding.llMore.setOnClickListener(this);
        playlistDetailsBinding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters the adapter with the whole current text of the search box.
                tracksAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // If this playlist already owns the player and tracks are loaded, the button toggles the
        // activity's player between pause and play according to its current state. Otherwise it
        // clears the player preferences, records this playlist as the owner and starts the first
        // track with the whole list as the queue.
        playlistDetailsBinding.llPlay.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(playlistId)) {
                if (!TextUtils.isEmpty(PreferenceUtil.stringPreference("my_playlist_player").get())
                        && playlistId.equalsIgnoreCase(CommonUtils.getValidString(PreferenceUtil.stringPreference("my_playlist_player").get()))
                        && homeActivity != null && !CommonUtils.isListEmpty(trackList)) {
                    if (homeActivity.youTubePlayer != null) {
                        if (homeActivity.currentPlayerState == PlayerConstants.PlayerState.PLAYING) {
                            homeActivity.youTubePlayer.pause();
                        } else {
                            homeActivity.youTubePlayer.play();
                        }
                    }
                } else {
                    homeActivity.isAppStartUp = false;
                    // The id is stored after the clear, so whatever the clear removes cannot
                    // include it.
                    CommonUtils.clearPlayerPreference();
                    PreferenceUtil.stringPreference("my_playlist_player").set(playlistId);
                    // With no tracks loaded yet, the playlist is still recorded as the owner but
                    // nothing starts playing.
                    if (trackList.size() > 0)
                        homeActivity.checkForVideoAvailableAndPlay(trackList.get(0), trackList);
                }
            }
        });
        // The icon depends only on the preference and the player state, so it can be set before
        // any data arrives.
        setPlayerIcon();
        // Fields outlive the view, so a recreated view starts over from the first page.
        trackList.clear();
        nextPageUrl = "";
        getPlaylistDetails();

    }

    /**
     * Shows Pause only when this playlist owns the player and the player state is PLAYING; any
     * other case, including a player owned by another playlist, shows Play.
     */
    private void setPlayerIcon() {
        if (!TextUtils.isEmpty(playlistId)
                && playlistId.equalsIgnoreCase(CommonUtils.getValidString(PreferenceUtil.stringPreference("my_playlist_player").get()))) {
            if (homeActivity.currentPlayerState == PlayerConstants.PlayerState.PLAYING) {
                playlistDetailsBinding.llPlay.setText(R.string.pause_player);
                playlistDetailsBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_pause, 0, 0, 0);
            } else {
                playlistDetailsBinding.llPlay.setText(R.string.play_player);
                playlistDetailsBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_play, 0, 0, 0);
            }
        } else {
            playlistDetailsBinding.llPlay.setText(R.string.play_player);
            playlistDetailsBinding.llPlay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawable_play, 0, 0, 0);

        }

    }

    private void setLoadMoreListener() {
        playlistDetailsBinding.mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Fires only at the exact bottom: with content 3000 px tall and a 1200 px
                // viewport, the check passes at scrollY 1800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (!isLoading && !TextUtils.isEmpty(nextPageUrl)) {
                        if (!TextUtils.isEmpty(nextPageUrl)) {
                            isLoading = true;
                            // A loader is added only when the last element is not one already, so
                            // the tail holds at most one null.
                            if (trackList.get(trackList.size() - 1) != null) {
                                trackList.add(null);
                            }
                            tracksAdapter.notifyItemInserted(trackList.size() - 1);
                            // Posted so the scroll runs after layout has placed the new loader
                            // row, which brings it into view.
                            playlistDetailsBinding.mNestedScrollView.post(() -> {
                                playlistDetailsBinding.mNestedScrollView.fullScroll(View.FOCUS_DOWN);
                            });
                            // nextPageUrl is non-empty at this point, so this request fetches the
                            // next page rather than the first.
                            getPlaylistDetails();
                        }
                    }
                }
            }
        });
    }

    /**
     * The URL is BASE_URL + "playlists/" + playlistId, with nextPageUrl added when set; makeCall
     * receives true only for the first-page request.
     */
    private void getPlaylistDetails() {
        if (TextUtils.isEmpty(playlistId))
            return;
        String url = AppConstants.BASE_URL + "playlists/" + playlistId;
        Call<Playlist> call;
        if (TextUtils.isEmpty(nextPageUrl)) {
            call = ((App) getActivity().getApplication()).getApiService().getMyPlaylistDetails(url);
        } else {
            call = ((App) getActivity().getApplication()).getApiService().getMyPlaylistDetails(url + nextPageUrl);
        }
        new RetrofitCallHandler<Playlist>(getActivity()).makeCall(call, TextUtils.isEmpty(nextPageUrl), new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object response) {
                try {
                    // The loader is removed and isLoading cleared before the body is parsed, so a
                    // bad body cannot leave paging locked.
                    removeBottomLoader();
                    isLoading = false;
                    // The handler returns an untyped Object, which is cast back to the Retrofit
                    // response.
                    Response<Playlist> result = (Response<Playlist>) response;
                    // Data is used only for an HTTP success with a body whose status is "success"
                    // in any letter case. Otherwise nextPageUrl is unchanged and the next scroll
                    // to the bottom asks for the same page again.
                    if (result.isSuccessful() && result.body() != null && result.body().getStatus().equalsIgnoreCase("success")) {
                        if (result.body().getStatus().equalsIgnoreCase("success")) {
                            playlist = result.body();
                            setData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Same cleanup as a response; nextPageUrl is left as it was, so a later scroll to
                // the bottom retries the page.
                isLoading = false;
                removeBottomLoader();
                CommonUtils.showSnackBar(getActivity(), error);
            }
        });
    }

    /**
     * Removes the last element only when it is the null loader; on an empty list or a real last
     * track it does nothing.
     */
    private void removeBottomLoader() {
        if (trackList.size() > 0) {
            if (trackList.get(trackList.size() - 1) == null) {
                trackList.remove(trackList.size() - 1);
                // the removed loader sat at the index that now equals the list size
                tracksAdapter.notifyItemRemoved(trackList.size());
            }
        }
    }

    /**
     * Needs both the response and its playlist content. The header is overwritten on each call,
     * but the current response's tracks are appended, so two calls with the same response list
     * those tracks twice.
     */
    private void setData() {
        if (playlist != null && playlist.getPlaylist() != null) {
            try {
                // If the tracks block is missing, the exception leaves nextPageUrl empty; a null
                // next_page_url also counts as empty for TextUtils.isEmpty, so in both cases
                // paging stops.
                nextPageUrl = playlist.getTracks().getNext_page_url();
            } catch (Exception e) {
                e.printStackTrace();
                nextPageUrl = "";
            }
            String image = "";
            if (!TextUtils.isEmpty(playlist.getPlaylist().getImage()))
                image = playlist.getPlaylist().getImage();
            // Image paths without "https:" or "http:" are treated as relative and prefixed with
            // the site root. An empty image therefore becomes the bare root URL.
            if (!image.contains("https:") && !image.contains("http:"))
                image = AppConstants.IMAGE_URL + image;

            // The placeholder stays visible until the image loads; RESOURCE caches the decoded
            // result on disk rather than the source data.
            GlideApp.with(getActivity())
                    .load(CommonUtils.getValidString(image))
                    .placeholder(R.drawable.ic_album)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(playlistDetailsBinding.ivPlaylist);

            try {
                // The avatar of the first editor is always prefixed with IMAGE_URL; if there are
                // no editors the exception is only logged and ivCreator keeps its previous image.
                GlideApp.with(getActivity())
                        .load(CommonUtils.getValidString(AppConstants.IMAGE_URL + playlist.getPlaylist().getEditors().get(0).getAvatar()))
                        .placeholder(R.drawable.ic_album)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(playlistDetailsBinding.ivCreator);
            } catch (Exception e) {
                e.printStackTrace();
            }

            playlistDetailsBinding.tvPlaylistName.setText(CommonUtils.getValidString(playlist.getPlaylist().getName()));
            // An empty description hides the field and also clears it, so text from an earlier
            // call cannot reappear.
            if (!TextUtils.isEmpty(playlist.getPlaylist().getDescription())) {
                playlistDetailsBinding.tvDesc.setText(CommonUtils.getValidString(playlist.getPlaylist().getDescription()));
                playlistDetailsBinding.tvDesc.setVisibility(View.VISIBLE);
            } else {
                playlistDetailsBinding.tvDesc.setVisibility(View.GONE);
                playlistDetailsBinding.tvDesc.setText("");
            }
            try {
                // Same first-editor rule as the avatar; on failure the previous name stays.
                playlistDetailsBinding.tvCreatorName.setText(CommonUtils.getValidString(playlist.getPlaylist().getEditors().get(0).getDisplay_name()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                trackList.addAll(playlist.getTracks().getData());
                tracksAdapter.refresh(trackList);

                // The count comes from the server's total, not from trackList, so it shows the
                // full number even when only the first page is loaded: a total of 42 shows as "42"
                // followed by the _tracks string, then " - ", then the duration string and the
                // _mins string.
                String trackSring = playlist.getTracks().getTotal() + " " + getString(R.string._tracks);

                String trackTime = CommonUtils.getDurationString(playlist.getTotalDuration()) + " " + getString(R.string._mins);

                String totalTxt = trackSring + " - " + trackTime;
                playlistDetailsBinding.tvDetails.setText(totalTxt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The options need the loaded details; before they arrive, or when they failed, More does nothing.
        if (v.getId() == R.id.llMore && playlist != null) {
            showPlayListOptions(v, playlist.getPlaylist());
        }
    }


    /**
     * The parameter playlist hides the field of the same name: the header of the popup reads the
     * parameter, while the public state below reads the field through this.playlist.
     */
    public void showPlayListOptions(View anchorview, Playlist.PlaylistContent playlist) {
        if (playlistPopup != null) {
            if (playlistPopup.isShowing())
                playlistPopup.dismiss();
            playlistPopup = null;
        }

        LayoutInflater inflater = (LayoutInflater) homeActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_playlist_option, null);

        // Built at wrap-content size and focusable, then placed in the middle of the anchor's
        // window by showAtLocation.
        playlistPopup = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        ImageView image = layout.findViewById(R.id.image);
        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        TextView tvDesc = layout.findViewById(R.id.tvDesc);
        TextView tvEdit = layout.findViewById(R.id.tvEdit);
        TextView tvDelete = layout.findViewById(R.id.tvDelete);
        TextView tvMakePrivate = layout.findViewById(R.id.tvMakePrivate);
        TextView tvCopyTrack = layout.findViewById(R.id.tvCopyTrack);
        TextView tvShare = layout.findViewById(R.id.tvShare);

        try {
            String img = "";
            if (!TextUtils.isEmpty(playlist.getImage()))
                img = playlist.getImage();
            if (!img.contains("https:") && !img.contains("http:"))
                img = AppConstants.IMAGE_URL + img;
            GlideApp.with(homeActivity)
                    .load(CommonUtils.getValidString(img))
                    .placeholder(R.drawable.ic_album)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(image);
            tvTitle.setText(CommonUtils.getValidString(playlist.getName()));
            tvDesc.setText("By " + CommonUtils.getEditorNames(playlist.getEditors()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A public playlist offers "make private" and shows Share; a private one offers "make
        // public" and hides Share.
        if (this.playlist.getPlaylist().getIsPublic()) {
            tvMakePrivate.setText(getString(R.string.make_private));
            tvShare.setVisibility(View.VISIBLE);
        } else {
            tvMakePrivate.setText(getString(R.string.make_pablic));
            tvShare.setVisibility(View.GONE);

        }

        String link = null;
        try {
            // The link is SHARE_PLAYLISTS + id + "/" + the cleaned name with spaces turned into
            // hyphens: id 17 with a cleaned name "Road Trip" ends in "17/Road-Trip". If building
            // it throws, link stays null and Copy and Share receive null.
            link = AppConstants.SHARE_PLAYLISTS + playlist.getId() + "/" + CommonUtils.removeSpecialCharacter(playlist.getName()).replace(" ", "-");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvMakePrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action dismisses the popup before it does its work.
                playlistPopup.dismiss();
                makePlaylistPublicPrivate();
            }
        });

        tvEdit.setOnClickListener(v -> {
            playlistPopup.dismiss();
            // Editing is handed to the activity's create-playlist popup, anchored on the More
            // button and passed this content.
            homeActivity.showCreatePlaylistOptions(playlistDetailsBinding.llMore, null, false, playlist);
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playlistPopup.dismiss();
                showDeletePlaylistConfirmationDialog();
            }
        });

        // An effectively final copy, because the listeners below cannot capture link, which is
        // reassigned.
        String finalLink = link;
        tvCopyTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playlistPopup.dismiss();
                CommonUtils.CopyStringToClipBoard(homeActivity, finalLink);
            }
        });

        tvShare.setOnClickListener(v -> {
            playlistPopup.dismiss();
            CommonUtils.shareLink(homeActivity, finalLink);

        });
        playlistPopup.showAtLocation(anchorview, Gravity.CENTER, 0, 0);
    }


    /**
     * Sends "public" as the opposite of the current flag, so a public playlist is sent false,
     * along with "_method" "PUT"; the stored XSRF-TOKEN is URL-decoded before it is passed to the
     * call. On success the server's content replaces the cached content, and setData then redraws
     * the header and the More options.
     */
    private void makePlaylistPublicPrivate() {
        if (playlist != null && playlist.getPlaylist() != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("_method", "PUT");
            if (!playlist.getPlaylist().getIsPublic())
                hashMap.put("public", true);
            else
                hashMap.put("public", false);
            Call<Playlist> call = ((App) homeActivity.getApplication()).getApiService().changePlaylistStatus(Uri.decode(PreferenceUtil.stringPreference("XSRF-TOKEN").get()), playlistId, hashMap);
            new RetrofitCallHandler<Playlist>(homeActivity).makeCall(call, true, new RetrofitCallHandler.OnResponseHandler() {
                @Override
                public void onResponse(Object response) {
                    try {
                        Response<Playlist> result = (Response<Playlist>) response;
                        if (result.isSuccessful() && result.body() != null) {
                            // Emptying the last page here keeps the addAll in setData from
                            // stacking its tracks onto the ones already shown.
                            playlist.getTracks().getData().clear();
                            playlist.setPlaylist(result.body().getPlaylist());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setData();
                }

                @Override
                public void onError(String error) {
                    CommonUtils.showSnackBar(homeActivity, error);
                }
            });
        }
    }

    /**
     * requestWindowFeature has to come before the dialog is shown; the transparent window
     * background lets the layout's own shape show. Close and Cancel only dismiss, and Delete
     * dismisses and then calls deletePlaylist.
     */
    private void showDeletePlaylistConfirmationDialog() {
        View dialogView = LayoutInflater.from(homeActivity).inflate(R.layout.layout_delete_playlist, null);
        AlertDialog alertDialog = new AlertDialog.Builder(homeActivity).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(dialogView);
        AppCompatImageView close = dialogView.findViewById(R.id.close);
        MaterialButton btnCancel = dialogView.findViewById(R.id.btnCancel);
        MaterialButton btnDelete = dialogView.findViewById(R.id.btnDelete);

        close.setOnClickListener(v -> alertDialog.dismiss());
        btnCancel.setOnClickListener(v -> alertDialog.dismiss());
        btnDelete.setOnClickListener(v -> {
            alertDialog.dismiss();
            deletePlaylist();
        });
        alertDialog.show();
    }

    /**
     * Sends a list with the single playlist id under "ids", with "_method" "DELETE". On a
     * "success" status it removes the matching entry from the cached user's playlists, saves the
     * user back to preferences and leaves the screen with onBackPressed.
     */
    private void deletePlaylist() {
        if (playlist != null && playlist.getPlaylist() != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            ArrayList<Integer> ids = new ArrayList<>();
            ids.add(playlist.getPlaylist().getId());
            hashMap.put("ids", ids);
            hashMap.put("_method", "DELETE");
            Call<Playlist> call = ((App) homeActivity.getApplication()).getApiService().deletePlaylist(Uri.decode(PreferenceUtil.stringPreference("XSRF-TOKEN").get()), hashMap);
            new RetrofitCallHandler<Playlist>(homeActivity).makeCall(call, true, new RetrofitCallHandler.OnResponseHandler() {
                @Override
                public void onResponse(Object response) {
                    try {
                        Response<Playlist> result = (Response<Playlist>) response;
                        if (result.isSuccessful() && result.body() != null && result.body().getStatus().equalsIgnoreCase("success")) {
                            UserModel user = PreferenceUtil.user().get();
                            ArrayList<Playlist.PlaylistContent> playlistArrayList = user.getPlaylists();
                            if (playlistArrayList != null)
                                for (int i = 0; i < playlistArrayList.size(); i++) {
                                    Playlist.PlaylistContent playlistContent = playlistArrayList.get(i);
                                    if (playlistContent != null)
                                        if (playlistContent.getId() == playlist.getPlaylist().getId()) {
                                            playlistArrayList.remove(i);
                                        }
                                }
                            user.setPlaylists(playlistArrayList);
                            PreferenceUtil.user().set(user);
                            homeActivity.onBackPressed();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String error) {
                    CommonUtils.showSnackBar(homeActivity, error);
                }
            });
        }
    }

    /**
     * Sends name, image, description and the public flag as 1 or 0 with "_method" "PUT"; a null or
     * empty description is sent as "". Unlike makePlaylistPublicPrivate, which sends a boolean,
     * this method encodes the flag as a number.
     */
    public void updatePlaylist(String edtName, String edtDec, String image, boolean isChecked) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(edtDec))
            hashMap.put("description", edtDec);
        else
            hashMap.put("description", "");
        hashMap.put("image", image);
        hashMap.put("name", edtName);
        hashMap.put("public", isChecked ? 1 : 0);
        hashMap.put("_method", "PUT");
        Call<Playlist> call = ((App) homeActivity.getApplication()).getApiService().updatePlaylist(Uri.decode(PreferenceUtil.stringPreference("XSRF-TOKEN").get()), playlistId, hashMap);
        new RetrofitCallHandler<Playlist>(homeActivity).makeCall(call, true, new RetrofitCallHandler.OnResponseHandler() {
            @Override
            public void onResponse(Object response) {
                try {
                    Response<Playlist> result = (Response<Playlist>) response;
                    if (result.isSuccessful() && result.body() != null) {
                        if (result.isSuccessful() && result.body() != null) {
                            // Only name, description, image and public state are copied into the
                            // existing content. Its id and editors are kept as they were.
                            // setData adds the last page's tracks again, so that page is emptied first.
                            playlist.getTracks().getData().clear();
                            Playlist.PlaylistContent content = playlist.getPlaylist();
                            content.setName(result.body().getPlaylist().getName());
                            content.setDescription(result.body().getPlaylist().getDescription());
                            content.setImage(result.body().getPlaylist().getImage());
                            content.setIsPublic(result.body().getPlaylist().getIsPublic());
                            playlist.setPlaylist(content);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try in both outcomes, redrawing the header from the cached
                // content.
                setData();
            }

            @Override
            public void onError(String error) {
                CommonUtils.showSnackBar(homeActivity, error);

            }
        });
    }
}
