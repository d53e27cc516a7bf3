/*
 * Shows PlayDetailModel rows with a nickname, an avatar, a voice-sample play toggle and a tap that
 * opens the user's PersonPageActivity. getItem and getItemViewType reduce the position modulo the
 * list size, so positions beyond the data wrap back to its start. All playback goes through
 * AudioPlayHelper.newInstance().
 */
package com.fendara.ziv.gossip.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.helper.AudioPlayHelper;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

public class HomePlayWithAdapter extends BaseQuickAdapter<PlayDetailModel, BaseViewHolder> {

    public HomePlayWithAdapter() {
        super(R.layout.item_home_play_with);
    }


    @Override
    protected void convert(BaseViewHolder helper, PlayDetailModel item) {
        helper.setText(R.id.tv_nickName, item.getNickname());
        ImageView ivHead = ((ImageView) helper.getView(R.id.iv_head));
        GlideApp.with(ivHead).load(item.getHead_portrait()).into(ivHead);

        View pvPlayVoice = helper.getView(R.id.iv_play_voice);
        // The view's tag holds the playing voice URL; null means nothing is playing
        pvPlayVoice.setOnClickListener((v) -> {
            // A null tag starts playback; the tag is set in onStart and cleared in onComplete. A
            // non-null tag asks the helper to stop.
            if (pvPlayVoice.getTag() == null) {
                AudioPlayHelper.newInstance()
                        .startPlayVoice(item.getVoice_url(), new AudioPlayHelper.CallBack() {
                            @Override
                            public void onStart() {
                                pvPlayVoice.setTag(item.getVoice_url());
                            }

                            @Override
                            public void onComplete() {
                                pvPlayVoice.setTag(null);
                            }
                        });
            } else {
                AudioPlayHelper.newInstance().stopVoice();
            }
        });

        helper.itemView.setOnClickListener((v) -> {
            PersonPageActivity.start(mContext, item.getUser_id());
        });

    }

    @Override
    public PlayDetailModel getItem(int position) {
        int size = getData().size();
        // For example, with 5 items, position 12 gives 12 % 5 = 2, the third item. An empty list
        // makes this a division by zero and throws ArithmeticException.
        size=position % (size);
        return getData().get(size);
    }



    @Override
    public int getItemViewType(int position) {
        // Header rows are counted in the size, and a size of zero is clamped to 1 so the modulo
        // cannot divide by zero; with 1 header and 4 items, position 7 maps to 7 % 5 = 2.
        int size = getHeaderLayoutCount() + getData().size();
        return super.getItemViewType(position % (size <= 0 ? 1 : size));
    }

    /**
     * Lets the owning screen stop any playing sample, for example when it leaves view.
     */
    public void stopVoice() {
        AudioPlayHelper.newInstance().stopVoice();
    }
}
