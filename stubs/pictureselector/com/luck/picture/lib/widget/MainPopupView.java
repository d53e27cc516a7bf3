// Stand-in for the app's customised PictureSelector fork (com.luck.picture.lib.widget.MainPopupView,
// not in the served v2.7.3-rc10): an XPopup list of text items; tapping one closes the popup and
// reports its index.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

public class MainPopupView extends BasePopupView {

    private final List<String> items;
    private final popItemClickListener listener;

    public interface popItemClickListener {
        void result(int position);
    }

    public MainPopupView(Context context, List<String> items, popItemClickListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffffffff);
        background.setCornerRadius(6 * density);
        list.setBackground(background);
        int vertical = (int) (10 * density);
        int horizontal = (int) (20 * density);
        for (int i = 0; i < items.size(); i++) {
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(0xff333333);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(horizontal, vertical, horizontal, vertical);
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.result(position);
                    }
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addView(list, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
