/*
 * A bottom dialog that lists a room's members, leaving out the user ids passed in, so that one
 * member can be picked. newInstance packs the room id and the excluded ids into the arguments.
 * initViewAndData unpacks them, sets up the list adapter and requests page 1, and each load-more
 * request advances page and fetches the next one. Tapping a row hands that member's user id to the
 * ActionListener and closes the dialog.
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

import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.room.adapter.RoomOnlineAdapter;
import com.fendara.ziv.gossip.room.model.RoomMemberModel;
import com.fendara.ziv.gossip.room.room.tab.ActionListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class RoomSeatUpDialog extends AppDialog {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private String room_id;
    private RoomOnlineAdapter onlineAdapter;
    /**
     * User ids to leave out of the list, read from the arguments; a member whose id is in here is
     * never added to the adapter.
     */
    private List<String> userIds;
    private RoomRepository repository;
    /**
     * One-based number of the page to fetch, incremented by the load-more callback before each
     * fetch.
     */
    private int page = 1;
    private ActionListener actionListener;

    public static RoomSeatUpDialog newInstance(String room_id, List<String> userIds) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ROOM_ID", room_id);
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        bundle.putStringArrayList("ids", (ArrayList<String>) userIds);
        RoomSeatUpDialog fragment = new RoomSeatUpDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_online_audience, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NormalWithAnimDialog);
    }

    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The dialog is 60% of the screen height, so a 2000 px screen yields a 1200 px dialog.
        params.height = (int) (DisplayUtil.getScreenHeight(getContext()) * 0.6f);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected void initViewAndData(ViewGroup rootView) {
        super.initViewAndData(rootView);
        repository = AppInject.getAppComponent().getRoomRepository();
        room_id = getArguments().getString("EXTRA_ROOM_ID");
        userIds = getArguments().getStringArrayList("ids");

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        onlineAdapter = new RoomOnlineAdapter();
        recycler.setAdapter(onlineAdapter);
        onlineAdapter.setOnLoadMoreListener(() -> {
            ++page;
            loadOnlineData();
        }, recycler);

        loadOnlineData();
        onlineAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With no listener set, the click is ignored and the dialog stays open.
            if (actionListener == null) return;
            String user_id = onlineAdapter.getData().get(position).getUser_id();
            actionListener.clickUser(user_id);
            dismissAllowingStateLoss();
        });
    }

    private void loadOnlineData() {
        // Fetches 10 members per page, flattens the list into single items and drops those whose
        // id is in userIds before each one reaches the adapter.
        repository.getMemberList(room_id, page, 10)
                .flatMap((Function<List<RoomMemberModel>, ObservableSource<RoomMemberModel>>) Observable::fromIterable)
                .filter(new Predicate<RoomMemberModel>() {
                    @Override
                    public boolean test(RoomMemberModel model) throws Exception {
                        String user_id = model.getUser_id();
                        return !userIds.contains(user_id);
                    }
                })
                .subscribe(new DefObserver<RoomMemberModel>(mDisposable) {
                    // Counts only the members of this page that passed the filter, so a page whose
                    // 10 entries are all excluded ends paging just as an empty page does.
                    int length = 0;

                    @Override
                    public void onNext(RoomMemberModel model) {
                        length++;
                        onlineAdapter.addData(model);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // If any row was added, load-more stays enabled; zero rows calls
                        // loadMoreEnd, so no further pages are requested.
                        if (length > 0)
                            onlineAdapter.loadMoreComplete();
                        else
                            onlineAdapter.loadMoreEnd();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed request also ends paging, so scrolling does not request the
                        // failed page again.
                        onlineAdapter.loadMoreEnd();
                    }
                });

    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
