/*
 * Shows gift notices one at a time in an overlay window at the top of the current screen.
 * offerNotice queues each GiftBean in the inner NoticeManager and starts playback only when
 * nothing is playing. startPlayNotice takes the next notice, decodes an SVGA animation from
 * assets, adds the view to the window manager, fills in the text and gift image, and plays the
 * animation once. When the animation finishes or fails to decode, nextNotice removes the window,
 * drops the view and, if RoomHelper.VIEW_CAN_SEE is set, starts the next queued notice against the
 * current activity.
 */
package com.fendara.ziv.gossip.room.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.fendara.appcomm.AppManager;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.room.RoomActivity;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.room.msg.GiftBean;
import com.fendara.ziv.gossip.room.service.EnterRoomParams;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.widget.MarqueeView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

public class GiftNoticeManager {
    private static final String TAG = "GiftNoticeManager";

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile GiftNoticeManager instance;

    /**
     * Creates the instance on the first call; the second null check inside the lock stops two
     * threads that both saw null from each building one.
     */
    public static GiftNoticeManager getInstance() {
        if (instance == null) {
            synchronized (GiftNoticeManager.class) {
                if (instance == null) {
                    instance = new GiftNoticeManager();
                }
            }
        }
        return instance;
    }

    private NoticeManager manager = new NoticeManager();
    /**
     * Set each time a notice window is shown and used again by dismissNoticeWindow to remove that
     * same view.
     */
    private WindowManager windowManager;

    private GiftNoticeManager() {

    }


    public void offerNotice(Context cx, GiftBean msg) {
        manager.offerNotice(cx, msg);
    }


    class NoticeManager {
        private ConstraintLayout itemView;
        /**
         * Notices waiting to be shown, in arrival order. poll yields null both for an empty queue
         * and for a queued null, and startPlayNotice stops in either case.
         */
        private Queue<GiftBean> messages = new LinkedList<>();
        private String path = "global_notice.svga";
        /**
         * True from the moment a notice is taken until nextNotice runs, so while a notice is
         * showing offerNotice only queues.
         */
        private boolean playing = false;

        public NoticeManager() {

        }

        public void offerNotice(Context cx, GiftBean msg) {
            // The view is inflated with the context of this call when none is held, and is
            // reused while queued notices play back to back.
            if (itemView == null) {
                itemView = (ConstraintLayout) LayoutInflater.from(cx).inflate(R.layout.layout_room_gift_notice_play, null);
            }
            messages.offer(msg);
            // Starting only when idle keeps a single notice on screen; queued ones are picked up
            // later by nextNotice.
            if (!playing) {
                startPlayNotice(cx);
            }
        }

        void startPlayNotice(Context context) {
            if (context == null) {
                return;
            }
            // Taking from the head keeps first-in, first-out order; with an empty queue nothing is
            // shown.
            GiftBean globalNoticeBean = messages.poll();
            if (globalNoticeBean == null) {
                return;
            }
            playing = true;
            // Needed because nextNotice sets itemView to null after each notice, so every later
            // notice inflates a new view here.
            if (itemView == null) {
                itemView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.layout_room_gift_notice_play, null);
            }

            SVGAImageView imageView = itemView.findViewById(R.id.svga_play);  //这里的imageView是控件布局中SVGAImageView
            // A single loop makes onFinished fire once per notice, and that callback is what
            // advances the queue.
            imageView.setLoops(1);
            imageView.setCallback(new SVGACallback() {
                @Override
                public void onFinished() { //播放完成
                    nextNotice(context);
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onRepeat() {
                }

                @Override
                public void onStep(int i, double v) {
                }
            });
            SVGAParser parser = new SVGAParser(context);
            // The window is added only once decoding completes, so a failed decode moves to the
            // next notice without showing anything.
            parser.decodeFromAssets(path, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity mVideoItem) {
                    showNoticeWindow(context);
                    SVGADrawable drawable = new SVGADrawable(mVideoItem);
                    imageView.setImageDrawable(drawable);
                    imageView.startAnimation();

                    MarqueeView marqueeView = itemView.findViewById(R.id.tv_title);
                    ImageView ivGift = itemView.findViewById(R.id.iv_gift);
                    TextView tvNum = itemView.findViewById(R.id.tv_num);

                    // The last format argument joins count and gift name; for example, a send_num
                    // of 3 and a gift named Rose give "3个Rose".
                    String noticeText = context.getString(R.string.format_notice_title, globalNoticeBean.getSend_nickname(),
                            globalNoticeBean.getRoom_name(),
                            globalNoticeBean.getReceive_nickname(),
                            globalNoticeBean.getSend_num() + "个" + globalNoticeBean.getGift_name());
                    Glide.with(context)
                            .load(globalNoticeBean.getGift_url())
                            .into(ivGift);
                    // For a send_num of 3 this shows "x3 ".
                    tvNum.setText("x" + globalNoticeBean.getSend_num() + " ");
                    //正在直播的时候不点击
                    EnterRoomParams enterRoomParams = GossipService.getEnterRoomParams();
                    // The click-to-visit handler is attached only when room entry params exist and
                    // the user is not the broadcaster; otherwise the notice takes no taps.
                    if (enterRoomParams != null && !enterRoomParams.isBroadcaster()) {
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                RoomTitleBean currentRoomInfo = GossipService.getCurrentRoomInfo();
                                // Tapping a notice for the room that is already open does nothing.
                                if (currentRoomInfo!=null && currentRoomInfo.getRoomId().equals(globalNoticeBean.getRoom_id())){
                                    return;
                                }

                                ConfirmDialog dialog = ConfirmDialog.newInstance("是否前往【" + globalNoticeBean.getRoom_name() + "】房间围观？");
                                dialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                                    @Override
                                    public void onPositive() {
                                        goRoom(context, globalNoticeBean.getRoom_id());
                                    }

                                    @Override
                                    public void onNegative() {

                                    }
                                });
                                dialog.setNegativeBtnText("取消");
                                dialog.setPositiveBtnText("前往");
                                // The cast requires the context passed to startPlayNotice to be an
                                // AppCompatActivity; any other context type throws here.
                                dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "dialog");
                            }
                        });
                    }

                    // Both timers deliver on the main thread because they touch views; the marquee
                    // text appears 800 ms after decoding completes.
                    Observable.timer(800, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    marqueeView.setText(noticeText);
                                    marqueeView.startScroll();
                                }
                            });

                    // Scrolling stops 9000 ms after decoding completes, no matter when the
                    // animation itself ends.
                    Observable.timer(9000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    marqueeView.stopScroll();
                                }
                            });
                }

                @Override
                public void onError() {
                    //加载失败处理
                    Logger.e("onError: GiftNoticeManager");
                    // A failed decode advances the queue in the same way a finished animation
                    // does.
                    nextNotice(context);
                }
            });
        }

        void nextNotice(Context context) {
            // Clearing playing first lets the startPlayNotice call below, or a later offerNotice,
            // begin the next notice.
            playing = false;
            itemView.setOnClickListener(null);
            dismissNoticeWindow();
            // Dropping the view makes the next notice inflate a fresh one with its own context.
            itemView = null;
            // When VIEW_CAN_SEE is false the queue is left as it is; the next offerNotice restarts
            // playback because playing is now false.
            if (RoomHelper.VIEW_CAN_SEE){
                // Uses the activity in front now rather than the original context, so the next
                // notice attaches to whatever screen is showing.
                startPlayNotice(AppManager.getAppManager().currentActivity());
            }
        }

        void goRoom(Context context, String roomId) {
            // Only a RoomActivity can switch rooms; from any other context, confirming does
            // nothing.
            if (context instanceof RoomActivity) {
                ((RoomActivity) context).exitThenEnterRoom(roomId);
            }
        }


        private void showNoticeWindow(Context context) {
            // Stops the same view from being added twice, which the window manager rejects.
            if (ViewCompat.isAttachedToWindow(itemView)) {
                Log.e(TAG, "view is already added here");
                return;
            }
            try {
                windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.FILL_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        0,
                        0,
                        PixelFormat.TRANSPARENT);

                // Not focusable, so key input still goes to the activity underneath.
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                params.gravity = Gravity.TOP;
                // Places the window 20 dp below the top edge.
                params.y = DisplayUtil.dp2px(20f);
                // TYPE_APPLICATION makes an ordinary application window, using the window manager
                // of the context passed in.
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                windowManager.addView(itemView, params);
            } catch (Exception e) {
                Log.e(TAG, "view is already added here....." + e.toString());
            }

        }


        private void dismissNoticeWindow() {
            // A view that was never added, such as after a failed addView, is left alone.
            if (!ViewCompat.isAttachedToWindow(itemView)) {
                Log.e(TAG, "window can not be dismiss cause it has not been added");
                return;
            }
            if (manager != null && itemView != null && ViewCompat.isAttachedToWindow(itemView)) {
                // removeViewImmediate detaches at once, so the view is off screen before
                // nextNotice clears itemView.
                windowManager.removeViewImmediate(itemView);
            }
        }
    }

}
