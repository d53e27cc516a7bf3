/*
 * Hosts two child pages, an activity page and a room page, in two stacked containers and switches
 * between them by toggling visibility and the selected state of two tab icons. Header buttons open
 * search, a ranking web page, or the user's own room. For the own-room button the code either
 * rejoins the room GossipService last recorded, or asks the repository for the real-name status
 * and then opens room creation or a dialog leading to certification. authDisposable is shared by
 * that click handler and onDestroyView, so at most one status request is live and none outlives
 * the view.
 */
package com.fendara.ziv.gossip.home.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.data.user.LoginModel;
import com.fendara.ziv.gossip.home.CertificationActivity;
import com.fendara.ziv.gossip.home.room.HomeRoomFragment;
import com.fendara.ziv.gossip.home.search.SearchActivity;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.room.setting.RoomCreateActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

//首页Fragment
public class HomeShowFragment extends AppFragment {
    @BindView(R.id.iv_act)
    ImageView iv_act;
    @BindView(R.id.iv_room)
    ImageView iv_room;
    @BindView(R.id.fl_act)
    View fl_act;
    @BindView(R.id.fl_room)
    View fl_room;

    private Fragment homeFragment;
    private Fragment roomFragment;
    /**
     * Handle of the pending real-name status request; null when none has been started or after the
     * view is destroyed.
     */
    private Disposable authDisposable;

    public static HomeShowFragment newInstance() {
        return new HomeShowFragment();
    }
    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_home_show;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        homeFragment = HomeActFragment.newInstance();
        roomFragment = HomeRoomFragment.newInstance();
        // Both children are added in a single transaction and stay attached, so switching tabs
        // only hides a container and neither child fragment is recreated.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_act,homeFragment)
                .replace(R.id.fl_room,roomFragment)
                .commit();
        // The activity page is shown first; this needs the bound views, so it must run after view
        // binding.
        controlPage(0);
    }
    @OnClick({R.id.iv_act,R.id.iv_room})
    void clickPage(View view){
        // Clicks from any other view id fall through and change nothing.
        switch (view.getId()){
            case R.id.iv_act:
                controlPage(0);
                break;
            case R.id.iv_room:
                controlPage(1);
                break;
        }
    }
    /**
     * 点击跳转我的房间
     * */
    @OnClick(R.id.iv_my_room)
    void onMyRoomClicked(){
        // If the user's own room id matches the last room GossipService saw, the user is sent
        // straight back into it and the real-name check is skipped. A null own room id never
        // counts as a match.
        LoginModel data = AppInject.getAppComponent().getAppViewModel().getSelfUserData();
        //判断是否在房间
        if (data.getRoom_id() != null && TextUtils.equals(data.getRoom_id(), GossipService.lastRoomId)){
            // Rejoins the current room directly, so no status request is made on this path.
            RoomHelper.gotoRoom(getContext(),data.getRoom_id(),1);
        }else {
            //判断实名认证
            if (authDisposable != null) {
                // A second tap cancels the earlier request so its result cannot open a second
                // screen or dialog.
                authDisposable.dispose();
            }
            authDisposable = AppInject.getAppComponent().getCommRepository().idIsAuth()
                    .subscribe(new Consumer<EmptyModel>() {
                        @Override
                        public void accept(EmptyModel model) throws Exception {
                            // Only the value 1 opens room creation; any other value shows the
                            // certification prompt.
                            if (model.getIs_auth() == 1) {
                                RoomCreateActivity.start(getContext());
                            }else {
                                NoticeSureDialog dialog = NoticeSureDialog.newInstance(
                                        "提示","根据相关法律法规要求，积极落实平台监管任务，需要您完成实名认证才能正常使用此功能",
                                        "暂不","立即认证",new NoticeSureDialog.CallBack() {
                                            @Override
                                            public void onClickRight() {
                                                CertificationActivity.start(getContext());
                                            }

                                            // The left button has no action of its own here.
                                            @Override
                                            public void onClickLeft() {

                                            }
                                        });
                                showDialog(dialog);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request shows the throwable's message as a toast; that
                            // message may be null.
                            ToastHelper.showMessage(throwable.getMessage());
                        }
                    });
        }
    }
    @Override
    public void onDestroyView() {
        // Cancels the request so its callbacks cannot use getContext or showDialog after the view
        // is gone.
        if (authDisposable != null) {
            authDisposable.dispose();
            authDisposable = null;
        }
        super.onDestroyView();
    }
    /**
     * 点击跳转搜索
     * */
    @OnClick(R.id.iv_search)
    void onSearchClicked(){
        SearchActivity.start(getContext());
    }
    /**
     * 点击跳转排行榜
     * */
    @OnClick(R.id.iv_rank)
    void onRankClicked(){
        // Opens the ranking page in the in-app web screen, with a fixed title and URL.
        WebActivity.start(getContext(),"排行榜","https://pro.app.example/h5/index.html#/rank/radio");
    }
    /**
     * 控制两个页面显隐
     * */
    private void controlPage(int position){
        // Position 0 selects and shows the activity page and 1 the room page; any other value
        // deselects both icons and hides both containers.
        iv_act.setSelected(position == 0);
        fl_act.setVisibility(position == 0?View.VISIBLE:View.GONE);
        iv_room.setSelected(position == 1);
        fl_room.setVisibility(position == 1?View.VISIBLE:View.GONE);
    }
}
