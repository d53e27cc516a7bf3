/*
 * Plays a one-shot SVGA animation loaded from a URL in a transparent full-screen dialog, then
 * closes itself. newInstance stores the URL in the arguments and onCreate reads it. onStart
 * stretches the window and calls init, which sets the loop count and the finish callback before
 * start launches the parse. When parsing completes, the drawable is attached and played. Finishing
 * the single loop, a parse error or a malformed URL each dismiss the dialog, and onDismiss stops
 * any running animation.
 */
package com.netease.nim.uikit.business.session.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fendara.commutils.ToastHelper;
import com.netease.nim.uikit.R;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 送礼物时系统的特效
 */
public class GiftEffectPlayDialog extends DialogFragment {
    private SVGAImageView svgaImageView;
    /**
     * Read from the arguments, so each dialog keeps its own effect, also when it is recreated.
     */
    private String mEffectUrl;

    public static GiftEffectPlayDialog newInstance(String effectUrl) {
        GiftEffectPlayDialog dialog = new GiftEffectPlayDialog();
        Bundle args = new Bundle();
        args.putString("effectUrl", effectUrl); // effectUrl是网络地址
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_gift_effect_play, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view reference is needed by init, which runs later from onStart.
        svgaImageView = view.findViewById(R.id.svga_gift_effect);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEffectUrl = getArguments().getString("effectUrl");
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialog_Floating);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(R.color.transparent);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // onStart runs again whenever the fragment restarts, so each restart parses and plays the
        // effect again.
        init();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        stop();
    }

    private void init() {
        // With one loop, onFinished fires after a single pass, and that is what ends the dialog.
        svgaImageView.setLoops(1);
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // Stops before dismissing. onDismiss then calls stop again, which the isAnimating
                // check turns into a no-op.
                stop();
                dismissAllowingStateLoss();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });

        start();
    }

    private void start() {
        SVGAParser parser = new SVGAParser(getContext());
        try {
            // new URL throws MalformedURLException for a string it cannot parse, which lands in
            // the catch below. Other failures arrive later through onError.
            parser.decodeFromURL(new URL(mEffectUrl), new GiftEffectParserListener());
        } catch (MalformedURLException e) {
            ToastHelper.showMsg("礼物特效解析错误");
            e.printStackTrace();
            dismissAllowingStateLoss();
        }
    }

    /**
     * Public so the host can halt playback. The isAnimating check keeps repeated calls harmless.
     */
    public void stop() {
        if (svgaImageView.isAnimating()) {
            svgaImageView.stopAnimation(true);
        }
    }

    private class GiftEffectParserListener implements SVGAParser.ParseCompletion {
        @Override
        public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
            // The parse result arrives through a callback, so the view is checked before use.
            if (null != svgaImageView) {
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.startAnimation();
            }
        }

        @Override
        public void onError() {
            dismissAllowingStateLoss();
        }
    }
}
