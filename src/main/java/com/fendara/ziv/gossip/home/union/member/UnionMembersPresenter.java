/*
 * Drives the union member list. The UnionInfo given in attachView sets up the adapter: its
 * union_type becomes the viewer role for action buttons. init builds the adapter, hands it to the
 * view, loads members from UnionRepository and routes row clicks. Avatar clicks open a profile.
 * Kick-out and manage clicks first show a confirmation dialog and only call the repository when
 * the right button is pressed. A kick-out removes the row locally, while a manager change reloads
 * the whole list. Every subscription is added to getDisposable().
 */
package com.fendara.ziv.gossip.home.union.member;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.home.union.model.UnionInfo;
import com.fendara.ziv.gossip.home.union.model.UnionPersonModel;
import com.fendara.ziv.gossip.http.UnionRepository;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.luck.picture.lib.tools.DoubleUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class UnionMembersPresenter extends AppPresenter<UnionMembersContract.View>
    implements UnionMembersContract.Presenter {

    private UnionRepository repository;
    private UnionInfo unionInfo;
    private UnionMemberAdapter memberAdapter;
    /**
     * page is reset to 1 in init and only incremented by getMoreMember.
     */
    private int page = 1;
    private int row = 10;

    @Inject public UnionMembersPresenter(UnionRepository repository) {
        this.repository = repository;
    }

    public void attachView(UnionMembersContract.View view, UnionInfo unionInfo) {
        // init reads unionInfo, so it has to be stored before super.attachView is called.
        this.unionInfo = unionInfo;
        super.attachView(view);
    }

    @Override protected void init() {
        super.init();
        // hasAction is always true here; the viewer's role comes from unionInfo's union_type, so a
        // null unionInfo fails at this line.
        memberAdapter = new UnionMemberAdapter(true, unionInfo.getUnion_type());
        mView.bindAdapter(memberAdapter);
        page = 1;
        getMembers();
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // Drops a click that follows another too quickly, so one tap cannot open two
                // dialogs.
                if(DoubleUtils.isFastDoubleClick()) return;
                // position indexes the adapter's current data; the same index is captured by the
                // dialog callbacks and used later.
                UnionPersonModel personModel = memberAdapter.getData().get(position);
                String nickname = personModel.getNickname();
                switch (view.getId()) {
                    case R.id.iv_head:
                        // The profile is opened by user_id, while kick-out and manager changes
                        // send member_id.
                        PersonPageActivity.start(mView.getContext(), personModel.getUser_id());
                        break;
                    case R.id.v_kick_out:
                        String con = "确定要将 " + nickname + " 踢出公会吗？";
                        SpannableStringBuilder builder = new SpannableStringBuilder(con);
                        // The span runs from index 4 to nickname length plus 6: for "Amy" it
                        // covers indices 4 to 9, the space before the name, the name and the space
                        // after.
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3B9DFF")), 4, nickname.length() + 4 + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        NoticeSureDialog kickDialog = NoticeSureDialog.newInstance("提示", builder , "取消", "确认踢出", new NoticeSureDialog.CallBack() {
                            @Override
                            public void onClickRight() {
                                // Only the right button ("确认踢出") sends the request; the left
                                // button does nothing and just closes.
                                kickOutMember(personModel.getMember_id(), position);
                            }

                            @Override
                            public void onClickLeft() {

                            }
                        });
                        mView.showDialog(kickDialog);
                        break;
                    case R.id.v_manage_setting:
                        // The same setAdmin request is sent whichever text getBuilderText chose.
                        NoticeSureDialog setDialog = NoticeSureDialog.newInstance("提示", getBuilderText(personModel.getUnion_type(), nickname), "取消", "确认", new NoticeSureDialog.CallBack() {
                            @Override
                            public void onClickRight() {
                                setAdmin(personModel.getMember_id(), position);
                            }

                            @Override
                            public void onClickLeft() {

                            }
                        });
                        mView.showDialog(setDialog);
                        break;
                }
            }
        });
    }

    private void getMembers() {
        // Success replaces the whole adapter list through setNewData, so any rows shown before are
        // discarded.
        Disposable disposable = repository.getUnionMembers(unionInfo.getUnion_id(), 2)
                .subscribe(new Consumer<List<UnionPersonModel>>() {
                    @Override
                    public void accept(List<UnionPersonModel> models) throws Exception {
                        memberAdapter.setNewData(models);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any load error is reported to the adapter as a load-more failure and is
                        // passed to handleException.
                        memberAdapter.loadMoreFail();
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    public void getMoreMember() {
        // Advances page and reloads through getMembers, whose result again replaces the list.
        page++;
        getMembers();
    }

    private void kickOutMember(String id, int position) {
        Disposable disposable = repository.kickOutUnion(id)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        // Removes the row at the index captured at click time and animates only
                        // that removal, without refetching.
                        memberAdapter.getData().remove(position);
                        memberAdapter.notifyItemRemoved(position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    private void setAdmin(String id, int position) {
        Disposable disposable = repository.setAdmin(unionInfo.getUnion_id(), id)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        // Refetches the full list after a manager change, so each row's badge and
                        // buttons are rebuilt from fresh union_type values.
                        getMembers();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    private SpannableStringBuilder getBuilderText(int type, String nickname) {
        // Type 2 gets the cancel wording; every other type gets the set wording.
        if(type == 2) {
            String con = "确定取消 " + nickname + " 公会管理员权限吗？";
            SpannableStringBuilder builder = new SpannableStringBuilder(con);
            // Same span bounds as the kick-out text: "确定取消" and "确定设置" are both four characters,
            // so index 4 is the space before the nickname.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3B9DFF")), 4, nickname.length() + 4 + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return builder;
        } else {
            String con = "确定设置 " + nickname + " 公会管理员权限吗？";
            SpannableStringBuilder builder = new SpannableStringBuilder(con);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3B9DFF")), 4, nickname.length() + 4 + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return builder;
        }
    }

}
