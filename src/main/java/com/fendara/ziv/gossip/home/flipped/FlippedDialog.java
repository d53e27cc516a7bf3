/*
 * Heartbeat dialog: newInstance hands it the user list, which a three-column grid shows. Taps
 * toggle user ids in an ordered set and mark the tapped cell as selected. The flip button sends
 * the picked ids joined by commas; the take-back button sends a cancel request and resets the
 * local picks. Both answers go through answer, which only toasts. The static into_room_url is read
 * by RoomShowActiveDialog, so it is shared across dialogs rather than held per instance.
 */
package com.fendara.ziv.gossip.home.flipped;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.home.adapter.FlippedListAdapter;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Heartbeat dialog: lists the users of api/home/heartbeatList (the home host asks for it and keeps
 * its into_room_url here for the room's activity page). A tap picks or unpicks a user; 心动 flips
 * the picked users, 撤销心动 takes the flips back.
 */
public class FlippedDialog extends AppDialog {

    /**
     * Activity page shown on entering a room (RoomShowActiveDialog); empty means none.
     */
    public static String into_room_url;

    /**
     * Set only by newInstance and not stored in the arguments, so a dialog recreated by the system
     * starts with a null list.
     */
    private List<FlippedModel.Bean> list;

    /**
     * Insertion order is kept and duplicates are impossible, so the joined request lists each user
     * once, in tap order.
     */
    private final Set<String> picked = new LinkedHashSet<>();

    public static FlippedDialog newInstance(List<FlippedModel.Bean> list) {
        FlippedDialog dialog = new FlippedDialog();
        dialog.list = list;
        return dialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_flipped, container, false);
    }

    @Override
    protected void initViewAndData(ViewGroup rootView) {
        super.initViewAndData(rootView);
        RecyclerView recycler = rootView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        FlippedListAdapter adapter = new FlippedListAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String userId = list.get(position).getUser_id();
                // remove returns false when the id was absent, so one call both unpicks a picked
                // user and detects a new one to add.
                if (!picked.remove(userId)) {
                    picked.add(userId);
                }
                // The selection state is taken from the set rather than toggled on the view, so
                // the cell and the set agree after each tap.
                view.setSelected(picked.contains(userId));
            }
        });
        recycler.setAdapter(adapter);
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        rootView.findViewById(R.id.tv_flipped).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping users 12, then 7, then 12 again leaves only 7; tapping 3 next
                // makes the request carry "7,3".
                answer(AppInject.getAppComponent().getHomeRepository().flipped(TextUtils.join(",", picked)));
            }
        });
        rootView.findViewById(R.id.tv_cancel_flipped).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(AppInject.getAppComponent().getHomeRepository().cancelFlipped());
                // The cancel request is already subscribed when the picks are cleared; clearing
                // does not wait for its answer.
                picked.clear();
                // Only the item views currently attached to the recycler are reset here.
                for (int i = 0; i < recycler.getChildCount(); i++) {
                    recycler.getChildAt(i).setSelected(false);
                }
            }
        });
    }

    /**
     * Shows the server's answer to a flip or its taking back.
     */
    private void answer(Observable<NetResult> request) {
        // The subscription goes into the base dialog's mDisposable rather than into a field of
        // this class.
        mDisposable.add(request.subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult result) throws Exception {
                ToastHelper.showMessage(result.getMsg());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastHelper.showMessage(throwable.getMessage());
            }
        }));
    }
}
