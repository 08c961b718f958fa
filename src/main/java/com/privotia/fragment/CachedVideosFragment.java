/*
 * Lists the files in the app's private "victor_video" directory and lets the user play or delete
 * them. loadVideosFromCache rebuilds the shared localFile list and a fresh adapter on each call,
 * and it runs on view creation and again on every resume. Each row shows the file name and a Glide
 * thumbnail. Tapping a row pauses the home screen's YouTube player if it is playing, then opens
 * VideoPlayActivity. The delete icon asks for confirmation in a Snackbar, deletes the file, then
 * reloads the list.
 */
package com.privotia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.privotia.R;
import com.privotia.activities.HomeActivity;
import com.privotia.activities.VideoPlayActivity;
import com.privotia.databinding.FragmentCachedVideosBinding;
import com.privotia.utils.CircleImageView;
import com.privotia.utils.CommonAdapter;
import com.privotia.utils.CommonUtils;
import com.privotia.utils.GlideApp;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class CachedVideosFragment extends Fragment {

    HomeActivity homeActivity;
    FragmentCachedVideosBinding cachedVideosBinding;
    File videoDir;
    /**
     * Backs the adapter; the bind, click and delete handlers all index into it by adapter
     * position.
     */
    ArrayList<File> localFile = new ArrayList<>();
    /**
     * Raw result of listFiles, which is null when the directory cannot be listed.
     */
    File cachedFiles[];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeActivity = (HomeActivity) getActivity();
        return inflater.inflate(R.layout.fragment_cached_videos, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cachedVideosBinding = FragmentCachedVideosBinding.bind(view);

        CommonUtils.recordScreen(getActivity(), this.getClass().getSimpleName());

        // Initialize video cache directory
        videoDir = new File(homeActivity.getFilesDir(), "victor_video");

        // Nested scrolling is off so the list scrolls with the enclosing mNestedScrollView rather
        // than on its own.
        cachedVideosBinding.rlLocalVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        cachedVideosBinding.rlLocalVideos.setNestedScrollingEnabled(false);

        // Load cached videos
        loadVideosFromCache();
    }

    @Override
    public void onResume() {
        // On first display onViewCreated and onResume both run, so the directory is listed twice;
        // later resumes pick up files added or removed elsewhere.
        super.onResume();
        // Refresh the list when fragment is resumed
        loadVideosFromCache();
    }

    private void loadVideosFromCache() {
        // Cleared first so a reload replaces the entries instead of appending duplicates.
        localFile.clear();
        
        // A directory that does not exist yet and one that is empty or unreadable both end in the
        // empty view.
        if (videoDir.exists()) {
            cachedFiles = videoDir.listFiles();
            
            if (cachedFiles != null && cachedFiles.length > 0) {
                localFile.addAll(Arrays.asList(cachedFiles));
                // Reverses whatever order listFiles returned; that order is not specified by File,
                // so the on-screen order depends on the file system.
                Collections.reverse(localFile);
                
                cachedVideosBinding.llEmpty.setVisibility(View.GONE);
                cachedVideosBinding.rlLocalVideos.setVisibility(View.VISIBLE);
                
                // A new adapter is built on every load, so no item-change notifications are needed
                // after a delete.
                cachedVideosBinding.rlLocalVideos.setAdapter(new CommonAdapter(localFile, R.layout.item_cached_video, new CommonAdapter.OnViewBindWithLongListener() {
                    @Override
                    public void bindView(View view, int position, int viewType, Object object) {
                        CircleImageView image = view.findViewById(R.id.image);
                        AppCompatImageView ivDelete = view.findViewById(R.id.ivDelete);
                        TextView tvTitle = view.findViewById(R.id.tvTitle);
                        
                        // The position captured here is the one the delete confirmation later
                        // reads from localFile.
                        ivDelete.setOnClickListener(v -> deleteCachedVideo(position));
                        tvTitle.setText(localFile.get(position).getName());

                        // The file itself is handed to Glide as the image source, with the album
                        // icon shown until it loads or if it cannot.
                        GlideApp.with(homeActivity)
                                .load(localFile.get(position))
                                .placeholder(R.drawable.ic_album)
                                .into(image);
                    }

                    @Override
                    public void onHolderLongClick(int position, Object object) {
                    }

                    @Override
                    public void onHolderClick(int position, Object object) {
                        // Pausing only when the player exists and reports PLAYING keeps two
                        // players from sounding at once.
                        if (!(homeActivity.youTubePlayer == null) && homeActivity.currentPlayerState == PlayerConstants.PlayerState.PLAYING) {
                            homeActivity.youTubePlayer.pause();
                        }
                        Intent intent = new Intent(homeActivity, VideoPlayActivity.class);
                        // The index is the row's position in the reversed list, not in the
                        // directory listing.
                        intent.putExtra("video_path", localFile.get(position).getAbsolutePath());
                        intent.putExtra("video_index", position);
                        startActivity(intent);
                    }
                }));
            } else {
                setEmptyView();
            }
        } else {
            setEmptyView();
        }
    }

    private void deleteCachedVideo(int position) {
        // Nothing is deleted unless the action is tapped while the LENGTH_LONG Snackbar is on
        // screen.
        Snackbar snackbar = Snackbar.make(cachedVideosBinding.mNestedScrollView, R.string.confirm_delete, Snackbar.LENGTH_LONG);
        snackbar.setAction(getString(R.string.delete), view -> {
            File fileToDelete = localFile.get(position);
            if (fileToDelete.exists()) {
                // A failed delete shows no message, but the list is still reloaded below.
                if (fileToDelete.delete()) {
                    CommonUtils.showSnackBar(homeActivity, getString(R.string.video_deleted));
                }
            }
            // Refresh list
            loadVideosFromCache();
        });
        snackbar.setBackgroundTint(getResources().getColor(R.color.color_main));
        snackbar.setActionTextColor(getResources().getColor(R.color.app_green));
        snackbar.show();
    }

    /**
     * Shows the llEmpty placeholder and hides the list; the list stays hidden until a load finds
     * files again.
     */
    private void setEmptyView() {
        cachedVideosBinding.llEmpty.setVisibility(View.VISIBLE);
        cachedVideosBinding.rlLocalVideos.setVisibility(View.GONE);
    }
}
