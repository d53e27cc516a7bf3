/*
 * Binds each SignModel to one grid cell of item_sign. Each cell gets a day badge picked from seven
 * fixed images, and a reward image loaded with Glide over a background that shows whether that day
 * is signed. A count label completes the cell.
 */
package com.fendara.ziv.gossip.user.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.user.data.SignModel;

public class SignAdapter extends BaseQuickAdapter<SignModel, BaseViewHolder> {
    /**
     * Indexed by day minus one, so getDay() must lie in 1..7; day 3 shows ic_sign_day_3.
     */
    private int[] dayRes = {R.mipmap.ic_sign_day_1, R.mipmap.ic_sign_day_2, R.mipmap.ic_sign_day_3
            , R.mipmap.ic_sign_day_4, R.mipmap.ic_sign_day_5, R.mipmap.ic_sign_day_6, R.mipmap.ic_sign_day_7};

    public SignAdapter() {
        super(R.layout.item_sign);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignModel item) {
        ImageView iv_sign_day = helper.getView(R.id.iv_sign_day);
        ImageView iv_get = helper.getView(R.id.iv_get);
        TextView tv_get_num = helper.getView(R.id.tv_get_num);
        iv_sign_day.setImageResource(dayRes[item.getDay() - 1]);
        GlideApp.with(iv_get).load(item.getImg()).into(iv_get);
        iv_get.setBackgroundResource(item.getIs_sign() == 1 ? R.mipmap.ic_sign_get_bg : R.mipmap.ic_sign_get_no_bg);
        // A zero or negative count hides the label with INVISIBLE, which keeps its space so cells
        // stay aligned; a count of 5 shows "x5".
        if (item.getNum() > 0) {
            tv_get_num.setText("x" + item.getNum());
            tv_get_num.setVisibility(View.VISIBLE);
        } else {
            tv_get_num.setVisibility(View.INVISIBLE);
        }
    }
}
