/*
 * Shows one row per UnionPersonModel in the union member list: name, "ID:" plus uid, avatar, role
 * badge and online state. It also decides which action buttons the row gets. That choice depends
 * on the hasAction flag and the viewer's userType given at construction, and on the member's own
 * union_type. Clicks on the avatar, kick-out and manage buttons are only registered here and go to
 * whatever item-child listener the owner sets on the adapter.
 */
package com.fendara.ziv.gossip.home.union.member;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.home.union.model.UnionPersonModel;

public class UnionMemberAdapter extends BaseQuickAdapter<UnionPersonModel, BaseViewHolder> {

    private boolean hasAction;
    private RequestOptions headOptions;
    private int userType;  //当前用户公会的权限


    public UnionMemberAdapter(boolean hasAction, int userType) {
        // Every row inflates item_union_member, so every view id looked up in convert must exist
        // in that layout.
        super(R.layout.item_union_member);
        this.hasAction = hasAction;
        this.userType = userType;
        // Avatar request options come from the app component once per adapter and are reused for
        // every row.
        headOptions = AppInject.getAppComponent().getHeadOptions();
    }

    @Override
    protected void convert(BaseViewHolder helper, UnionPersonModel item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_id, "ID:" + item.getUid());
        ImageView iv_head = helper.getView(R.id.iv_head);
        GlideApp.with(iv_head)
                .load(item.getHead_portrait())
                .apply(headOptions)
                .into(iv_head);
        ImageView userType = helper.getView(R.id.v_userType);
        // union_type 1 hides the badge, 2 shows ic_union_manager_label and 3 shows
        // ic_union_ceo_label; any other value leaves the badge as the recycled row had it.
        switch (item.getUnion_type()) {
            case 1:
                userType.setBackgroundResource(0);
                userType.setVisibility(View.GONE);
                break;
            case 2:
                userType.setBackgroundResource(R.mipmap.ic_union_manager_label);
                userType.setVisibility(View.VISIBLE);
                break;
            case 3:
                userType.setBackgroundResource(R.mipmap.ic_union_ceo_label);
                userType.setVisibility(View.VISIBLE);
                break;
        }
        TextView nowState = helper.getView(R.id.tv_now_state);
        // is_online equal to 1 gives the green "在线" (online) text; every other value gives the
        // translucent white "离线" (offline) text.
        if(item.getIs_online() == 1){
            nowState.setText("在线");
            nowState.setTextColor(Color.parseColor("#83EAA8"));
        } else {
            nowState.setText("离线");
            nowState.setTextColor(Color.parseColor("#80FFFFFF"));
        }
        ImageView kickOutView = helper.getView(R.id.v_kick_out);
        ImageView setManage = helper.getView(R.id.v_manage_setting);
        // No actions appear for a member whose union_type is 3, for a viewer with userType 1, or
        // when hasAction is false; in those cases both buttons are hidden.
        if (hasAction && this.userType != 1 && item.getUnion_type() != 3) {
            // A userType 3 viewer gets kick-out plus a manage toggle, whose icon is cancel for a
            // type 2 member and set for a type 1 member.
            if (this.userType == 3) {
                kickOutView.setVisibility(View.VISIBLE);
                setManage.setImageResource(item.getUnion_type() == 2 ?
                        R.mipmap.ic_union_manage_cancel : R.mipmap.ic_union_manage_set);
                setManage.setVisibility(View.VISIBLE);
            } else if (this.userType == 2) {
                setManage.setVisibility(View.GONE);
                if (item.getUnion_type() == 1) kickOutView.setVisibility(View.VISIBLE);
                else kickOutView.setVisibility(View.GONE);
            }
        } else {
            kickOutView.setVisibility(View.GONE);
            setManage.setVisibility(View.GONE);
        }
        // These three ids are the ones the presenter's item-child click listener switches on.
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.v_kick_out);
        helper.addOnClickListener(R.id.v_manage_setting);
    }
}
