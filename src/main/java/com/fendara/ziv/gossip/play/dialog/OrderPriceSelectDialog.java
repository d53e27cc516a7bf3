/*
 * Lets the user pick one entry from a list of PlayPriceModel items on a non-cyclic wheel shown as
 * a bottom sheet. The list arrives through newInstance or setOrderPriceModels before the view is
 * built. initViewAndData then fills the wheel and moves it to the first entry whose isAction() is
 * true. Pressing the submit view reports the wheel's current index to the CallBack, if one is set,
 * and closes the dialog.
 */
package com.fendara.ziv.gossip.play.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.play.model.PlayPriceModel;

import java.util.List;

/**
 * describe: 选择价格
 */
public class OrderPriceSelectDialog extends AppDialog {
    @BindView(R.id.wheelView)
    WheelView wheelView;

    private List<PlayPriceModel> orderPriceModels;

    public void setOrderPriceModels(List<PlayPriceModel> orderPriceModels) {
        this.orderPriceModels = orderPriceModels;
    }

    public static OrderPriceSelectDialog newInstance(List<PlayPriceModel> orderPriceModels) {
        OrderPriceSelectDialog fragment = new OrderPriceSelectDialog();
        fragment.setOrderPriceModels(orderPriceModels);
        return fragment;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_play_order_price, container, false);
    }

    @Override
    public void initWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initViewAndData(final ViewGroup rootView) {
        wheelView.setCurrentItem(20);
        wheelView.setCyclic(false);
        wheelView.setTextColorCenter(getResources().getColor(R.color.app_common_white));
        wheelView.setTextColorOut(getResources().getColor(R.color.app_common_white_30));

        // The list is read here, so it must be non-null by the time the view is built. With
        // isAction values [false, true, true], the loop stops at index 1 and the wheel starts on
        // the second entry.
        wheelView.setAdapter(new ArrayWheelAdapter<>(orderPriceModels));
        for (int i = 0; i < orderPriceModels.size(); i++) {
            if (orderPriceModels.get(i).isAction()) {
                wheelView.setCurrentItem(i);
                break;
            }
        }
    }

    @OnClick(R.id.v_submit)
    void onClickClose() {
        if (callBack != null) {
            // The value passed is an index into orderPriceModels, not a price. The dialog closes
            // whether or not a callback was set.
            callBack.onSelect(wheelView.getCurrentItem());
        }
        dismissAllowingStateLoss();
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onSelect(int select);
    }
}
