/*
 * Full-screen vehicle preview: the caller passes the item with setParams before showing the
 * dialog, and initViewAndData plays the item's animation through SVGAHelper. The SVGA callback
 * dismisses the dialog when playback finishes, a tap on the root dismisses it early, and
 * onDestroyView stops any animation still running.
 */
package com.fendara.ziv.gossip.mall.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.helper.SVGAHelper;
import com.fendara.ziv.gossip.mall.model.ShopModel;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Plays a vehicle's entry animation once over the whole screen, as it shows in a room. A tap or
 * the end of the animation closes it.
 */
public class VehiclePreviewDialog extends AppDialog {

    /**
     * Held only in this field, not in the arguments, so a dialog recreated by the system has no
     * model and closes at once.
     */
    private ShopModel model;
    private SVGAImageView svga_vehicle;

    public static VehiclePreviewDialog newInstance() {
        return new VehiclePreviewDialog();
    }

    public void setParams(ShopModel model) {
        this.model = model;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_mall_vehicle_preview, container, false);
    }

    @Override
    public void initWindow(Window window) {
        // Width and height both match the parent, so the animation covers the whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initViewAndData(ViewGroup mRootView) {
        svga_vehicle = mRootView.findViewById(R.id.svga_vehicle);
        mRootView.setOnClickListener(v -> dismissAllowingStateLoss());
        // The callback is set before the null check. Only onFinished acts; pause, repeat and step
        // do nothing.
        svga_vehicle.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        // Without a model there is nothing to play, so the dialog closes right away.
        if (model == null) {
            dismissAllowingStateLoss();
            return;
        }
        SVGAHelper.play(svga_vehicle, model.getAnimation());
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before initViewAndData assigned the field. An
        // animation that is still playing is stopped before the view goes away.
        if (svga_vehicle != null && svga_vehicle.isAnimating()) {
            svga_vehicle.stopAnimation(true);
        }
        super.onDestroyView();
    }
}
