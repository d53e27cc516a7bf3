/*
 * Draggable floating widget that shows the current room's name, ID and picture in its own window
 * and passes taps and drags to a RoomWindowListener. The constructor inflates the layout, wires up
 * the clicks and builds the window layout params. Whoever owns the window adds it and applies the
 * position updates sent to upViewPosition. Each attach or detach reloads the room info from
 * GossipService and refreshes the labels, image and SVGA animation; detaching also drops the
 * listener.
 */
package com.fendara.ziv.gossip.room.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.helper.SVGAHelper;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.opensource.svgaplayer.SVGAImageView;

public class RoomFloatWindow extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private ImageView ivHead;
    private ImageView ivExit;
    private TextView tvName;
    private TextView tvId;
    private SVGAImageView svga_paly;
    private RoomWindowListener listener;
    private RoomTitleBean roomTitleBean;
    private WindowManager.LayoutParams params;
    /**
     * Touch point inside the view at ACTION_DOWN. Each move subtracts it from the raw screen
     * position, so the same spot of the window stays under the finger.
     */
    private int x = 0;
    private int y = 0;
    /**
     * Raw screen position at ACTION_DOWN, compared with the position at lift to tell a drag from a
     * tap.
     */
    private int downRawX;
    private int downRawY;

    public RoomFloatWindow(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public RoomFloatWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.app_window_in_room_style_2, this, true);
        tvName = findViewById(R.id.tv_name);
        tvId = findViewById(R.id.tv_id);
        ivHead = findViewById(R.id.iv_head);
        ivExit = findViewById(R.id.iv_exit);
        svga_paly = findViewById(R.id.svga_paly);
        params = initWindowLayoutParams();

        findViewById(R.id.ll_text).setOnClickListener(this);
        ivHead.setOnClickListener(this);
        ivExit.setOnClickListener(this);

        OnTouchListener touchListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int paramX = (int) event.getRawX();
                int paramY = (int) event.getRawY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = (int) event.getX();
                    y = (int) event.getY();
                    downRawX = paramX;
                    downRawY = paramY;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Example: pressing 30 px into the view at raw x 500 and moving to raw x 600
                    // gives params.x 570, so the left edge follows the finger by 100 px.
                    params.x = paramX - x;
                    params.y = paramY - y;
                    if (listener != null) {
                        listener.upViewPosition(RoomFloatWindow.this, params);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    x = 0;
                    y = 0;
                    // A finger that moved past the touch slop ended a drag: the lift is turned
                    // into a cancel, so no click follows.
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(paramX - downRawX) > slop || Math.abs(paramY - downRawY) > slop) {
                        event.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                // Returning false lets a tap still reach the click listeners.
                return false;
            }
        };

        // Only the head image and the text area can be dragged; the exit button only takes clicks.
        ivHead.setOnTouchListener(touchListener);
        findViewById(R.id.ll_text).setOnTouchListener(touchListener);
    }

    /**
     * Does nothing when no room info is available, which leaves the previous labels in place.
     */
    private void initView() {
        RequestOptions requestOptions = AppInject.getAppComponent().getHeadOptions();

        if (null != roomTitleBean) {
            tvName.setText(roomTitleBean.getRoomName());
            // For a display ID of 1234 this shows "ID 1234".
            tvId.setText("ID " + roomTitleBean.getShowRoomId());
            Glide.with(ivHead)
                    .asBitmap()
                    .load(roomTitleBean.getPic())
                    .apply(requestOptions)
                    .into(ivHead);
            SVGAHelper.playLocal(svga_paly, "room_min_head.svga");

        }
    }

    public RoomWindowListener getListener() {
        return listener;
    }

    public void setListener(RoomWindowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps are ignored; this is always the case after a detach, which
        // clears it.
        if (listener == null) return;

        switch (v.getId()) {
            // The text area and the head both report a head click.
            case R.id.ll_text:
            case R.id.iv_head:
                listener.onHeadClick(roomTitleBean);
                break;
            case R.id.iv_exit:
                listener.onExitClick(roomTitleBean);
                break;
        }
    }

    /**
     * Returns the same object that drags update in place, so a caller that added the window with
     * it sees the new x and y.
     */
    public WindowManager.LayoutParams getParams() {
        return params;
    }

    private WindowManager.LayoutParams initWindowLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                0,
                0,
                PixelFormat.TRANSPARENT);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();

        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.TOP | Gravity.LEFT;

        // Starts three quarters of the way down; for a screen 1920 pixels high, y = 1920*3/4 =
        // 1440. x equals the screen width, measured from the left edge because of the LEFT
        // gravity.
        params.y = metrics.heightPixels * 3 / 4;
        params.x = metrics.widthPixels;
        // TYPE_SYSTEM_ALERT makes this a system overlay window, which needs the overlay permission
        // before it can be added.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        return params;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads room info on every attach, so a view that is reused shows the current room.
        initData();
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        initData();
        // With the listener cleared, clicks and drags are no longer reported once the view has
        // left its window.
        this.listener = null;
    }

    private void initData() {
        roomTitleBean = GossipService.getCurrentRoomInfo();
        initView();
    }

    /**
     * Callbacks for the window owner. upViewPosition receives the updated params during a drag;
     * the click callbacks receive the room info loaded at the last attach or detach, which can be
     * null.
     */
    public interface RoomWindowListener {
        void upViewPosition(RoomFloatWindow floatView, WindowManager.LayoutParams params);

        void onHeadClick(RoomTitleBean roomBean);

        void onExitClick(RoomTitleBean roomBean);
    }
}
