/*
 * Dialog showing one prop's name and image, with a cancel button and a use button. The model and
 * any other layout must be set before the view is created, because setContentView inflates
 * layoutRes and initViewEvent reads the model. Use calls the callback, if one is set, and then
 * dismisses the dialog; cancel only dismisses it.
 */
package com.fendara.ziv.gossip.mall.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.mall.model.PropModel;

public class PropUseDialog extends AppDialog {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_prop_img)
    ImageView iv_prop_img;

    private PropModel model;

    public static PropUseDialog newInstance(PropModel model){
        PropUseDialog dialog = new PropUseDialog();
        dialog.setModel(model);
        return dialog;
    }

    /**
     * This is the default layout. Any layout passed to setLayoutRes must also contain tv_name,
     * iv_prop_img, v_cancel and v_use, since the binding requires all four.
     */
    private int layoutRes = R.layout.dialog_mall_prop_use;

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(layoutRes,container,false);
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();

        // Without a model, the name and image are left as the layout defines them.
        if (model == null) return;

        ViewUtils.setText(tv_name,model.getName());

        GlideApp.with(this).load(model.getImg())
                .into(iv_prop_img);
    }

    @OnClick(R.id.v_cancel)
    void onClickCancel(){
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.v_use)
    void onClickUse(){
        // The callback runs before dismissing, so the caller's work starts even though the dialog
        // then closes.
        if (callBack!= null){
            callBack.onSure();
        }
        dismissAllowingStateLoss();
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setModel(PropModel model) {
        this.model = model;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private CallBack callBack;

    public interface CallBack{
        void onSure();
    }
}
