/*
 * Assigns SearchActivity's two view fields through ButterKnife helpers, finding each one by id and
 * expected type, and sets them back to null on unbind.
 */
package com.fendara.ziv.gossip.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class SearchActivity_ViewBinding implements Unbinder {

    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // This constructor searches the window's decor view, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'tvBack'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edSearch = null;
        target.tvBack = null;
    }
}
