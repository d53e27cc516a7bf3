/*
 * Connects HomeSquareFragment's view fields and click handlers to a given root view, and undoes
 * that on unbind. The constructor looks up each required view by id, failing if one is absent, and
 * assigns it to the target's field. For tappable views it installs a debouncing listener, which
 * drops rapid repeat taps, and that listener calls the matching handler. The clickable views are
 * also kept here so unbind can detach their listeners after clearing the target's fields.
 */
package com.fendara.ziv.gossip.square;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class HomeSquareFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which also marks that the bindings were already cleared.
     */
    private HomeSquareFragment target;

    private View tvDynView;

    private View tvNearView;

    private View ivChooseView;

    public HomeSquareFragment_ViewBinding(final HomeSquareFragment target, View source) {
        this.target = target;

        // The string only describes the binding in the error raised when the id is missing from
        // the layout.
        target.v_main = Utils.findRequiredView(source, R.id.v_main, "field 'v_main'");
        View view = Utils.findRequiredView(source, R.id.tv_dyn, "field 'tv_dyn' and method 'onSelectDyn'");
        target.tv_dyn = view;
        tvDynView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDyn();
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.tv_near, "field 'tv_near' and method 'onSelectNear'");
        target.tv_near = view1;
        tvNearView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectNear();
            }
        });

        target.fl_dyn = Utils.findRequiredView(source, R.id.fl_dyn, "field 'fl_dyn'");
        target.fl_near = Utils.findRequiredView(source, R.id.fl_near, "field 'fl_near'");

        // iv_choose is bound only for its click, so no fragment field receives it and unbind only
        // detaches its listener.
        View view2 = Utils.findRequiredView(source, R.id.iv_choose, "method 'onClickChoose'");
        ivChooseView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChoose();
            }
        });
    }

    @Override
    public void unbind() {
        HomeSquareFragment target = this.target;
        // A second unbind call fails at once instead of touching views that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.v_main = null;
        target.tv_dyn = null;
        target.tv_near = null;
        target.fl_dyn = null;
        target.fl_near = null;

        // Detaching listeners stops these views from calling into a fragment whose view fields are
        // now null.
        tvDynView.setOnClickListener(null);
        tvDynView = null;
        tvNearView.setOnClickListener(null);
        tvNearView = null;
        ivChooseView.setOnClickListener(null);
        ivChooseView = null;
    }
}
