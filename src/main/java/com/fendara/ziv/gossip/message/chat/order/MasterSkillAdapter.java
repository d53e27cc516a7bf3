package com.fendara.ziv.gossip.message.chat.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.helper.AudioPlayHelper;
import com.fendara.ziv.gossip.play.detail.PlayDetailActivity;
import com.fendara.ziv.gossip.play.model.PersonAuthGameModel;

public class MasterSkillAdapter extends BaseQuickAdapter<PersonAuthGameModel, BaseViewHolder> {

    public MasterSkillAdapter() {
        super(R.layout.item_p2p_person_auth_game);
    }


    @Override
    protected void convert(BaseViewHolder helper, PersonAuthGameModel item) {
        helper.setText(R.id.tv_game_name, item.getGame_name())
                .setText(R.id.tv_price, "" + item.getPrice())
                .setText(R.id.tv_unit, item.getUnit());

        ImageView iv_head = helper.getView(R.id.iv_head);
        Glide.with(iv_head).load(item.getGame_logo()).apply(RequestOptions.bitmapTransform(
                new RoundedCorners(DisplayUtil.dp2px(10.0F))))
                .into(iv_head);


        TextView tv_total_order_num = helper.getView(R.id.tv_total_order_num);
        if (item.getTotal_order_num() > 50) {
            ViewUtils.setText(tv_total_order_num, "已组队" + item.getTotal_order_num() + "场");
        } else {
            ViewUtils.setText(tv_total_order_num, "已组队50场以下");
        }

        View view_voice = helper.getView(R.id.v_voice);
        View iv_voice_play_status = helper.getView(R.id.iv_voice_play_status);
        TextView tv_voice_duration = helper.getView(R.id.tv_voice_duration);

        if (!TextUtils.isEmpty(item.getVoice_url()) &&
                !TextUtils.isEmpty(item.getVoice_duration())) {
            tv_voice_duration.setText(item.getVoice_duration() + "秒");
            view_voice.setVisibility(View.VISIBLE);
        } else {
            view_voice.setVisibility(View.GONE);
        }

        view_voice.setOnClickListener(v -> {

            AudioPlayHelper.newInstance().startPlayVoice(item.getVoice_url(), new AudioPlayHelper.CallBack() {
                @Override
                public void onStart() {
                    iv_voice_play_status.setSelected(true);
                }

                @Override
                public void onComplete() {
                    iv_voice_play_status.setSelected(false);
                }
            });
        });

        helper.getView(R.id.ib_to_order).setOnClickListener(v -> {
            //跳转到下单
            PlayDetailActivity.start(mContext, item.getGame_auth_id());
        });
    }

    public void stopVoice() {
        AudioPlayHelper.newInstance().stopVoice();
    }
}
