/*
 * Room mode picker shown at the bottom of the screen, with three radio options mapped to room
 * types 1, 2 and 3. initViewAndData injects a RoomCreatePresenter, and initPresenter attaches this
 * view to it. bindView preselects the room's current type, checking a radio updates roomType, and
 * submit sends roomType to the presenter. submitSuccess then closes the dialog.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.room.model.RoomBaseModel;
import com.fendara.ziv.gossip.room.setting.RoomCreateContract;
import com.fendara.ziv.gossip.room.setting.RoomCreatePresenter;

import javax.inject.Inject;

/**
 * 房间-模式
 */
public class RoomModelDialog extends AppFragment<RoomCreateContract.Presenter>
        implements RoomCreateContract.View {

    @Inject RoomCreatePresenter presenter;
    @BindView(R.id.rb_model_1) RadioButton rb_model_1;
    @BindView(R.id.rb_model_2) RadioButton rb_model_2;
    @BindView(R.id.rb_model_3) RadioButton rb_model_3;

    /**
     * Zero means nothing is picked yet. onClickSubmit sends the value as it is, so submitting
     * before any option is checked or bound sends 0.
     */
    private int roomType = 0;

    public static RoomModelDialog newInstance(){
        return new RoomModelDialog();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_room_model;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NormalWithAnimDialog);
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        AppInject.getAppComponent().inject(this);
    }

    @Override
    protected RoomCreateContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Full width, height wrapped to the content, anchored to the bottom edge.
     */
    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @OnClick(R.id.title_back) void onClickBack() {
        dismissAllowingStateLoss();
    }

    @OnCheckedChanged({R.id.rb_model_1, R.id.rb_model_2, R.id.rb_model_3})
    void onPhoneChange(CompoundButton button, boolean isChe) {
        // Uncheck events are ignored, so roomType follows the button checked most recently.
        if (!isChe) return;
        switch (button.getId()) {
            case R.id.rb_model_1: roomType = 1; break;
            case R.id.rb_model_2: roomType = 2; break;
            case R.id.rb_model_3: roomType = 3; break;
        }
    }

    @OnClick(R.id.btn_submit) void onClickSubmit() {
        // The dialog stays open until the presenter reports success through submitSuccess.
        presenter.submitRoomType(roomType);
    }

    @Override
    public void setCoverImg(String coverUrl) {

    }

    @Override
    public void bindView(RoomBaseModel model) {
        // roomType is copied straight from the model, so a type outside 1 to 3 is kept even though
        // no radio gets checked. setChecked also fires onPhoneChange, which writes the same value
        // again.
        roomType = model.getRoom_type();
        switch (model.getRoom_type()) {
            case 1: rb_model_1.setChecked(true); break;
            case 2: rb_model_2.setChecked(true); break;
            case 3: rb_model_3.setChecked(true); break;
        }
    }

    @Override
    public void submitSuccess() {
        dismissAllowingStateLoss();
    }
}
