/*
 * Shows one row per red packet, with a head image, nickname, description, a status button and a
 * countdown until the packet opens. The constructor starts a one-second interval whose ticks call
 * notifyDataSetChanged on the main thread, so every visible row is rebound and convert works out
 * its countdown again from the current clock. The interval subscription is held in a
 * CompositeDisposable until release() is called, so the owner must call release() when the list
 * goes away or the ticks keep rebinding.
 */
package com.fendara.ziv.gossip.room.redpacket.list;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.commutils.TimeUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.model.RedPacketModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RedPacketAdapter extends BaseQuickAdapter<RedPacketModel, BaseViewHolder> {

    /**
     * Icons for the status button, indexed directly by RedPacketModel.getState(), so a state must
     * be 0, 1 or 2 or the lookup throws.
     */
    private int imgArr[] = new int[]{R.mipmap.ic_room_redpacket_list_state_0, R.mipmap.ic_room_redpacket_list_state_1, R.mipmap.ic_room_redpacket_list_state_2};

    /**
     * Image options for the head picture, taken once from the app component and reused for every
     * row.
     */
    private final RequestOptions options;
    /**
     * Holds the once-per-second tick subscription so release() can stop it.
     */
    private CompositeDisposable disposable;
    private long nowTime;
    private long preTime;


    public RedPacketAdapter() {
        super(R.layout.item_room_redpacket_list);

        options = AppInject.getAppComponent().getHeadOptions();

        this.disposable = new CompositeDisposable();
        this.nowTime = System.currentTimeMillis();
        this.preTime = 0;

        // Ticks begin as soon as the adapter exists, even before it is attached to a RecyclerView.
        openCountDownTime();
    }


    @Override
    protected void convert(BaseViewHolder holder, RedPacketModel item) {
        ImageView imageView = holder.getView(R.id.iv_head);
        Glide.with(imageView).load(item.getHead_portrait()).apply(options).into(imageView);

        holder.setText(R.id.tv_nickname, item.getNickname());


        holder.setText(R.id.tv_desc, item.getDes() == null ? "" : item.getDes());
        // The state doubles as the index into imgArr.
        holder.setImageResource(R.id.btn_packet_status, imgArr[item.getState()]);
        // Registers the status button as a child click target, so taps reach the owner's
        // OnItemChildClickListener with the row position.
        holder.addOnClickListener(R.id.btn_packet_status);

        TextView timeView = holder.getView(R.id.tv_to_open_time);
        if (item.getState() == 0) {
            // begin_at is in seconds and is scaled to milliseconds before the current time is
            // subtracted. For example, if begin_at*1000 is 90 500 ms ahead of now, time is 90500
            // and countdowm is 90, so 90 000 ms is formatted.
            long time = item.getBegin_at() * 1000L - System.currentTimeMillis();

            if (time > 0) {
                long countdowm = time / 1000;
                // With one whole second or less remaining (countdowm of 0 or 1) the text is left
                // empty rather than formatted.
                timeView.setText(countdowm > 1 ? TimeUtils.generateTime(countdowm * 1000) : "");
            } else {
                timeView.setText("");
            }
        } else {
            timeView.setText("");
        }

    }


    /**
     * Stops the tick subscription so no further notifyDataSetChanged calls happen.
     */
    public void release() {
        disposable.dispose();
        disposable.clear();
    }


    //    ---------------------------------------   每秒刷新


    public void openCountDownTime() {
        // Each tick switches to the main thread before notifyDataSetChanged, because rebinding
        // touches views.
        Disposable subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        preTime = aLong;
                        notifyDataSetChanged();
                    }
                });
        disposable.add(subscribe);
    }


}
