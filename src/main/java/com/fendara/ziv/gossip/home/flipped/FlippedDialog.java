package com.fendara.ziv.gossip.home.flipped;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.home.adapter.FlippedListAdapter;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Heartbeat dialog: lists the users from api/home/heartbeatList. The list's into_room_url is kept
 * in into_room_url for the room's activity page.
 */
public class FlippedDialog extends AppDialog {

    /**
     * Activity page shown on entering a room (RoomShowActiveDialog); empty means none.
     */
    public static String into_room_url;

    private FlippedListAdapter adapter;

    public static FlippedDialog newInstance() {
        return new FlippedDialog();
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
        adapter = new FlippedListAdapter(new ArrayList<>());
        recycler.setAdapter(adapter);
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        Disposable disposable = AppInject.getAppComponent().getHomeRepository().getFlipped()
                .subscribe(new Consumer<FlippedModel>() {
                    @Override
                    public void accept(FlippedModel flippedModel) throws Exception {
                        into_room_url = flippedModel.getInto_room_url();
                        adapter.setNewData(flippedModel.getList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showMessage(throwable.getMessage());
                    }
                });
        mDisposable.add(disposable);
    }
}
