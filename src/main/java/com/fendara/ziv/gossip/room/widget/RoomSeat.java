/*
 * Base seat widget for a room: it inflates the layout from getLayoutRes, caches its child views
 * and keeps its own SeatModel, which every update writes into before redrawing. initSeatModel,
 * bindSeatModel, upDateSeatState and resetView change model fields and then call upDateView, which
 * redraws head, name and mic. upDateCharm sets the charm text, gated by a display flag from the
 * injected GossipRoom. showOverlay plays a GIF on ivOverlay through Glide, optionally follows it
 * with a second image, and blanks the overlay with timers held in overlayDisposables.
 */
package com.fendara.ziv.gossip.room.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.model.SeatModel;
import com.fendara.ziv.gossip.room.role.GossipRoom;
import com.fendara.ziv.gossip.widget.ImageHeadView;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * 最普通的麦位样式
 */
public class RoomSeat extends RelativeLayout {

    protected Context mContext;

    protected ImageHeadView iv_head;
    protected WaveView waveView;
    protected TextView tv_seat_show;
    protected TextView tv_user_name;
    protected TextView tv_charm;
    protected View micView;
    protected ImageView ivOverlay;
    /**
     * Holds the pending overlay timers so that each new showOverlay call can cancel those of the
     * previous one.
     */
    private final CompositeDisposable overlayDisposables = new CompositeDisposable();
    /**
     * Owned by this view: incoming models are copied into it field by field, never kept by
     * reference, and getSeatModel returns this same instance.
     */
    protected SeatModel seatModel;

    /**
     * Fetched once in init and read here for the charm display flags.
     */
    protected GossipRoom gossipRoom;

    public RoomSeat(Context context) {
        this(context, null);
    }

    public RoomSeat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomSeat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // getLayoutRes runs from the superclass constructor, before subclass fields are set, so
        // overrides must return a constant. The layout must contain every id looked up below,
        // because initWave calls waveView without a null check.
        LayoutInflater.from(mContext).inflate(getLayoutRes(), this);
        iv_head = findViewById(R.id.iv_head);
        tv_seat_show = findViewById(R.id.tv_seat_show);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_charm = findViewById(R.id.tv_charm);
        micView = findViewById(R.id.iv_no_mic);
        waveView = findViewById(R.id.bg_wv);
        ivOverlay = findViewById(R.id.iv_overlay);
        // Starts empty, so the draw methods can run before any model is bound.
        seatModel = new SeatModel();
        gossipRoom = AppInject.getAppComponent().getGossipRoom();
        initWave();
    }

    public void initSeatModel(SeatModel seatModel) {
        if (seatModel == null) {
            return;
        }
        // This copies the full seat description, including seat index and both states. upDateCharm
        // comes last, so showCharm sees the user id just written.
        this.seatModel.setSeat(seatModel.getSeat());
        this.seatModel.setUser_id(seatModel.getUser_id());
        this.seatModel.setNickname(seatModel.getNickname());
        this.seatModel.setHead_portrait(seatModel.getHead_portrait());
        this.seatModel.setHead_frame_uri(seatModel.getHead_frame_uri());
        this.seatModel.setSeat_state(seatModel.getSeat_state());
        this.seatModel.setVoice_state(seatModel.getVoice_state());
        upDateView();
        upDateCharm(seatModel.getSeat_charm());
    }

    public void bindSeatModel(SeatModel seatModel) {
        if (seatModel == null) {
            return;
        }
        // Only the user identity is replaced. Seat index, states and head frame keep their current
        // values, and the charm resets to 0.
        this.seatModel.setUser_id(seatModel.getUser_id());
        this.seatModel.setNickname(seatModel.getNickname());
        this.seatModel.setHead_portrait(seatModel.getHead_portrait());
        upDateView();
        upDateCharm(0);
    }


    public void upDateVoiceState(int voice_state) {
        // Only the mic indicator depends on voice state, so only that view is redrawn.
        seatModel.setVoice_state(voice_state);
        setMicView();
    }

    public void upDateSeatState(int seat_state) {
        // Any change of seat state also resets the charm to 0. upDateView then draws the locked or
        // empty placeholders for the new state.
        seatModel.setSeat_state(seat_state);
        upDateView();
        upDateCharm(0);
    }

    public void upDateCharm(int seat_charm) {
        // The value is stored first. showCharm then shows it only for an occupied seat whose flag
        // is on; for example, charm 25 on an empty seat stays hidden.
        seatModel.setSeat_charm(seat_charm);
        showCharm(gossipRoom.isSeatCharmDisplay());
    }

    public void displayWave() {
        if (waveView != null) {
            waveView.start();
        }
    }

    public SeatModel getSeatModel() {
        return seatModel;
    }

    public View getHeadView() {
        return iv_head;
    }

    public View getNameView() {
        return tv_user_name;
    }

    public View getCharmView() {
        return tv_charm;
    }


    public void resetView() {
        // Clears the occupant but keeps seat index, states and head frame, so the head falls back
        // to the locked, seat-1 or empty image. Charm is hidden directly, without consulting the
        // gossipRoom flag.
        seatModel.setUser_id(null);
        seatModel.setHead_portrait(null);
        seatModel.setNickname(null);
        seatModel.setSeat_charm(0);
        showCharm(false);
        upDateView();
    }

    protected void upDateView() {
        // Each step reads only seatModel, so callers must update the model before calling this.
        setHeadImg();
        setNameView();
        setMicView();
    }

    /**
     * 设置是否显示魅力值
     */
    protected void showCharm(boolean show) {
        // INVISIBLE rather than GONE keeps the charm view's space, so neighbouring views do not
        // shift when it toggles.
        if (seatModel != null && !TextUtils.isEmpty(seatModel.getUser_id()) && show) {
            tv_charm.setVisibility(View.VISIBLE);
            tv_charm.setText(String.valueOf(seatModel.getSeat_charm()));
        } else {
            tv_charm.setVisibility(View.INVISIBLE);
        }
    }

    protected void setHeadImg() {
        // Precedence is occupant, then lock, then seat 1's placeholder, then the generic empty
        // image. A locked seat with a user id still shows the user.
        if (!TextUtils.isEmpty(seatModel.getUser_id())) {
            setImg(seatModel.getHead_portrait(), seatModel.getHead_frame_uri());
        } else if (seatModel.getLocked()) {
            setImg(R.mipmap.ic_room_seat_locked, null);
        } else if (seatModel.getSeat() == 1) {
            setImg(R.mipmap.ic_room_seat_normal_first, null);
        } else {
            setImg(R.mipmap.ic_room_seat_normal_empty, null);
        }
    }

    protected void setNameView() {
        String str;
        // Seat 0 gets an empty label and leaves tv_seat_show's visibility as it was. Seat 1 hides
        // the number. Other seats show their index minus one; for example, seat 3 shows 2 beside
        // the suffix label.
        if (seatModel.getSeat() == 0) {
            str = "";
        } else if (seatModel.getSeat() == 1) {
            tv_seat_show.setVisibility(View.GONE);
            str = "主持人";
        } else {
            tv_seat_show.setVisibility(View.VISIBLE);
            tv_seat_show.setText(String.valueOf(seatModel.getSeat() - 1));
            str = "号麦";
        }
        // An occupant's nickname replaces the label, but the number visibility set above still
        // applies.
        if (TextUtils.isEmpty(seatModel.getUser_id())) {
            tv_user_name.setText(str);
        } else {
            tv_user_name.setText(seatModel.getNickname());
        }
    }

    protected void setMicView() {
        // Visibility follows seatModel.getVoiceLocked alone.
        if (seatModel.getVoiceLocked()) {
            micView.setVisibility(View.VISIBLE);
        } else {
            micView.setVisibility(View.GONE);
        }
    }

    /**
     * Taking Object lets callers pass either a URL string or a drawable resource id. Placeholder
     * images pass a null frame.
     */
    protected void setImg(Object obj, String frame) {
        iv_head.setHeadAndBorder(obj, frame);
    }

    protected void initWave() {
        // Sizes are converted from dp with DisplayUtil; the initial radius is half of 60 dp.
        waveView.setDuration(1000L);
        waveView.setStrokeWidth((int) DisplayUtil.dip2px(getContext(), 5));
        waveView.setColor(Color.parseColor("#4DFFFFFF"));
        waveView.setInitialRadius(DisplayUtil.dip2px(getContext(), 60) / 2f);
    }

    public void showOverlay(String seatSvga, String seatSvga2) {
        // Cancels timers from an earlier call so they cannot load that call's second image or
        // blank this new GIF.
        overlayDisposables.clear();
        Glide.with(mContext)
                .asGif()
                .load(seatSvga)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            // Reflection walks GifDrawable.state, its frameLoader and its
                            // gifDecoder to reach GifDecoder.getDelay. If any member is missing,
                            // one of the caught exceptions ends the block and no timers are
                            // scheduled.
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);
                            Object gifState = stateField.get(resource);

                            Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            frameLoaderField.setAccessible(true);
                            Object gifFrameLoader = frameLoaderField.get(gifState);

                            Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Object gifDecoder = gifDecoderField.get(gifFrameLoader);

                            Class clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Method getDelay = clazz.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);

                            // duration sums each frame's delay once; for example, 20 frames of 50
                            // ms give 1000 ms, while the GIF itself is set to loop twice.
                            int loopCount = 2;
                            resource.setLoopCount(loopCount);
                            int duration = 0;
                            for (int i = 0; i < resource.getFrameCount(); i++) {
                                duration += (int) getDelay.invoke(gifDecoder, i);
                            }
                            // With a second image, it loads at duration (for example 1000 ms) and
                            // the overlay clears 3000 ms later, at 4000 ms. Without one, the
                            // overlay clears at 1000 ms.
                            if (!TextUtils.isEmpty(seatSvga2)) {
                                overlayDisposables.add(Observable.timer(duration, TimeUnit.MILLISECONDS)
                                        .compose(RxLifecycleAndroid.bindView(RoomSeat.this))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                Glide.with(ivOverlay)
                                                .load(seatSvga2)
                                                .into(ivOverlay);
                                            }
                                        }));
                                duration += 3000;

                            }
                            overlayDisposables.add(Observable.timer(duration, TimeUnit.MILLISECONDS)
                                    .compose(RxLifecycleAndroid.bindView(RoomSeat.this))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            // Clearing the drawable removes whichever of the two
                                            // images is showing.
                                            ivOverlay.setImageDrawable(null);
                                        }
                                    }));
                        } catch (NoSuchFieldException | ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide still put the GIF into ivOverlay, as
                        // onLoadFailed's false leaves failures to Glide's normal handling.
                        return false;
                    }
                }).into(ivOverlay);
    }

    /**
     * Subclasses override this to swap the layout, and each replacement must offer the view ids
     * that init looks up.
     */
    protected int getLayoutRes() {
        return R.layout.widget_room_seat;
    }
}
