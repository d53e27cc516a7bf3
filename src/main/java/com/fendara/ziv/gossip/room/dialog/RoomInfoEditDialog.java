/*
 * Lets the user edit a room's cover, name, description and label in a bottom sheet, working
 * through a RoomCreateContract presenter. The presenter is injected, then attached to this view in
 * initPresenter. bindView fills the form from a RoomBaseModel and also stores the location flag
 * and room type, which this dialog only passes back. setCoverImg shows a newly chosen cover.
 * Submit checks that name and description are not empty, hands them with the selected label id to
 * presenter.submitInfo, and the dialog closes only when submitSuccess is called.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.room.model.RoomBaseModel;
import com.fendara.ziv.gossip.room.setting.RoomCreateContract;
import com.fendara.ziv.gossip.room.setting.RoomCreatePresenter;
import com.fendara.ziv.gossip.room.setting.RoomLabelAdapter;

import javax.inject.Inject;

public class RoomInfoEditDialog extends AppFragment<RoomCreateContract.Presenter> implements RoomCreateContract.View {

    @BindView(R.id.iv_room_cover)
    ImageView iv_room_cover;//封面图
    @BindView(R.id.tv_name_num)
    TextView tv_name_num;//字数
    @BindView(R.id.et_room_name)
    EditText et_room_name;//房间名称
    @BindView(R.id.tv_signature_num)
    TextView tv_signature_num;//字数
    @BindView(R.id.et_signature)
    EditText et_signature;//房间简介
    @BindView(R.id.rv_label)
    RecyclerView rv_label;//选择标签
    /**
     * Created in initViewAndData; bindView and onClickSubmit dereference it, so both depend on
     * initViewAndData having run first.
     */
    private RoomLabelAdapter labelAdapter;//标签列表

    /**
     * These stay false and 0 until bindView sets them from the model; submit sends them as they
     * are, since nothing here lets the user change them.
     */
    private boolean isShowLocation;//是否显示地理位置
    private int roomType;//房间类型

    public static RoomInfoEditDialog newInstance() {
        return new RoomInfoEditDialog();
    }

    @Inject
    RoomCreatePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NormalWithAnimDialog);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_room_info_edit;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // Sets the @Inject presenter field; initPresenter and the click handlers dereference it,
        // so they rely on this having run.
        AppInject.getAppComponent().inject(this);

        //标签选择
        rv_label.setLayoutManager(new GridLayoutManager(getContext(), 4));
        labelAdapter = new RoomLabelAdapter();
        rv_label.setAdapter(labelAdapter);
    }

    @Override
    protected RoomCreateContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void initWindow(Window window) {
        //设置大小和位置
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, a 2000 px tall screen gives (int)(0.7f * 2000) = 1400 px.
        params.height = (int) (0.7f * DisplayUtil.getScreenHeight(getContext()));
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @OnClick(R.id.v_cancel)
    void onClickBack() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.setting_cover)
    void onClickCover() {
        presenter.selectCover();
    }

    @OnTextChanged(R.id.et_room_name)
    void onNameChanged() {
        String name = et_room_name.getText().toString().trim();
        // Counts trimmed characters, so leading and trailing spaces are ignored; for example "
        // abc " shows 房间名称（3/10）.
        tv_name_num.setText("房间名称（" + name.length() + "/10）");
    }

    @OnTextChanged(R.id.et_signature)
    void onSignatureChanged() {
        String name = et_signature.getText().toString().trim();
        // Same trimmed count as the name; for example a 45-character description shows 45/200.
        tv_signature_num.setText(name.length() + "/200");
    }

    @OnClick(R.id.v_submit)
    void onClickSubmit() {
        String roomName = et_room_name.getText().toString().trim();
        String roomSignature = et_signature.getText().toString().trim();
        // Whatever id the adapter currently holds is sent; it starts as the model's label_id set
        // in bindView.
        int labelId = labelAdapter.getCurrent_id();
        // The text is trimmed before TextUtils.isEmpty, so a name made only of spaces is rejected
        // as well.
        if (TextUtils.isEmpty(roomName)) {
            showToast("房间名称不能空");
            return;
        }
        if (TextUtils.isEmpty(roomSignature)) {
            showToast("房间简介不能空");
            return;
        }
        // The dialog stays open here; it closes only when the presenter calls submitSuccess.
        presenter.submitInfo(roomName, roomSignature, labelId, isShowLocation, roomType);
    }

    //===========================================实现=======================================================


    @Override
    public void bindView(RoomBaseModel roomBaseModel) {
        //初始数据
        GlideApp.with(this).load(roomBaseModel.getRoom_pic()).into(iv_room_cover);
        ViewUtils.setText(et_room_name, roomBaseModel.getRoom_name());
        ViewUtils.setText(et_signature, roomBaseModel.getRoom_signature());

        // Only the value 1 turns location display on; 0 or any other value maps to false.
        isShowLocation = (roomBaseModel.getIs_display_location() == 1);
        roomType = roomBaseModel.getRoom_type();

        // Preselects the model's label so that getCurrent_id in onClickSubmit returns it unless
        // the user picks another.
        labelAdapter.setCurrent_id(roomBaseModel.getLabel_id());
        labelAdapter.setNewData(roomBaseModel.getLabel_info());
    }

    @Override
    public void setCoverImg(String url) {
        GlideApp.with(this).load(url).into(iv_room_cover);
    }

    @Override
    public void submitSuccess() {
        // Closes the sheet once the presenter reports that the edit was saved.
        dismissAllowingStateLoss();
    }
}
