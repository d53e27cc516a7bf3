/*
 * Screen for editing a room's settings. It shows the room its presenter loads, lets the user
 * change the cover, name, intro, location display, label and one of three room types, and sends
 * the edits back. The presenter fills the form through bindView and swaps the cover through
 * setCoverImg. After a successful save it calls submitSuccess, which opens the user's own room and
 * closes this screen. roomType is kept in step with the three radio buttons in both directions,
 * and the label is the label grid's current id.
 */
package com.fendara.ziv.gossip.room.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.room.model.RoomBaseModel;

import javax.inject.Inject;

/**
 * 创建设置房间属性
 */
public class RoomCreateActivity extends AppActivity<RoomCreateContract.Presenter> implements RoomCreateContract.View{

    @BindView(R.id.iv_room_cover) ImageView iv_room_cover;
    @BindView(R.id.tv_name_num) TextView tv_name_num;
    @BindView(R.id.et_room_name) EditText et_room_name;
    @BindView(R.id.tv_signature_num) TextView tv_signature_num;
    @BindView(R.id.et_signature) EditText et_signature;
    @BindView(R.id.sw_location) Switch sw_location;
    @BindView(R.id.rb_model_1) RadioButton rb_model_1;
    @BindView(R.id.rb_model_2) RadioButton rb_model_2;
    @BindView(R.id.rb_model_3) RadioButton rb_model_3;
    @BindView(R.id.rv_label) RecyclerView rv_label;

    @Inject
    RoomCreatePresenter presenter;

    private RoomLabelAdapter labelAdapter;

    /**
     * Room type sent on submit, 1 to 3. It starts at 1 and is overwritten by bindView and by
     * checking a radio button.
     */
    private int roomType = 1;

    public static void start(Context context){
        Intent intent = new Intent(context, RoomCreateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected RoomCreateContract.Presenter initPresenter() {
        // Dereferences the injected presenter, so injection into this activity must already have
        // run when the base class calls this. The view is attached before the presenter is
        // returned.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
        // Four-column label grid; the adapter's current id becomes the label sent on submit.
        rv_label.setLayoutManager(new GridLayoutManager(this, 4));
        labelAdapter = new RoomLabelAdapter();
        rv_label.setAdapter(labelAdapter);
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_room_create_setting;
    }

    @OnClick(R.id.iv_back)
    void onClickBack(){
        onBackPressed();
    }

    @OnClick(R.id.setting_cover)
    void onClickCover(){
        presenter.selectCover();
    }

    @OnTextChanged(R.id.et_room_name)
    void onNameChanged(){
        String name = et_room_name.getText().toString().trim();
        // Counts the trimmed text, so surrounding spaces don't count: "  ab " shows 2/10.
        tv_name_num.setText("房间名称（"+name.length()+"/10）");
    }

    @OnTextChanged(R.id.et_signature)
    void onSignatureChanged(){
        String signature = et_signature.getText().toString().trim();
        tv_signature_num.setText(signature.length()+"/200");
    }

    @OnCheckedChanged({R.id.rb_model_1,R.id.rb_model_2,R.id.rb_model_3})
    void onPhoneChange(CompoundButton button, boolean isChecked){
        // Unchecking a button also fires this listener, so only the newly checked button sets
        // roomType.
        if(!isChecked){
            return;
        }
        switch (button.getId()){
            case R.id.rb_model_1:{
                roomType = 1;
            }
            break;
            case R.id.rb_model_2:{
                roomType = 2;
            }
            break;
            case R.id.rb_model_3:{
                roomType = 3;
            }
            break;
        }
    }

    @OnClick(R.id.v_submit)
    void onClickSubmit(){
        String name = et_room_name.getText().toString().trim();
        String signature = et_signature.getText().toString().trim();
        // The label is whatever the adapter currently marks as selected, read before any
        // validation.
        int label = labelAdapter.getCurrent_id();

        // The name is checked before the intro, so when both are empty only the name message
        // shows.
        if (TextUtils.isEmpty(name)) {
            showToast("房间名称不能空");
            return;
        }
        if (TextUtils.isEmpty(signature)) {
            showToast("房间简介不能空");
            return;
        }
        // The location switch goes over as a boolean; the presenter turns it into 1 or 0.
        presenter.submitInfo(name, signature, label, sw_location.isChecked(), this.roomType);
    }

    @Override
    public void submitSuccess() {
        // Finishing after opening the room means back does not return to this form.
        RoomHelper.gotoRoom(this,RoomHelper.getMyRoomId(),1);
        finish();
    }

    @Override
    public void bindView(RoomBaseModel baseResult) {
        GlideApp.with(this).load(baseResult.getRoom_pic()).into(iv_room_cover);
        ViewUtils.setText(et_room_name,baseResult.getRoom_name());
        ViewUtils.setText(et_signature,baseResult.getRoom_signature());
        // Only 1 turns the switch on; any other value leaves it off.
        sw_location.setChecked(baseResult.getIs_display_location()==1);
        labelAdapter.setCurrent_id(baseResult.getLabel_id());
        labelAdapter.setNewData(baseResult.getLabel_info());
        roomType = baseResult.getRoom_type();
        // Checking a button here fires onPhoneChange, which writes the same value back. A type
        // other than 1, 2 or 3 checks no button but stays in roomType and is sent on submit.
        switch (roomType){
            case 1:
                rb_model_1.setChecked(true);
                break;
            case 2:
                rb_model_2.setChecked(true);
                break;
            case 3:
                rb_model_3.setChecked(true);
                break;
        }
    }

    @Override
    public void setCoverImg(String url) {
        GlideApp.with(this).load(url).into(iv_room_cover);
    }
}
