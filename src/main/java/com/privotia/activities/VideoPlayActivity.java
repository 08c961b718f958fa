/*
 * Inflates the player layout through data binding, records the screen name, attaches playback
 * controls and starts the file named by the intent extra. onPause then pauses that same video view
 * as the activity leaves the screen, and onDestroy releases it when the activity ends.
 */
package com.privotia.activities;

import android.os.Bundle;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.privotia.R;
import com.privotia.databinding.ActivityVideoPlayBinding;
import com.privotia.utils.CommonUtils;

/**
 * Plays one cached video file, whose absolute path comes in the "video_path" extra.
 */
public class VideoPlayActivity extends AppCompatActivity {
    ActivityVideoPlayBinding videoPlayBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPlayBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_play);
        CommonUtils.recordScreen(this, getClass().getSimpleName());

        MediaController mediaController = new MediaController(this);
        // Anchoring puts the controller's play, pause and seek bar over the video view.
        mediaController.setAnchorView(videoPlayBinding.videoView);
        videoPlayBinding.videoView.setMediaController(mediaController);
        videoPlayBinding.videoView.setVideoPath(getIntent().getStringExtra("video_path"));
        videoPlayBinding.videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayBinding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Playback stops before super.onDestroy, while the bound view still exists.
        videoPlayBinding.videoView.stopPlayback();
        super.onDestroy();
    }
}
