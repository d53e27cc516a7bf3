/*
 * Bottom dialog listing a room's online members a page at a time. newInstance puts the room id
 * into the fragment arguments. initViewAndData reads the id back, sets up the list and its
 * load-more hook, and requests page 1. loadOnlineData fetches one page of 10 and then replaces,
 * appends or ends the list. page is the shared cursor: the load-more callback raises it before
 * each fetch, and the result handler branches on it. Tapping a row opens that member's person
 * page.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.room.adapter.RoomOnlineAdapter;
import com.fendara.ziv.gossip.room.model.RoomMemberModel;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

import io.reactivex.disposables.Disposable;

/**
 *  房间在线用户弹窗
 */

public class RoomOnlineDialog extends AppDialog {

    @BindView(R.id.recycler)
    RecyclerView recycler;

        private RoomRepository repository;

        /**
         * One-based number of the page last requested. It only grows after the first load.
         */
        private int page = 1;
        private RoomOnlineAdapter onlineAdapter;

    private String room_id;

    public static RoomOnlineDialog newInstance(String room_id) {

        Bundle args = new Bundle();
        args.putString("EXTRA_ROOM_ID",room_id);

        RoomOnlineDialog fragment = new RoomOnlineDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_online,container,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NormalWithAnimDialog);
    }

    @Override
    public void initWindow(Window win) {
        WindowManager.LayoutParams attributes = win.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Sixty percent of the screen height, truncated to int. For example, a 2000 px screen
        // gives 1200 px.
        attributes.height = (int) (DisplayUtil.getScreenHeight(getContext())*0.6f);
        attributes.gravity = Gravity.BOTTOM;
        win.setAttributes(attributes);
    }

    @Override
    protected void initViewAndData(ViewGroup container) {
        super.initViewAndData(container);
        repository = AppInject.getAppComponent().getRoomRepository();
        // Reads back the id that newInstance stored under the same key.
        room_id = getArguments().getString("EXTRA_ROOM_ID");
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        onlineAdapter = new RoomOnlineAdapter();
        recycler.setAdapter(onlineAdapter);
        // page is raised before fetching: the first call below loads page 1, and the first scroll
        // to the end asks for page 2.
        onlineAdapter.setOnLoadMoreListener(() -> {
           page++;
           loadOnlineData();
        },recycler);
        loadOnlineData();

        onlineAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which holds every loaded page in
            // request order.
            RoomMemberModel memberModel = onlineAdapter.getData().get(position);
            String user_id = memberModel.getUser_id();
            PersonPageActivity.start(getContext(),user_id);
        });
    }

    private void loadOnlineData() {
        // The subscription is added to mDisposable so it is disposed together with the dialog's
        // other subscriptions.
        Disposable disposable = repository.getMemberList(room_id, page, 10).subscribe(models->{
            // A null list ends paging at once. On page 1, even an empty list replaces the data and
            // leaves load-more open. On later pages, an empty list ends paging and a non-empty one
            // is appended. For example, pages of 10, 10, 3 and then 0 items: the fourth reply
            // calls loadMoreEnd.
            if(models==null){
                onlineAdapter.loadMoreEnd();
            }
            else{
                if(page==1){
                    onlineAdapter.setNewData(models);
                    onlineAdapter.loadMoreComplete();
                }
                else{
                    if(models.size()==0)
                        onlineAdapter.loadMoreEnd();
                    else{
                        onlineAdapter.addData(models);
                        onlineAdapter.loadMoreComplete();
                    }
                }
            }

        },throwable -> {
            // On error the message is shown and paging stops. page keeps its raised value, so the
            // failed page is not asked for again by scrolling.
            ToastHelper.showMessage(throwable.getMessage());
            onlineAdapter.loadMoreEnd();
        });
        mDisposable.add(disposable);
    }
}
