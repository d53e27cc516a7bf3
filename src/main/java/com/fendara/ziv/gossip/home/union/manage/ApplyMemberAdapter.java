/*
 * Renders each join request row with nickname, ID, creation time and avatar. Each row shows either
 * the per-row agree/refuse buttons or a checkbox when in batch mode. Selection is stored on the
 * UnionPersonModel items rather than in the views, so it survives rebinding. getChooseMemberId
 * turns the checked items into one id string for batch requests. Avatar, agree and refuse taps are
 * registered as child clicks for the presenter to handle.
 */
package com.fendara.ziv.gossip.home.union.manage;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.home.union.model.UnionPersonModel;

/**
 * 成员申请adapter
 */
public class ApplyMemberAdapter
        extends BaseQuickAdapter<UnionPersonModel, BaseViewHolder> {
    /**
     * Every row's controls depend on this flag, so setBatch redraws the whole list.
     */
    private boolean isBatch=false;//是否批量管理
    private RequestOptions headOptions;

    public boolean isBatch() {
        return isBatch;
    }

    public void setBatch(boolean batch) {
        isBatch = batch;
        notifyDataSetChanged();
    }

    /**
     * Marks every currently loaded item and redraws; items loaded later keep their own flag.
     */
    public void chooseAll(boolean check){
        for (UnionPersonModel model : getData()) {
            model.setChecked(check);
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the checked members' ids in list order with commas and no trailing comma, e.g. checked
     * "3" and "7" give "3,7". With nothing checked it returns "", which batchAction treats as
     * nothing to do.
     */
    public String getChooseMemberId(){
        String ids="";
        for (int i = 0;i<getData().size();i++){
            if(getData().get(i).isChecked()){
                if(TextUtils.isEmpty(ids)){
                    ids=getData().get(i).getMember_id();
                }else{
                    ids=ids+","+getData().get(i).getMember_id();
                }
            }
        }
        return ids;
    }

    public ApplyMemberAdapter() {
        super(R.layout.item_union_apply_member);
        // Avatar load options shared by every row, fetched once per adapter.
        headOptions = AppInject.getAppComponent().getHeadOptions();
    }

    @Override
    protected void convert(BaseViewHolder helper, UnionPersonModel item) {
            helper.setText(R.id.tv_name,item.getNickname())
                    .setText(R.id.tv_id,"ID:"+item.getUid())
                    .setText(R.id.tv_createTime,item.getCreated_at());
            ImageView headView=helper.getView(R.id.iv_head);
            GlideApp.with(headView).load(item.getHead_portrait())
                    .apply(headOptions)
                    .into(headView);
            // These ids must match the ones the presenter's onItemChildClick tests for.
            helper.addOnClickListener(R.id.iv_head);
            helper.addOnClickListener(R.id.v_agree);
            helper.addOnClickListener(R.id.v_refuse);
            CheckBox checkBox=helper.getView(R.id.cb_check);
            View refuse=helper.getView(R.id.v_refuse);
            View agree=helper.getView(R.id.v_agree);
            if(isBatch){
                checkBox.setVisibility(View.VISIBLE);
                refuse.setVisibility(View.GONE);
                agree.setVisibility(View.GONE);
                // The box is reset from the model on each bind, because recycled rows are reused
                // for other items.
                checkBox.setChecked(item.isChecked());
            }else{
                checkBox.setVisibility(View.GONE);
                agree.setVisibility(View.VISIBLE);
                refuse.setVisibility(View.VISIBLE);
            }

    }
}
