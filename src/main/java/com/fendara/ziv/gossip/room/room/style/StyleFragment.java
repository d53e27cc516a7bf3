/*
 * Holds three alternative seat layouts in one view and switches between them. Each getter shows
 * its own container, hides the other two and returns that style's seats: one seat, six seats or
 * nine seats. Callers choose a style by the getter they call, and the last call decides which
 * layout is visible.
 */
package com.fendara.ziv.gossip.room.room.style;

import android.view.View;

import butterknife.BindView;
import butterknife.BindViews;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.room.widget.RoomSeat;

import java.util.List;

public class StyleFragment extends AppFragment {

    @BindView(R.id.style_1)
    View style_1;
    @BindView(R.id.style_2)
    View style_2;
    @BindView(R.id.style_3)
    View style_3;

    @BindView(R.id.style_1_seat_1)
    RoomSeat styleOne;

    @BindViews({
            R.id.style_2_seat_1,
            R.id.style_2_seat_2,
            R.id.style_2_seat_3,
            R.id.style_2_seat_4,
            R.id.style_2_seat_5,
            R.id.style_2_seat_6,})
    List<RoomSeat> styleTwo;

    @BindViews({
            R.id.style_3_seat_1,
            R.id.style_3_seat_2,
            R.id.style_3_seat_3,
            R.id.style_3_seat_4,
            R.id.style_3_seat_5,
            R.id.style_3_seat_6,
            R.id.style_3_seat_7,
            R.id.style_3_seat_8,
            R.id.style_3_seat_9})
    List<RoomSeat> styleThree;

    public static StyleFragment newInstance() {
        return new StyleFragment();
    }

    /**
     * The other containers are hidden before the seat is returned, so the caller fills a seat that
     * is already visible; the views must be bound first, or these calls hit null fields.
     */
    public RoomSeat getStyleOneView() {
        style_2.setVisibility(View.GONE);
        style_3.setVisibility(View.GONE);
        style_1.setVisibility(View.VISIBLE);
        return styleOne;
    }

    /**
     * Example: calling getStyleTwoViews after getStyleThreeViews hides the nine-seat layout and
     * shows the six-seat one.
     */
    public List<RoomSeat> getStyleTwoViews() {
        style_1.setVisibility(View.GONE);
        style_3.setVisibility(View.GONE);
        style_2.setVisibility(View.VISIBLE);
        return styleTwo;
    }

    public List<RoomSeat> getStyleThreeViews() {
        style_1.setVisibility(View.GONE);
        style_2.setVisibility(View.GONE);
        style_3.setVisibility(View.VISIBLE);
        return styleThree;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_room_seat_style;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }
}
