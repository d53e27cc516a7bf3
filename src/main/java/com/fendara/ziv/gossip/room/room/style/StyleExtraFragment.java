/*
 * Holds the extra seat views for the first seat style and returns them as a list for the caller to
 * fill; it has no presenter.
 */
package com.fendara.ziv.gossip.room.room.style;

import butterknife.BindViews;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.room.widget.RoomSeat;

import java.util.List;

public class StyleExtraFragment extends AppFragment {

    /**
     * List order follows the id order, so index 0 is seat 2 and index 4 is seat 6.
     */
    @BindViews({
            R.id.style_1_seat_2,
            R.id.style_1_seat_3,
            R.id.style_1_seat_4,
            R.id.style_1_seat_5,
            R.id.style_1_seat_6})
    List<RoomSeat> styleOneExtra;

    public static StyleExtraFragment newInstance() {
        return new StyleExtraFragment();
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
    }

    /**
     * Null until the views are bound, and null again after unbind.
     */
    public List<RoomSeat> getStyleOneExtraViews() {
        return styleOneExtra;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_room_seat_style_extra;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }
}
