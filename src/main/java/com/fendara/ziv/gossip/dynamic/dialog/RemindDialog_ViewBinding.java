/*
 * Connects RemindDialog's et_input and recycler fields to the views with those ids in source, and
 * fails if either view is missing or of another type. unbind clears both fields and drops the
 * target; a second unbind throws IllegalStateException.
 */
package com.fendara.ziv.gossip.dynamic.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RemindDialog_ViewBinding implements Unbinder {
    private RemindDialog target;

    public RemindDialog_ViewBinding(RemindDialog target, View source) {
        this.target = target;

        // The quoted field name is used in the error message when the view cannot be found.
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RemindDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_input = null;
        target.recycler = null;
    }
}
