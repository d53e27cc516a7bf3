/*
 * ButterKnife binder that fills TitleActivity.titleBar from the view tree and nulls it on unbind;
 * a missing or wrongly typed titleBar view makes binding throw.
 */
package com.fendara.ziv.gossip.base.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.appcomm.widget.TitleBar;
import com.fendara.ziv.gossip.R;

/**
 * title activity binding
 */
public class TitleActivity_ViewBinding implements Unbinder {
    private TitleActivity target;

    public TitleActivity_ViewBinding(TitleActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TitleActivity_ViewBinding(TitleActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        TitleActivity target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
    }
}
