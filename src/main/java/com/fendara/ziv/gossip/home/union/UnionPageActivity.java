/*
 * Shows the current user's union: its details, a short member list, and manage or quit actions
 * that depend on the user's role. initViewAndData gets the repository, the disposable container
 * and the member list ready. initViewEvent then loads myUnion, whose success fills the header,
 * sets which actions are visible from union_type, stores mUnionInfo and chains getUnionMember. An
 * RxBus subscription updates mUnionInfo and the header when UnionChangeEvent messages arrive.
 * Click handlers do nothing until mUnionInfo is loaded, and onDestroy disposes every subscription.
 */
package com.fendara.ziv.gossip.home.union;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.home.union.manage.UnionManageActivity;
import com.fendara.ziv.gossip.home.union.member.UnionMemberAdapter;
import com.fendara.ziv.gossip.home.union.member.UnionMembersActivity;
import com.fendara.ziv.gossip.home.union.model.UnionChangeEvent;
import com.fendara.ziv.gossip.home.union.model.UnionInfo;
import com.fendara.ziv.gossip.home.union.model.UnionPersonModel;
import com.fendara.ziv.gossip.http.UnionRepository;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class UnionPageActivity extends AppActivity {
    @BindView(R.id.v_manage)
    View v_manage;
    @BindView(R.id.v_quit)
    View v_quit;
    @BindView(R.id.tv_union_name)
    TextView tv_union_name;
    @BindView(R.id.tv_union_id)
    TextView tv_union_id;
    @BindView(R.id.tv_union_des)
    TextView tv_union_des;
    @BindView(R.id.iv_union_pic)
    ImageView iv_union_pic;
    @BindView(R.id.tv_person_num)
    TextView tv_person_num;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Taken from the app component in initViewAndData; every network call on this screen goes
     * through it.
     */
    UnionRepository repository;
    private CompositeDisposable disposable;
    /**
     * Receives the list from getUnionMember; tapping a child view in a row opens that member's
     * profile.
     */
    private UnionMemberAdapter memberAdapter;
    /**
     * Null until myUnion succeeds. The click handlers check for null first, and change events
     * update this object in place.
     */
    private UnionInfo mUnionInfo;

    public static void start(Context context) {
        Intent starter = new Intent(context, UnionPageActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_union_page;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        repository = AppInject.getAppComponent().getUnionRepository();
        disposable = new CompositeDisposable();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new UnionMemberAdapter(false, 0);
        recycler.setAdapter(memberAdapter);
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so it indexes the adapter's current data
                // list directly.
                UnionPersonModel personModel = memberAdapter.getData().get(position);
                PersonPageActivity.start(UnionPageActivity.this, personModel.getUser_id());
            }
        });
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // Union info is requested first, then the screen subscribes to changes made on other
        // screens such as the manage page.
        getUnionInfo();
        Disposable disposable1 = RxBus.getInstance()
                .toObservable(UnionChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UnionChangeEvent>() {
                    @Override
                    public void accept(UnionChangeEvent unionChangeEvent) throws Exception {
                        // Type 1 sets the name, 2 the description, 3 the picture URL loaded
                        // through Glide, and 4 the apply status. Other types are ignored. For
                        // example, type 2 carrying "hello" sets union_des and changes the
                        // description text to "hello".
                        switch (unionChangeEvent.getType()) {
                            case 1:
                                mUnionInfo.setUnion_name(unionChangeEvent.getObject());
                                ViewUtils.setText(tv_union_name, mUnionInfo.getUnion_name());
                                break;
                            case 2:
                                mUnionInfo.setUnion_des(unionChangeEvent.getObject());
                                ViewUtils.setText(tv_union_des, mUnionInfo.getUnion_des());
                                break;
                            case 3:
                                mUnionInfo.setUnion_pic(unionChangeEvent.getObject());
                                GlideApp.with(iv_union_pic)
                                        .load(mUnionInfo.getUnion_pic())
                                        .into(iv_union_pic);
                                break;
                            case 4:
                                // The status is parsed with Integer.valueOf, so the object must be
                                // a decimal string. It is only stored, and no view changes.
                                mUnionInfo.setIs_apply(Integer.valueOf(unionChangeEvent.getObject()));
                                break;
                        }
                    }
                });
        disposable.add(disposable1);
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.more_person)
    void onClickMorePerson() {
        // A tap before the union data arrives does nothing.
        if (mUnionInfo == null) return;
        UnionMembersActivity.start(this, mUnionInfo);
    }

    @OnClick(R.id.v_manage)
    void onClickManage() {
        if (mUnionInfo == null) return;
        // Management opens for any union_type except 1; for type 1, getUnionInfo has already
        // hidden v_manage.
        if (mUnionInfo.getUnion_type() != 1) {
            UnionManageActivity.start(this, mUnionInfo);
        }

    }

    @OnClick(R.id.v_quit)
    void onClickQuit() {
        if (mUnionInfo == null) return;
        // Only the positive button triggers outUnion; the negative callback does nothing, so the
        // dialog just closes.
        ConfirmDialog dialog = ConfirmDialog.newInstance("确定要退出公会吗？");
        dialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
            @Override
            public void onPositive() {
                outUnion();
            }

            @Override
            public void onNegative() {

            }
        });
        showDialog(dialog);
    }

    // 查看协议
    @OnClick(R.id.tv_xy)
    void onLookXy() {
        // Opens the agreement page in WebActivity with a fixed title and a fixed address.
        WebActivity.start(this, "公会协议", "https://pro.app-host.example/h5/index.html#/guildAgreement");
    }

    private void getUnionInfo() {
        Disposable disposable1 = repository.myUnion()
                .subscribe(new Consumer<UnionInfo>() {
                    @Override
                    public void accept(UnionInfo unionInfo) throws Exception {
                        mUnionInfo = unionInfo;
                        ViewUtils.setText(tv_union_id, unionInfo.getUn_id());
                        ViewUtils.setText(tv_union_name, unionInfo.getUnion_name());
                        ViewUtils.setText(tv_union_des, unionInfo.getUnion_des());
                        // The member count is wrapped in full-width parentheses, so 12 shows as
                        // "（12）".
                        ViewUtils.setText(tv_person_num, "（" + unionInfo.getPerson_num() + "）");
                        GlideApp.with(iv_union_pic)
                                .load(unionInfo.getUnion_pic())
                                .into(iv_union_pic);
                        // Type 1 shows quit only, type 2 shows both actions, and type 3 shows
                        // manage only. Any other value leaves both views as the layout defines
                        // them.
                        switch (unionInfo.getUnion_type()) {
                            case 1:
                                v_quit.setVisibility(View.VISIBLE);
                                v_manage.setVisibility(View.GONE);
                                break;
                            case 2:
                                v_quit.setVisibility(View.VISIBLE);
                                v_manage.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                v_quit.setVisibility(View.GONE);
                                v_manage.setVisibility(View.VISIBLE);
                                break;
                        }
                        // Members are loaded only after the info succeeds, because the request
                        // needs union_id.
                        getUnionMember(unionInfo.getUnion_id());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If the union cannot be loaded, the screen shows the message and closes
                        // rather than staying empty.
                        showToast(throwable.getMessage());
                        finish();
                    }
                });
        disposable.add(disposable1);
    }

    private void getUnionMember(int unionId) {
        Disposable disposable1 = repository.getUnionMembers(unionId,2)
                .subscribe(new Consumer<List<UnionPersonModel>>() {
                    @Override
                    public void accept(List<UnionPersonModel> unionPersonModels) throws Exception {
                        // setNewData replaces the whole list with the fetched members.
                        memberAdapter.setNewData(unionPersonModels);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the adapter's load-more failure state is set, and any rows
                        // already shown are kept.
                        memberAdapter.loadMoreFail();
                    }
                });
        disposable.add(disposable1);
    }

    private void outUnion() {
        // mUnionInfo is non-null here, because onClickQuit returns early without it and the dialog
        // is its only caller.
        Disposable disposable1 = repository.outUnion(mUnionInfo.getUnion_id())
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        // On success the server's message is shown and the screen closes. On
                        // failure only the error is shown, and the screen stays open so the user
                        // can retry.
                        showToast(netResult.getMsg());
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
        disposable.add(disposable1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before initViewAndData
        // created the container.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
