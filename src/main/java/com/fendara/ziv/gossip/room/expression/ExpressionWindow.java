/*
 * Shows expressions as a paged grid popup on top of AbstractGridWindow. createItem inflates each
 * cell with a Glide-loaded image and a caption. initIndicator puts one dot per page on a
 * MagicIndicator bound to the window's pager. onClickGridItem animates the tapped image and
 * forwards the item to the listener at most once per cooldown. lastClickTime and nextClickTime
 * carry that cooldown from one click to the next.
 */
package com.fendara.ziv.gossip.room.expression;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.widget.AbstractGridWindow;

import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class ExpressionWindow extends AbstractGridWindow<ExpressionBean> {
    private long lastClickTime = 0;
    private ItemClickListener listener;
    private RequestOptions options;

    public static int SHOW_TIME = 2 * 1000; // 动画显示的时间
    /**
     * Starts at 0, so the first click only needs now - lastClickTime to be positive. Each accepted
     * click resets it according to the item.
     */
    private int nextClickTime;   // 下次发送点击的间隔时间


    public ExpressionWindow(Context context, List<ExpressionBean> data) {
        super(context, data);
        initIndicator();
    }

    private void initIndicator() {
        MagicIndicator magicIndicator = mView.findViewById(R.id.nav_magicIndicator);
        CircleNavigator circleNavigator = new CircleNavigator(mContext);
        // Counts pages of eight items. For example, 17 items leaves 17 % 8 = 1, giving 17 / 8 + 1
        // = 3 dots, while 16 items gives exactly 2.
        int leftPageSize = data.size() % 8;
        int circleCount = leftPageSize > 0 ? data.size() / 8 + 1 : data.size() / 8;
        circleNavigator.setCircleCount(circleCount);
        circleNavigator.setCircleColor(ContextCompat.getColor(mContext, R.color.app_white));
        magicIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(magicIndicator, pager);

    }

    @Override
    public View createItem(ExpressionBean item, GridView gridView, int position) {
        // The RequestOptions is created lazily on the first cell and reused for every later cell.
        if (options == null) {
            options = new RequestOptions();
            options.fitCenter();
        }

        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.item_room_expression, gridView, false);

        viewGroup.setTag(item);
        ImageView expression = viewGroup.findViewById(R.id.iv_expression);
        Glide.with(expression.getContext())
                .load(item.getPic())
                .apply(options)
                .into(expression);
        TextView tvDesc = viewGroup.findViewById(R.id.tv_desc);
        tvDesc.setText(item.getContent());

        return viewGroup;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_room_expression;
    }

    @Override
    public void onClickGridItem(View parent, final ExpressionBean item, int position) {
        final ImageView imageView = parent.findViewById(R.id.iv_expression);
        // The click animation plays on every tap, even when the cooldown suppresses the listener
        // call.
        Animator animator = AnimatorInflater.loadAnimator(mContext, R.animator.expression_click);
        animator.setTarget(imageView);
        animator.start();

        long now = Calendar.getInstance().getTimeInMillis();
        // After a normal item at time t, the listener is blocked until more than 2000 ms have
        // passed. After item 19 or 20 the gap becomes 5000 ms. Taps made while no listener is set
        // don't move lastClickTime.
        if (listener != null && now - lastClickTime > nextClickTime) {
            if (item.getId() == 19 || item.getId() == 20) { // 这两个动画的播放时间要长些
                nextClickTime = SHOW_TIME + 3000;
            } else {
                nextClickTime = SHOW_TIME;   // 当前点击的 下次点击的最小间隔
            }

            lastClickTime = now;
            listener.onclick(this, item);
        }
    }

    @Override
    public void onShow() {

    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onclick(PopupWindow window, ExpressionBean item);
    }

}
