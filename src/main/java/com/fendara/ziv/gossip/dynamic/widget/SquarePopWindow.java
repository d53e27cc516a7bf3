/*
 * Full-width popup offering a sex filter and a location filter. Each tapped option updates the
 * selected state of the option views and the sexType or whereType field. Every click then
 * dismisses the popup and reports the current pair to the listener. The "only city" option needs a
 * non-empty city from setCity first; without one the listener's noPermission is called and
 * whereType is left unchanged. An upward swipe on the content view also dismisses the popup.
 */
package com.fendara.ziv.gossip.dynamic.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fendara.ziv.gossip.R;

public class SquarePopWindow extends PopupWindow implements View.OnClickListener {
    protected Context mContext;
    private TextView tvSelectFemale;
    private TextView tvSelectMale;
    private TextView tvSelectAllSex;

    private TextView tvSelectLocationAll;
    private TextView tvSelectOnlyCity;

    private View touchBottom;
    private View ll_location_item;
    /**
     * Sex filter code set by onClick: 3 for all, 2 female, 1 male; the default of 3 matches the
     * "all" option that initView marks selected.
     */
    private int sexType = 3;
    /**
     * Location filter code: 2 for all locations, 1 for only the set city; the default of 2 matches
     * the initially selected "all" option.
     */
    private int whereType = 2;
    private String city;

    public SquarePopWindow(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_square_selection, null);
        tvSelectFemale = view.findViewById(R.id.tv_sex_female);
        tvSelectMale = view.findViewById(R.id.tv_sex_male);
        tvSelectAllSex = view.findViewById(R.id.tv_sex_all);
        tvSelectLocationAll = view.findViewById(R.id.tv_location_all);
        tvSelectOnlyCity = view.findViewById(R.id.tv_only_city);
        touchBottom = view.findViewById(R.id.touch_bottom);
        ll_location_item = view.findViewById(R.id.ll_location_item);
        setContentView(view);// 设置要显示的view
        //窗口的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //窗口的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(colorDrawable);
        setOutsideTouchable(true);//点击外部消失
        setFocusable(true);
        setAnimationStyle(R.style.top_popup_animation);
        initView();

        // 向上滑动超过 10 像素时关闭弹窗
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Stores the raw screen y at touch-down for comparison on release;
                        // returning true for every action keeps the rest of the gesture coming to
                        // this listener.
                        mStartY = (int) event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        int moveY = (int) event.getRawY();
                        // Dismisses only on an upward move of more than 10 px; e.g. down at 500
                        // and up at 485 gives -15 and closes, up at 495 gives -5 and stays, and
                        // any downward move never closes.
                        if (moveY - mStartY < 0) {
                            if (Math.abs(moveY - mStartY) > 10) {
                                dismiss();
                            }
                        }
                        return true;
                    default:
                        return true;
                }

            }
        });
    }

    /**
     * Written on ACTION_DOWN and read on ACTION_UP by the touch listener in init.
     */
    private int mStartY = 0;

    private void initView() {
        // Initial selection matches the field defaults sexType 3 and whereType 2.
        tvSelectAllSex.setSelected(true);
        tvSelectLocationAll.setSelected(true);
        tvSelectFemale.setOnClickListener(this);
        tvSelectMale.setOnClickListener(this);
        tvSelectAllSex.setOnClickListener(this);
        tvSelectLocationAll.setOnClickListener(this);
        tvSelectOnlyCity.setOnClickListener(this);
    }

    public void showLocationItem() {
        ll_location_item.setVisibility(View.VISIBLE);
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Sex options are mutually exclusive, so all three are cleared before one is marked selected.
     */
    private void clearSexSelect() {
        tvSelectFemale.setSelected(false);
        tvSelectMale.setSelected(false);
        tvSelectAllSex.setSelected(false);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_sex_all:
                clearSexSelect();
                tvSelectAllSex.setSelected(true);
                sexType = 3;
                break;
            case R.id.tv_sex_female:
                clearSexSelect();
                tvSelectFemale.setSelected(true);
                sexType = 2;
                break;
            case R.id.tv_sex_male:
                clearSexSelect();
                tvSelectMale.setSelected(true);
                sexType = 1;
                break;
            case R.id.tv_location_all:
                tvSelectOnlyCity.setSelected(false);
                tvSelectLocationAll.setSelected(true);
                whereType = 2;
                break;
            case R.id.tv_only_city:
                // TextUtils.isEmpty treats both null and "" as no city, so without setCity this
                // branch always asks for permission and changes no selection.
                if (TextUtils.isEmpty(city)) {
                    if (listener != null) {
                        listener.noPermission();
                    }
                } else {
                    tvSelectOnlyCity.setSelected(true);
                    tvSelectLocationAll.setSelected(false);
                    whereType = 1;
                }
                break;
            default:
                break;
        }
        // Runs for every click, including the no-city case, so the listener gets select with the
        // unchanged values right after noPermission.
        dismiss();
        if (listener != null) {
            listener.select(sexType, whereType);
        }
    }

    /**
     * Optional; every call on it is null-checked, so clicks still update state and dismiss without
     * one.
     */
    private PopWindowListener listener;

    public void setListener(PopWindowListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the popup: select receives the sex and location codes described on the fields,
     * and noPermission signals a tap on "only city" with no city set.
     */
    public interface PopWindowListener {
        void select(int sex, int whereType);

        void noPermission();
    }
}
