/*
 * An avatar view that inflates a layout, loads a head image into it with Glide and plays an SVGA
 * border animation over it. setHeadAndBorder stores both pictures and starts or stops the border.
 * Attaching to a window replays the stored border and detaching stops it. The layout comes from
 * the view's first styleable attribute, falling back to app_layout_head_view.
 */
package com.fendara.ziv.gossip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.helper.SVGAHelper;
import com.opensource.svgaplayer.SVGAImageView;

public class ImageHeadView extends FrameLayout {
    protected int layoutRes = R.layout.app_layout_head_view;
    /**
     * Kept as Object so Glide can load whatever source the caller passes, such as a URL or a
     * resource.
     */
    protected Object head_pic;
    protected String border_pic;
    protected ImageView iv_head;
    protected Context mContext;
    protected SVGAImageView svga_border;
    private View fl_savga;

    public ImageHeadView(Context context) {
        this(context, null);
    }

    public ImageHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ImageHeadView);
            // Index 0 is the first attribute of the ImageHeadView styleable. A custom layout must
            // still contain image_head, but may omit svga_border, which turns the border off
            // through the null checks.
            layoutRes = typedArray.getResourceId(0, R.layout.app_layout_head_view);

            typedArray.recycle();
        }
        LayoutInflater.from(mContext).inflate(layoutRes, this);

        iv_head = findViewById(R.id.image_head);
        fl_savga = findViewById(R.id.fl_savga);
        svga_border = findViewById(R.id.svga_border);
    }

    public void setHeadAndBorder(Object head_pic, String border_pic) {
        this.head_pic = head_pic;
        this.border_pic = border_pic;
        GlideApp.with(iv_head).load(head_pic).apply(AppInject.getAppComponent().getHeadOptions()).into(iv_head);
        playAnim();
    }

    @Override
    protected void onAttachedToWindow() {
        playAnim();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (svga_border != null)
            SVGAHelper.stop(svga_border);

        super.onDetachedFromWindow();
    }

    /**
     * A null or empty border stops any running animation; otherwise the border source is played
     * with Integer.MAX_VALUE passed through to SVGAHelper.
     */
    private void playAnim() {
        if (svga_border == null) {
            return;
        }
        if (TextUtils.isEmpty(border_pic)) {
            SVGAHelper.stop(svga_border);
            return;
        }
        SVGAHelper.play(svga_border, border_pic,
                Integer.MAX_VALUE);
    }
}
