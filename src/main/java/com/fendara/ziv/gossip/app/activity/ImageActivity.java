/*
 * Reads a title and a picture URL from the starting intent, shows the title in the toolbar, and
 * lets Glide load the picture into iv_content. start() writes both extras under the EXTRA_TITLE
 * and EXTRA_URL keys, and initViewAndData reads them back under the same keys. There is no
 * presenter; the back icon simply calls onBackPressed.
 */
package com.fendara.ziv.gossip.app.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;

/**
 * Shows a banner's picture content (a long image) under a title bar.
 */
public class ImageActivity extends AppActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, ImageActivity.class);
        starter.putExtra(EXTRA_TITLE, title);
        starter.putExtra(EXTRA_URL, url);
        context.startActivity(starter);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_image;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        ImageView ivContent = findViewById(R.id.iv_content);
        tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        // Glide.with(this) ties the request to this activity's lifecycle, so the load stops when
        // the screen is destroyed.
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_URL)).into(ivContent);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(v -> onBackPressed());
    }
}
