/*
 * Bottom-sheet dialog for the signed-in user's own room that lists members and lets the user grant
 * or remove admin rights. Two radio buttons pick the list. The online tab pages through members 10
 * at a time and keeps only level 3 members. The admin tab loads the admin list in one request and
 * marks each row level 2. Both tabs fill one shared adapter, so each switch clears it first. Row
 * buttons call the repository and, on success, change the row's level in place and refresh that
 * row. Every subscription is collected in mDisposable.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.room.adapter.RoomAdminAdapter;
import com.fendara.ziv.gossip.room.model.RoomMemberModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

/**
 * 房间管理，暂时只有设置管理员的功能
 */
public class RoomAdminDialog extends AppDialog {

    public static RoomAdminDialog newInstance() {
        RoomAdminDialog dialog = new RoomAdminDialog();
        return dialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_admin, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NormalWithAnimDialog);
    }

    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is 60% of the screen height, truncated to an int. For example, a 2000 px screen
        // gives 1200 px.
        attributes.height = (int) (DisplayUtil.getScreenHeight(getContext()) * 0.60f);
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    @BindView(R.id.rb_online)
    RadioButton rb_online;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Page numbers start at 1. Selecting the online tab resets page to 1. Load-more and the
     * empty-page skip in loadOnlineData each advance it by one.
     */
    private int page = 1;
    private RoomAdminAdapter onlineAdapter;

    private RoomRepository repository;
    private String room_id;

    @Override
    protected void initViewAndData(ViewGroup rootView) {
        super.initViewAndData(rootView);

        repository = AppInject.getAppComponent().getRoomRepository();
        // The room id comes from the signed-in user's own data, not from an argument.
        room_id = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getRoom_id();

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        onlineAdapter = new RoomAdminAdapter();
        recycler.setAdapter(onlineAdapter);
        // When the adapter asks for the next page, page is advanced before the load.
        onlineAdapter.setOnLoadMoreListener(() -> {
            page++;
            loadOnlineData();
        }, recycler);

        // Child clicks are dispatched by view id. position is the row's adapter index at the
        // moment of the click.
        onlineAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.v_give_admin) {
                giveAdmin(position);
            } else if (view.getId() == R.id.v_cancel_admin) {
                cancelAdmin(position);
            }

        });

        // Checking the online button calls onRgChange when it was not already checked, and that
        // starts the first load.
        rb_online.setChecked(true);
    }

    @OnCheckedChanged({R.id.rb_admin, R.id.rb_online})
    void onRgChange(CompoundButton button, boolean isChecked) {
        // Unchecking a button also calls this method. Those calls return early, so each switch
        // loads only once.
        if (!isChecked) {
            return;
        }
        switch (button.getId()) {
            case R.id.rb_admin:
                // The admin list arrives in a single request, so load-more is switched off for
                // that tab.
                onlineAdapter.setEnableLoadMore(false);
                loadAdminData();
                break;
            case R.id.rb_online:
                // Going back to online starts again from page 1, and loadOnlineData clears the
                // list for page 1.
                page = 1;
                onlineAdapter.setEnableLoadMore(true);
                loadOnlineData();
                break;
        }
    }

    /**
     * 加载普通用户数据
     */
    private void loadOnlineData() {
        // Page 1 clears rows left from the other tab or an earlier load. Later pages append to the
        // list.
        if (page == 1) {
            onlineAdapter.setNewData(null);
        }

        // The one-element array lets the flatMap callback record the unfiltered page size for
        // onComplete. Anonymous classes can only capture effectively final locals.
        final int[] fetched = {0};
        // Each page of up to 10 members is split into single items and filtered to level 3 before
        // it reaches the observer.
        repository.getMemberList(room_id, page, 10).flatMap(new Function<List<RoomMemberModel>, ObservableSource<RoomMemberModel>>() {
            @Override
            public ObservableSource<RoomMemberModel> apply(List<RoomMemberModel> roomMemberModels) throws Exception {
                fetched[0] = roomMemberModels.size();
                return Observable.fromIterable(roomMemberModels);
            }
        }).filter(new Predicate<RoomMemberModel>() {
            @Override
            public boolean test(RoomMemberModel roomMemberModel) throws Exception {
                return roomMemberModel.getUser_level() == 3;
            }
        }).subscribe(new DefObserver<RoomMemberModel>(mDisposable) {

            // Counts the rows kept by this one request. Each call to loadOnlineData makes a new
            // observer, so it starts at 0.
            int length = 0;

            @Override
            public void onNext(RoomMemberModel memberModel) {
                // Results that arrive after a switch to the admin tab are dropped, so they don't
                // mix into the admin list.
                if (!rb_online.isChecked()) {
                    return;
                }
                length++;
                onlineAdapter.addData(memberModel);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (!rb_online.isChecked()) {
                    return;
                }
                // length counts rows kept after the filter. Paging ends when a page returns no members.
                if (length > 0) {
                    // For example, a page of 10 members with 4 at level 3 adds 4 rows and ends
                    // this load. With none at level 3, page 3 is requested next. A page with no
                    // members ends paging.
                    onlineAdapter.loadMoreComplete();
                } else if (fetched[0] > 0) {
                    // The page held no level 3 members, so the next page is requested at once.
                    page++;
                    loadOnlineData();
                } else {
                    onlineAdapter.loadMoreEnd();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request ends paging for the current list. Selecting the online tab
                // again restarts from page 1.
                onlineAdapter.loadMoreEnd();
            }
        });
    }

    /**
     * 加载管理员模型
     */
    private void loadAdminData() {
        // Clears the rows the online tab was showing.
        onlineAdapter.setNewData(null);
        repository.getAdminList(room_id).flatMap(new Function<List<UserModel>, ObservableSource<UserModel>>() {
            @Override
            public ObservableSource<UserModel> apply(List<UserModel> userModels) throws Exception {
                return Observable.fromIterable(userModels);
            }
        }).concatMap(new Function<UserModel, ObservableSource<RoomMemberModel>>() {
            @Override
            public ObservableSource<RoomMemberModel> apply(UserModel userModel) throws Exception {
                // Each admin is copied into a RoomMemberModel with user_id set and level 2, so the
                // same adapter and row buttons serve both tabs. concatMap keeps the server's
                // order.
                RoomMemberModel model = new RoomMemberModel();
                model.upData(userModel);
                model.setUser_id(userModel.getUser_id());
                model.setUser_level(2);
                return Observable.just(model);
            }
        }).subscribe(new DefObserver<RoomMemberModel>(mDisposable) {
            @Override
            public void onNext(RoomMemberModel memberModel) {
                onlineAdapter.addData(memberModel);
            }
        });
    }

    /**
     * 设置管理员
     */
    private void giveAdmin(int position) {
        // The row is read by position now and, on success, updated and refreshed wherever it
        // currently sits in the list. On failure the error message is shown as a toast and the row
        // stays as it was.
        RoomMemberModel roomMemberModel = onlineAdapter.getData().get(position);
        Disposable disposable = repository.setAdminUser(room_id, roomMemberModel.getUser_id(), roomMemberModel.getNickname()).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult netResult) throws Exception {
                // The captured model is changed directly. When the adapter no longer holds a
                // matching row, for example after a tab switch replaced the list, indexOf returns
                // -1 and nothing is refreshed.
                roomMemberModel.setUser_level(2);
                int index = onlineAdapter.getData().indexOf(roomMemberModel);
                if (index >= 0) {
                    onlineAdapter.notifyItemChanged(index);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastHelper.showMessage(throwable.getMessage());
            }
        });
        // Collected in mDisposable together with the dialog's other subscriptions.
        mDisposable.add(disposable);
    }

    /**
     * 取消管理员
     */

    private void cancelAdmin(int position) {
        // Works like giveAdmin but sends no nickname and sets the row back to level 3 on success.
        RoomMemberModel roomMemberModel = onlineAdapter.getData().get(position);
        Disposable disposable = repository.cancelAdminUser(room_id, roomMemberModel.getUser_id()).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult netResult) throws Exception {
                roomMemberModel.setUser_level(3);
                int index = onlineAdapter.getData().indexOf(roomMemberModel);
                if (index >= 0) {
                    onlineAdapter.notifyItemChanged(index);
                }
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
