/*
 * Connects HomeShowFragment to its layout: the constructor looks up each required view by id,
 * stores the ones the fragment keeps as fields, and attaches debounced click listeners that call
 * the fragment's handlers. unbind reverses this by clearing the fragment fields, detaching every
 * listener and dropping its own references.
 */
package com.fendara.ziv.gossip.home.homepage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class HomeShowFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private HomeShowFragment target;

    /**
     * Views are kept only so unbind can remove their click listeners.
     */
    private View ivActView;
    private View ivRoomView;
    private View ivMyRoomView;
    private View ivSearchView;
    private View ivRankView;

    public HomeShowFragment_ViewBinding(HomeShowFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_act, "field 'iv_act' and method 'clickPage'");
        target.iv_act = Utils.castView(view, R.id.iv_act, "field 'iv_act'", ImageView.class);
        ivActView = view;
        // The debouncing listener drops rapid repeat taps before forwarding the click with the
        // clicked view, which clickPage switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickPage(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_room, "field 'iv_room' and method 'clickPage'");
        target.iv_room = Utils.castView(view, R.id.iv_room, "field 'iv_room'", ImageView.class);
        ivRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickPage(clicked);
            }
        });
        // The two containers get fields only, with no listeners.
        target.fl_act = Utils.findRequiredView(source, R.id.fl_act, "field 'fl_act'");
        target.fl_room = Utils.findRequiredView(source, R.id.fl_room, "field 'fl_room'");
        // The remaining three buttons get listeners only and are not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.iv_my_room, "method 'onMyRoomClicked'");
        ivMyRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMyRoomClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchClicked'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSearchClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rank, "method 'onRankClicked'");
        ivRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRankClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HomeShowFragment target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_act = null;
        target.iv_room = null;
        target.fl_act = null;
        target.fl_room = null;

        // Removing listeners stops these views from keeping a reference to the fragment through
        // the click callbacks.
        ivActView.setOnClickListener(null);
        ivActView = null;
        ivRoomView.setOnClickListener(null);
        ivRoomView = null;
        ivMyRoomView.setOnClickListener(null);
        ivMyRoomView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        ivRankView.setOnClickListener(null);
        ivRankView = null;
    }
}
