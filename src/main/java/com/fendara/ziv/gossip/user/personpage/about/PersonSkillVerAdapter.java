/*
 * Adapter for the rows of the skill dialog. Each row loads the game's background image with Glide
 * and shows v_look_for only when isOther is true. Otherwise the marker is INVISIBLE rather than
 * GONE, so it keeps its space and the row layout stays the same.
 */
package com.fendara.ziv.gossip.user.personpage.about;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.play.model.PersonAuthGameModel;

public class PersonSkillVerAdapter extends BaseQuickAdapter<PersonAuthGameModel, BaseViewHolder> {

    private boolean isOther;

    public PersonSkillVerAdapter(boolean isOther) {
        super(R.layout.item_person_skill_ver);
        this.isOther = isOther;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonAuthGameModel item) {
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        View v_look_for = helper.getView(R.id.v_look_for);
        Glide.with(iv_bg).load(item.getGame_bg()).into(iv_bg);
        v_look_for.setVisibility(isOther ? View.VISIBLE : View.INVISIBLE);
    }
}
