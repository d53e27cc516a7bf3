/*
 * Connects MusicActivity to its layout. The constructor looks up each required view under the
 * source view, stores it in the activity's fields and attaches click listeners that call the
 * activity's handlers; unbind undoes all of this. The view fields here hold the clicked views so
 * their listeners can be removed later.
 */
package com.fendara.ziv.gossip.room.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class MusicActivity_ViewBinding implements Unbinder {
    private MusicActivity target;

    private View view7f0901ec;
    private View view7f09024e;
    private View view7f0901f2;

    @UiThread
    public MusicActivity_ViewBinding(MusicActivity target) {
        // All lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MusicActivity_ViewBinding(final MusicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, so a layout without iv_add_music fails
        // here. The same view serves both as ivAdd and as the add-music click target.
        view = Utils.findRequiredView(source, R.id.iv_add_music, "field 'ivAdd' and method 'onClickAddMusic'");
        target.ivAdd = Utils.castView(view, R.id.iv_add_music, "field 'ivAdd'", ImageView.class);
        view7f0901ec = view;
        // The debouncing listener drops taps that arrive in quick succession, so fast repeated
        // taps do not each call the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddMusic();
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvSinger = Utils.findRequiredViewAsType(source, R.id.tv_singer, "field 'tvSinger'", TextView.class);
        target.sbVolume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'sbVolume'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.iv_play_type, "field 'ivPlayType' and method 'onClickPlayType'");
        target.ivPlayType = Utils.castView(view, R.id.iv_play_type, "field 'ivPlayType'", ImageView.class);
        view7f09024e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is cast to ImageView and passed on, so onClickPlayType reads
                // and changes the tag of that same view.
                target.onClickPlayType(Utils.<ImageView>castParam(p0, "doClick", 0, "onClickPlayType", 0, ImageView.class));
            }
        });
        // iv_back has no field in the activity; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        view7f0901f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws because the first already cleared the target. Fields are nulled and
        // listeners removed so the views no longer refer to the activity.
        MusicActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivAdd = null;
        target.rvList = null;
        target.ivMusic = null;
        target.tvTitle = null;
        target.tvSize = null;
        target.tvSinger = null;
        target.sbVolume = null;
        target.ivPlayType = null;

        view7f0901ec.setOnClickListener(null);
        view7f0901ec = null;
        view7f09024e.setOnClickListener(null);
        view7f09024e = null;
        view7f0901f2.setOnClickListener(null);
        view7f0901f2 = null;
    }
}
