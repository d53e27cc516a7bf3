/*
 * Loads a union's join requests into ApplyMemberAdapter and carries out agree or refuse actions on
 * them. Both the single-row buttons and the batch buttons end in doApplyAction, which asks for
 * confirmation, sends the request and reloads the list on success. Each network subscription is
 * added to the base presenter's disposable container.
 */
package com.fendara.ziv.gossip.home.union.manage;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.home.union.model.UnionPersonModel;
import com.fendara.ziv.gossip.http.UnionRepository;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.luck.picture.lib.tools.DoubleUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class ApplyMemberPresenter extends AppPresenter<ApplyMemberContract.View>
implements ApplyMemberContract.Presenter,
BaseQuickAdapter.OnItemChildClickListener,
BaseQuickAdapter.OnItemClickListener{

    private UnionRepository repository;
    private int union_id;
    private ApplyMemberAdapter applyAdapter;
    /**
     * page is reset to 1 in init and after each action, and advanced by getMoreMember.
     */
    private int page=1,row=10;

    @Inject
    public ApplyMemberPresenter(UnionRepository repository) {
        this.repository = repository;
    }

    public void attachView(ApplyMemberContract.View view,int union_id) {
        // Stored before the base attach, because init reads union_id when it loads members.
        this.union_id=union_id;
        super.attachView(view);
    }

    @Override
    protected void init() {
        super.init();
        applyAdapter=new ApplyMemberAdapter();
        // The adapter reaches the view before the first request is made, so the response has a
        // list to fill.
        mView.bindAdapter(applyAdapter);
        page=1;
        getMember();
        applyAdapter.setOnItemClickListener(this);
        applyAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void switchModel() {
        // Flips the mode so the view's toolbar and the adapter's rows change together and stay in
        // step.
        if(applyAdapter.isBatch()){
            mView.closeBatch();
            applyAdapter.setBatch(false);
        }else{
            mView.openBatch();
            applyAdapter.setBatch(true);
        }
    }

    //全选
    public void checkAll(boolean check){
        applyAdapter.chooseAll(check);
    }

    //批量操作 1同意 2拒绝
    public void batchAction(int status){
        // Only checked items are sent; with none checked there is no dialog and no request.
        String idsStr=applyAdapter.getChooseMemberId();
        if(TextUtils.isEmpty(idsStr)){
            return;
        }
        doApplyAction(idsStr,status);
    }

    //获取申请成员
    private void getMember(){
        Disposable disposable = repository.getUnionMembers(union_id, 1).subscribe(new Consumer<List<UnionPersonModel>>() {
            @Override
            public void accept(List<UnionPersonModel> personModels) throws Exception {
                // Replaces the whole list with the response.
                applyAdapter.setNewData(personModels);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure only marks load-more as failed; no message is shown.
                applyAdapter.loadMoreFail();
            }
        });
        getDisposable().add(disposable);
    }

    public void getMoreMember(){
        page=page+1;
        getMember();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Quick repeat taps are dropped, so one tap cannot open two dialogs or two pages.
        if(DoubleUtils.isFastDoubleClick()){
           return;
        }
        UnionPersonModel member = applyAdapter.getData().get(position);
        if(view.getId()==R.id.iv_head){
            PersonPageActivity.start(mView.getContext(),member.getUser_id());
        }else{
            // Any child click other than the avatar or agree counts as refuse (2); the adapter
            // registers only avatar, agree and refuse.
            int status=1;
            if(view.getId()==R.id.v_agree){
                status=1;
            }else{
                status=2;
            }
            doApplyAction(member.getMember_id(),status);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Row taps toggle selection only in batch mode: the item's flag is flipped and just that
        // row is redrawn. Outside batch mode they do nothing.
        if(applyAdapter.isBatch()){
            UnionPersonModel member = applyAdapter.getData().get(position);
            applyAdapter.getData().get(position).setChecked(!member.isChecked());
            applyAdapter.notifyItemChanged(position);
        }
    }

    //处理公会的申请 status 2拒绝 1同意
    private void doApplyAction(String member_ids,int status){
        String tipText;
        if(status==1){
            tipText="确认执行同意加入公会操作";
        }else{
            tipText="确认执行拒绝加入公会操作";
        }
        SpannableStringBuilder builder=new SpannableStringBuilder(tipText);
        // Indices 4..6 cover the fifth and sixth characters, which are the verb: 确认执行 is four
        // characters, so 同意 or 拒绝 is highlighted.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1786FF")),4,6,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        NoticeSureDialog dialog = NoticeSureDialog.newInstance("提示", builder, "取消", "确定", new NoticeSureDialog.CallBack() {
            @Override
            public void onClickRight() {
                // The request is sent only from the right button; the left button just closes the
                // dialog.
                Disposable  disposable = repository.applyUnion(member_ids, status).subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult result) throws Exception {
                        // On success the list reloads from page 1 to show the current requests.
                        page=1;
                        getMember();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors go to the base presenter's shared exception handling.
                        handleException(throwable);
                    }
                });
                getDisposable().add(disposable);
            }

            @Override
            public void onClickLeft() {

            }
        });
        mView.showDialog(dialog);
    }
}
