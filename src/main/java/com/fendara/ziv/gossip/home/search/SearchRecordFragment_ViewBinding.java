/*
 * Binds the fragment's flex container and connects the delete control to onClickClear through
 * ButterKnife helpers. It keeps a reference to the delete view so unbind can remove the listener.
 */
package com.fendara.ziv.gossip.home.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.fendara.ziv.gossip.R;

public class SearchRecordFragment_ViewBinding implements Unbinder {

    private SearchRecordFragment target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View vDelete;

    public SearchRecordFragment_ViewBinding(final SearchRecordFragment target, View source) {
        this.target = target;

        this.target.container_box = Utils.findRequiredViewAsType(source, R.id.ll_flexbox, "field 'container_box'", FlexboxLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.v_delete, "method 'onClickClear'");
        vDelete = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a burst of taps does not
        // open several confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClear();
            }
        });
    }

    @Override
    public void unbind() {
        SearchRecordFragment target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container_box = null;

        // Removing the listener drops the view's reference to the fragment, which the anonymous
        // listener held through target.
        vDelete.setOnClickListener(null);
        vDelete = null;
    }
}
