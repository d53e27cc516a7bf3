/*
 * Takes a video URL and an optional cover URL from the intent and shows the cover over the
 * VideoView. Playback starts as soon as the video is prepared, and the cover is hidden at that
 * moment. Playback pauses when the screen pauses and is stopped when it is destroyed.
 */
package com.fendara.ziv.gossip.app.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;

/**
 * Plays one video ("videoUrl") full screen with the system controls; the cover ("thumbUrl", if
 * given) shows until the video starts. Back closes the player.
 */
public class SimplePlayer extends AppActivity {

    private VideoView videoView;

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        String videoUrl = getIntent().getStringExtra("videoUrl");
        String thumbUrl = getIntent().getStringExtra("thumbUrl");
        videoView = findViewById(R.id.video_view);
        final ImageView ivThumb = findViewById(R.id.iv_thumb);
        if (!TextUtils.isEmpty(thumbUrl)) {
            Glide.with(this).load(thumbUrl).into(ivThumb);
        } else {
            // With no cover URL the image view is hidden at once, so nothing covers the video
            // area.
            ivThumb.setVisibility(View.GONE);
        }
        findViewById(R.id.iv_toolbar_back).setOnClickListener(v -> onBackPressed());
        videoView.setMediaController(new MediaController(this));
        // The prepared callback starts playback itself, so no tap on the controls is needed.
        videoView.setOnPreparedListener(mp -> {
            ivThumb.setVisibility(View.GONE);
            videoView.start();
        });
        // With an empty URL no source is set, so the prepared callback never runs and the cover
        // stays visible.
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setVideoURI(Uri.parse(videoUrl));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers a pause that comes before initViewAndData has set the field.
        // Playback does not restart by itself when the screen comes back.
        if (videoView != null) videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) videoView.stopPlayback();
    }
}
