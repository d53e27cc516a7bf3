/*
 * Collects play-partner filters in a bottom sheet: a sex choice among three mutually exclusive
 * views, a location scope of everywhere or own city only, and a game from a three-column grid.
 * Callers supply earlier choices with setLastState and the game list with setTypeDate.
 * initViewEvent turns those into view selection states, and from then on the views' selected
 * flags, not the fields, hold the current choice. Pressing submit reads the flags back into codes
 * and reports them, with gameId, through CallBack.select.
 */
package com.fendara.ziv.gossip.play.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.play.adapter.PlayGameAdapter;
import com.fendara.ziv.gossip.play.model.GameIconModel;

import java.util.List;

/**
 * describe: 陪玩筛选
 */
public class PlayPersonSelectionDialog extends AppDialog {

    @BindView(R.id.tv_sex_all)
    View v_sex_all;
    @BindView(R.id.tv_female)
    View v_female;
    @BindView(R.id.tv_male)
    View v_male;
    @BindView(R.id.tv_all_location)
    View v_all_location;
    @BindView(R.id.tv_only_city)
    View v_only_city;

    //游戏选择
    @BindView(R.id.v_game_type)
    View v_game_type;
    @BindView(R.id.recycler_type)
    RecyclerView recycler_type;
    private PlayGameAdapter typeAdapter;

    /**
     * Starts at 0, takes the first game's id in setTypeDate, and is overwritten on every adapter
     * selection, so it holds the latest pick.
     */
    private int gameId;
    /**
     * Sex code: 0 means all, 1 means male, and any other value means female. The submit branch
     * produces only 0, 1 or 2.
     */
    private int selectSexStr;
    /**
     * Only checked for emptiness; an empty or null city blocks the own-city choice.
     */
    private String city;
    private boolean isOnlyCity;

    /**
     * Must be called before the view is set up, because initViewEvent reads these fields once to
     * select the matching views.
     */
    public void setLastState(int selectSexStr, String city, boolean isOnlyCity) {
        this.selectSexStr = selectSexStr;
        this.city = city;
        this.isOnlyCity = isOnlyCity;
    }

    private CallBack listener;

    public void setListener(CallBack listener) {
        this.listener = listener;
    }

    public static PlayPersonSelectionDialog newInstance() {
        PlayPersonSelectionDialog fragment = new PlayPersonSelectionDialog();
        return fragment;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_play_person_selection, container, false);
    }

    @Override
    public void initWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initViewEvent() {
        recycler_type.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter may already exist if setTypeDate ran before the view was built; in that case
        // the games already loaded are kept.
        if (typeAdapter == null) typeAdapter = new PlayGameAdapter();
        recycler_type.setAdapter(typeAdapter);
        typeAdapter.setCallBack(new PlayGameAdapter.CallBack() {
            @Override
            public void select(int id, String name, int position) {
                gameId = id;
            }
        });
        v_game_type.setVisibility(View.VISIBLE);

        v_sex_all.setSelected(false);
        v_male.setSelected(false);
        v_female.setSelected(false);
        // For example, setLastState(2, ...) selects the female view, and so does any code other
        // than 0 or 1.
        if (selectSexStr == 0) {
            v_sex_all.setSelected(true);
        } else if (selectSexStr == 1) {
            v_male.setSelected(true);
        } else {
            v_female.setSelected(true);
        }

        v_all_location.setSelected(!isOnlyCity);
        v_only_city.setSelected(isOnlyCity);
    }

    @OnClick({R.id.tv_sex_all, R.id.tv_female, R.id.tv_male, R.id.tv_all_location, R.id.tv_only_city, R.id.v_submit})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_sex_all:
                v_sex_all.setSelected(true);
                v_male.setSelected(false);
                v_female.setSelected(false);
                break;
            case R.id.tv_female:
                v_sex_all.setSelected(false);
                v_male.setSelected(false);
                v_female.setSelected(true);
                break;
            case R.id.tv_male:
                v_sex_all.setSelected(false);
                v_male.setSelected(true);
                v_female.setSelected(false);
                break;
            case R.id.tv_all_location:
                v_all_location.setSelected(true);
                v_only_city.setSelected(false);
                break;
            case R.id.tv_only_city:
                // Without a city the own-city option cannot be chosen. Instead the listener's
                // noPermission is called and the dialog closes, leaving the location views as they
                // were.
                if (TextUtils.isEmpty(city)) {
                    if (listener != null) listener.noPermission();
                    dismissAllowingStateLoss();
                    return;
                }
                v_all_location.setSelected(false);
                v_only_city.setSelected(true);
                break;
            case R.id.v_submit:
                // Male and female are checked in that order, so if both were selected the code
                // ends as 2. With neither selected it stays 0.
                int sex = 0;
                if (v_male.isSelected()) sex = 1;
                if (v_female.isSelected()) sex = 2;
                boolean isOnlyCity = v_only_city.isSelected();
                if (listener != null) {
                    listener.select(sex, isOnlyCity, gameId);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Can run before or after the view is built because the adapter is created on demand. An empty
     * list leaves gameId unchanged.
     */
    public void setTypeDate(List<GameIconModel> typeModels) {
        if (typeAdapter == null) typeAdapter = new PlayGameAdapter();
        typeAdapter.setNewData(typeModels);
        if (typeModels.size() > 0) gameId = typeModels.get(0).getId();
    }

    public interface CallBack {
        void select(int sex, boolean isOnlyCity, int gameId);

        void noPermission();
    }
}
