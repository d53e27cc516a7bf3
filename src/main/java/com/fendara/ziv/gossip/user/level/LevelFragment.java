/*
 * Shows one level page, either wealth (type 0) or charm (any other type). The page shows current
 * exp, the exp still needed and a rank icon. On attach it reads the type argument and observes the
 * activity-scoped LevelViewModel. When a LevelModel arrives, the page picks its wealth or charm
 * part, fills the texts and loads the icon with Glide. initViewEvent sets the fixed images, unit
 * label and exp color by type, so type must already be read when views are set up.
 */
package com.fendara.ziv.gossip.user.level;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.helper.LevelHelper;
import com.fendara.ziv.gossip.user.data.LevelModel;

public class LevelFragment extends AppFragment {
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.iv_txt)
    ImageView iv_txt;
    @BindView(R.id.tv_level_value)
    TextView tv_level_value;
    @BindView(R.id.iv_level_icon)
    ImageView iv_level_icon;
    @BindView(R.id.iv_person_level)
    ImageView iv_person_level;
    @BindView(R.id.tv_next_exp)
    TextView tv_next_exp;
    @BindView(R.id.tv_next_type)
    TextView tv_next_type;

    /**
     * 0 selects wealth resources and data; any other value, such as 1, selects charm.
     */
    private int type;//0财富，1魅力

    public static LevelFragment newInstance(int type) {
        LevelFragment fragment = new LevelFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in obLevelModel; otherwise the read falls back to 0 and
        // shows wealth.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Setting type here places it ahead of view setup. LiveData delivers to this observer only
        // while the fragment is at least started, which comes after its view is created.
        obLevelModel();
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // Each ternary tests only type == 0, so any other value, not just 1, gets the charm image,
        // text and color (#D022E2).
        iv_bg.setImageResource(type == 0 ? R.mipmap.ic_person_level_wealth_bg : R.mipmap.ic_person_level_charm_bg);
        iv_level.setImageResource(type == 0 ? R.mipmap.ic_person_level_wealth : R.mipmap.ic_person_level_charm);
        iv_txt.setImageResource(type == 0 ? R.mipmap.ic_person_level_wealth_text : R.mipmap.ic_person_level_charm_text);
        tv_next_type.setText(type == 0 ? " 财富值" : " 魅力值");
        tv_next_exp.setTextColor(Color.parseColor(type == 0 ? "#13DEFF" : "#D022E2"));
    }

    private void obLevelModel() {
        // getArguments() is dereferenced, so the fragment must be created through newInstance.
        type = getArguments().getInt("type", 0);
        // Scoping to the activity returns the same LevelViewModel instance that LevelPresenter
        // fills, so both pages receive one shared result.
        LevelViewModel levelViewModel = ViewModelProviders.of(getActivity()).get(LevelViewModel.class);
        levelViewModel.getLevelModel().observe(this, new Observer<LevelModel>() {
            @Override
            public void onChanged(LevelModel levelModel) {
                // A null value is skipped, and the views keep whatever they showed before.
                if (levelModel != null) {
                    if (type == 0) {
                        attachLevelModel(levelModel.getWealth());
                    } else {
                        attachLevelModel(levelModel.getCharm());
                    }
                }
            }
        });
    }

    protected void attachLevelModel(LevelModel.LevelBean levelModel) {
        ViewUtils.setText(tv_level_value, levelModel.getExp());
        ViewUtils.setText(tv_next_exp, levelModel.getDiffer_exp());
        int rank = levelModel.getRank();
        // The rank picks the icon URL from the matching helper; for example, rank 5 on type 0 uses
        // LevelHelper.getWealthIcon(5).
        String url = (type == 0) ? LevelHelper.getWealthIcon(rank) : LevelHelper.getCharmIcon(rank);
        // Glide tied to this fragment stops the request when the fragment's lifecycle ends.
        GlideApp.with(this)
                .load(url)
                .into(iv_person_level);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_person_level;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // This page has no presenter of its own; its data comes through the shared view model.
        return null;
    }
}
