/*
 * Connects MusicAddActivity to its layout. The list view is looked up into recyclerView, and the
 * back and save views get debounced click listeners that call onClickBack and onClickSave. Those
 * two views are kept in fields so unbind can clear their listeners.
 */
package com.fendara.ziv.gossip.room.music;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class MusicAddActivity_ViewBinding implements Unbinder {
    private MusicAddActivity target;

    private View view7f0901f2;
    private View view7f0905d7;

    @UiThread
    public MusicAddActivity_ViewBinding(MusicAddActivity target) {
        // All lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MusicAddActivity_ViewBinding(final MusicAddActivity target, View source) {
        this.target = target;

        View view;
        // A missing rv_list, iv_back or tv_save id makes these lookups throw.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        view7f0901f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickSave'");
        view7f0905d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSave();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicAddActivity target = this.target;
        // A second unbind throws; otherwise recyclerView is nulled and both listeners are removed,
        // so the views no longer refer to the activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;

        view7f0901f2.setOnClickListener(null);
        view7f0901f2 = null;
        view7f0905d7.setOnClickListener(null);
        view7f0905d7 = null;
    }
}
