/*
 * A full-width dialog fragment, anchored to the bottom, for editing a room password; it acts as
 * the view side of the room-creation contract. After the presenter is injected and attached, the
 * presenter pushes the current room model through bindView to fill the field. Tapping submit hands
 * the trimmed text to submitInfo. Within this class the dialog dismisses itself only from
 * submitSuccess or the cancel view.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.room.model.RoomBaseModel;
import com.fendara.ziv.gossip.room.setting.RoomCreateContract;
import com.fendara.ziv.gossip.room.setting.RoomCreatePresenter;

import javax.inject.Inject;

public class RoomPwdDialog extends AppFragment<RoomCreateContract.Presenter> implements RoomCreateContract.View {


    /**
     * Filled by AppComponent.inject in initViewAndData. initPresenter dereferences this field, so
     * injection has to have happened before the presenter is requested.
     */
    @Inject
    RoomCreatePresenter presenter;

    public static RoomPwdDialog newInstance(){
        return new RoomPwdDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.NormalWithAnimDialog);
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

    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @OnClick(R.id.v_cancel)
    void onClickBack(){
        dismissAllowingStateLoss();
    }

    @BindView(R.id.et_room_pwd)
    EditText et_room_pwd;


    @OnClick(R.id.v_submit)
    void onClickSubmit(){
        // Leading and trailing spaces are removed, so an input of "  ab " is submitted as "ab",
        // and an entry of only spaces is submitted as an empty string.
        String pwd = et_room_pwd.getText().toString().trim();
        presenter.submitInfo(pwd);
    }



    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_room_pwd;
    }

    @Override
    public void bindView(RoomBaseModel data) {
        et_room_pwd.setText(data.getPwd());
    }

    @Override
    public void setCoverImg(String coverImg) {

    }

    @Override
    public void submitSuccess() {
        dismissAllowingStateLoss();
    }
}
