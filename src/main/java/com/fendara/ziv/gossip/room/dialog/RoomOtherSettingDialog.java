/*
 * Bottom panel that edits one room setting, whether the location is displayed, through the shared
 * room-create presenter. The presenter is injected in initViewAndData and attached to this
 * fragment as its view in initPresenter. bindView sets the switch from a RoomBaseModel, and
 * submitSuccess closes the panel. Cancel closes it without submitting.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.room.model.RoomBaseModel;
import com.fendara.ziv.gossip.room.setting.RoomCreateContract;
import com.fendara.ziv.gossip.room.setting.RoomCreatePresenter;

import javax.inject.Inject;

/**
 *  房间其他设置
 */

public class RoomOtherSettingDialog extends AppFragment<RoomCreateContract.Presenter> implements RoomCreateContract.View{
    @BindView(R.id.sw_location)
    Switch sw_location;

    private int model = 0;

    @Inject
    RoomCreatePresenter presenter;

    public static RoomOtherSettingDialog newInstance() {
        return new RoomOtherSettingDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NormalWithAnimDialog);
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // Fills the @Inject presenter field. initPresenter dereferences presenter, so this call
        // has to happen before it.
        AppInject.getAppComponent().inject(this);
    }

    @Override
    protected RoomCreateContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void initWindow(Window win) {
        WindowManager.LayoutParams attributes = win.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        win.setAttributes(attributes);
    }


    @OnClick(R.id.v_cancel)
    void onClickBack(){
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.v_submit)
    void onClickSubmit(){
        // Same 1/0 encoding that bindView reads back from is_display_location.
        presenter.submitInfo(sw_location.isChecked()?1:0);
    }

    @Override
    public void setCoverImg(String img) {

    }

    @Override
    public void bindView(RoomBaseModel baseModel) {
        // Only the value 1 checks the switch; 0 or any other value leaves it unchecked.
        sw_location.setChecked(baseModel.getIs_display_location()==1);
    }

    @Override
    public void submitSuccess() {
        dismissAllowingStateLoss();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_room_other_setting;
    }
}
