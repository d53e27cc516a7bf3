/*
 * Shows a settlement form with two radio reasons, a free-text note with a live length counter, and
 * a three-column grid of picked images capped at six. Tapping the grid's add cell opens a gallery
 * picker limited to the slots still free. The picker's result arrives in onActivityResult under
 * REQUEST_CODE_PIC and is appended to picModels, the same list the adapter draws from. The hosting
 * activity reads the reason, the trimmed note and that list through the getters.
 */
package com.fendara.ziv.gossip.play.order.apply;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.adapter.ChoosePicAdapter;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.helper.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ApplyForSettleFragment extends AppFragment {

    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    @BindView(R.id.et_extra_content)
    EditText et_extra_content;
    @BindView(R.id.tv_extra_num)
    TextView tv_extra_num;
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;

    /**
     * Draws picModels directly, so every change to that list must be followed by a notify call
     * before the grid shows it.
     */
    private ChoosePicAdapter picAdapter;
    /**
     * Shared by the adapter and getPic. Callers of getPic receive this live list, not a snapshot
     * of it.
     */
    private List<LocalMedia> picModels = new ArrayList<>();
    /**
     * Upper limit on pictures. It is passed to the adapter and is also used to work out how many
     * more pictures the picker may select.
     */
    public static final int MAX_PIC_SIZE = 6;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    public static final int REQUEST_CODE_PIC = 1011;

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_play_order_apply_for_settle;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();

        // Uses three columns, so a full set of six pictures fills two rows.
        recycler_pic.setLayoutManager(new GridLayoutManager(getContext(), 3));
        picAdapter = new ChoosePicAdapter(getContext(), picModels, MAX_PIC_SIZE);
        picAdapter.setLayRes(R.layout.item_choose_pic_2);
        picAdapter.setTipRes(R.layout.item_choose_pic_tip_2);
        picAdapter.setListener(new ChoosePicAdapter.OnPicChangeListener() {
            @Override
            public void onAddClick() {
                // Requests only the free slots: with 4 pictures already held, the picker allows 2
                // more.
                onAddPic(MAX_PIC_SIZE - picModels.size());
            }

            @Override
            public void onEmpty() {

            }
        });
        recycler_pic.setAdapter(picAdapter);

        // Shows the note's length against 200, so 42 characters display as 42/200.
        et_extra_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int num = s.length();
                tv_extra_num.setText(num + "/200");
            }
        });

        // Starts with the first reason selected, so getSelectReason returns that label until rb_2
        // is checked.
        rb_1.setChecked(true);
    }

    public String getSelectReason() {
        // Only rb_2 is tested. Any other state, including no button checked, yields the first
        // label.
        return rb_2.isChecked() ? "对方不结算" : "已完成履约";
    }

    public String getExtraContent() {
        return et_extra_content.getText().toString().trim();
    }

    public List<LocalMedia> getPic() {
        return picModels;
    }

    /**
     * Opens the gallery for images only, in multi-select mode, with the camera off and compression
     * on. It allows between 0 and maxSize picks, and the result returns to this fragment because
     * the picker was created with it.
     */
    private void onAddPic(int maxSize) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                // multiple selection
                .selectionMode(2)
                .isPageStrategy(true)
                .isSingleDirectReturn(true)
                .isWeChatStyle(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isWebp(false)
                .maxSelectNum(maxSize)
                .minSelectNum(0)
                .previewImage(true)
                .hideBottomControls(false)
                .isCompress(true)
                .compressFocusAlpha(true)
                .isMultipleSkipCrop(true)
                .isMultipleRecyclerAnimation(true)
                .isOriginalImageControl(false)
                .isMaxSelectEnabledMask(true)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(REQUEST_CODE_PIC);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are appended rather than replacing earlier picks. The total stays within
        // MAX_PIC_SIZE because each picker session was limited to the free slots.
        if (requestCode == REQUEST_CODE_PIC) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // An empty result leaves both the list and the grid unchanged.
            if (result.size() > 0) {
                picModels.addAll(result);
                picAdapter.notifyDataSetChanged();
            }
        }
    }
}
