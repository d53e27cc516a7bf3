/*
 * Shows the reward from a successful sign-in. newInstance stores the EmptyModel as a serializable
 * argument, and setup reads it back to load the reward image with Glide and show the count as "x"
 * plus the number. Both the action button and the cancel area just dismiss the dialog.
 */
package com.fendara.ziv.gossip.user.sign;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.data.model.EmptyModel;

public class SignResultDialog extends AppFragment {
    @BindView(R.id.iv_result_gift)
    ImageView iv_result_gift;
    @BindView(R.id.tv_result_gift_num)
    TextView tv_result_gift_num;

    public static SignResultDialog newInstance(EmptyModel model) {
        Bundle args = new Bundle();
        // Passing the model through arguments lets it survive fragment recreation, which is why it
        // goes in as a Serializable.
        args.putSerializable("model", model);
        SignResultDialog fragment = new SignResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // Relies on newInstance having set the arguments; a count of 3 shows "x3".
        EmptyModel model = (EmptyModel) getArguments().getSerializable("model");
        GlideApp.with(this).load(model.getImg()).into(iv_result_gift);
        ViewUtils.setText(tv_result_gift_num, "x" + model.getNum());
    }

    @OnClick(R.id.iv_sign_action)
    void onClickSign() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.v_cancel)
    void onClickCancel() {
        dismissAllowingStateLoss();
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_sign_result;
    }

}
