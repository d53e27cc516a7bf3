/*
 * Binds UpdateAppDialog to its layout. The constructor looks up ll_desc, tv_cancel and tv_commit
 * in the inflated view and sends their clicks to onCancelClicked and onCommitClicked. unbind
 * clears those fields and listeners.
 */
package com.fendara.ziv.gossip.upapp;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class UpdateAppDialog_ViewBinding implements Unbinder {
    private UpdateAppDialog target;

    private View view7f090518;
    private View view7f090523;
  
    public UpdateAppDialog_ViewBinding(final UpdateAppDialog target, View source) {
        this.target = target;


        // A required lookup throws if the id is missing from the layout, and the message names the
        // field.
        target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onCancelClicked'");
        target.tv_cancel = view;
        view7f090518 = view;
        // Debouncing keeps a quick double tap from calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancelClicked();
            }
        });
        // tv_commit has no field in the dialog, so only this binding holds it for unbind.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onCommitClicked'");
        view7f090523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCommitClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateAppDialog target = this.target;
        // A second unbind throws, so each binding may be unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.llDesc = null;
        target.tv_cancel = null;

        // Removing the listeners drops their references to the dialog.
        view7f090518.setOnClickListener(null);
        view7f090518 = null;
        view7f090523.setOnClickListener(null);
        view7f090523 = null;
    }
}
