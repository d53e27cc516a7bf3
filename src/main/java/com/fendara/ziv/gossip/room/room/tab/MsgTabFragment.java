/*
 * Hosts the room message area. It has three top tabs (messages, gifts, lucky) and, under the gift
 * tab, three gift sub-tabs, all sharing one container. A page is chosen by hiding every child
 * fragment and showing one. initViewAndData stores the room id and the child fragment manager, and
 * setRoomInfo must come after it. For a non-zero chat room id, setRoomInfo creates the five
 * children, wires the radio buttons to showTab and passes the click-user listener down. giftIndex
 * remembers the last gift sub-tab so that reopening the gift tab returns to it.
 */
package com.fendara.ziv.gossip.room.room.tab;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;

public class MsgTabFragment extends AppFragment {

    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    @BindView(R.id.rb_3)
    RadioButton rb_3;
    @BindView(R.id.rb_gift_1)
    RadioButton rb_gift_1;
    @BindView(R.id.rb_gift_2)
    RadioButton rb_gift_2;
    @BindView(R.id.rb_gift_3)
    RadioButton rb_gift_3;
    @BindView(R.id.tab_msg_gift)
    RadioGroup tabMsgGift;
    @BindView(R.id.tab_msg)
    RadioGroup tabMsg;
    private String roomId;
    private FragmentManager fragmentMgr;
    private Fragment msgFragment;
    private Fragment giftFragment_1;
    private Fragment giftFragment_2;
    private Fragment giftFragment_3;
    private Fragment luckyFragment;
    /**
     * Last chosen gift sub-tab, 0 to 2; 0 matches rb_gift_1 being checked at start.
     */
    private int giftIndex = 0;
    /**
     * Stored only when setRoomInfo gets a non-zero value.
     */
    private long chatRoomId;

    /**
     * The room id is passed to every child through this bundle value.
     */
    public static MsgTabFragment newInstance(String roomId) {
        MsgTabFragment fragment = new MsgTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ROOM_ID", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_room_msg;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        roomId = getArguments().getString("EXTRA_ROOM_ID");
        // showTab uses this child manager, so initViewAndData must run before any tab is shown.
        fragmentMgr = getChildFragmentManager();
    }

    public void addData(CustomAttachment attachment) {
    }

    public void setRoomInfo(long chatRoomId, ActionListener listener) {
        // A chat room id of 0 leaves the tab empty: no children are created and no listener is
        // set.
        if (chatRoomId == 0) {
            return;
        }
        this.chatRoomId = chatRoomId;
        buildSubTabFragment();
        setClickUserListener(listener);
    }

    /**
     * All five fragments go into one container in a single transaction. commitAllowingStateLoss
     * keeps the add from throwing if state was already saved; showTab does the same.
     */
    private void buildSubTabFragment() {
        // Each child gets the same room id through its own newInstance.
        msgFragment = MsgMainFragment.newInstance(roomId);
        giftFragment_1 = MsgCommonGiftFragment.newInstance(roomId);
        giftFragment_2 = MsgLuckyStarFragment.newInstance(roomId);
        giftFragment_3 = MsgLuckyBagFragment.newInstance(roomId);
        luckyFragment = MsgLuckyFragment.newInstance(roomId);

        // 各Fragment进行add
        getChildFragmentManager().
                beginTransaction()
                .add(R.id.layout_fra_container, msgFragment)
                .add(R.id.layout_fra_container, giftFragment_1)
                .add(R.id.layout_fra_container, giftFragment_2)
                .add(R.id.layout_fra_container, giftFragment_3)
                .add(R.id.layout_fra_container, luckyFragment)
                .commitAllowingStateLoss();
        // Starts on the message tab; rb_gift_1 is checked so the sub-tab row agrees with the
        // default giftIndex 0.
        rb_1.setChecked(true);
        showTab(0);

        // Top tabs map to indexes 0 to 2 and gift sub-tabs to 3 to 5.
        rb_1.setOnClickListener(v -> showTab(0));
        rb_2.setOnClickListener(v -> showTab(1));
        rb_3.setOnClickListener(v -> showTab(2));

        rb_gift_1.setChecked(true);
        rb_gift_1.setOnClickListener(v -> showTab(3));
        rb_gift_2.setOnClickListener(v -> showTab(4));
        rb_gift_3.setOnClickListener(v -> showTab(5));
    }

    private void showTab(int idx) {
        Fragment to = null;
        switch (idx) {
            case 0:
                to = msgFragment;
                tabMsgGift.setVisibility(View.GONE);
                break;
            case 1:
                // Index 1 reopens the last gift sub-tab. For example, after rb_gift_3 (index 5)
                // sets giftIndex to 2, tapping rb_2 shows giftFragment_3.
                switch (giftIndex) {
                    case 0:
                        to = giftFragment_1;
                        break;
                    case 1:
                        to = giftFragment_2;
                        break;
                    case 2:
                        to = giftFragment_3;
                        break;
                }
                // The gift sub-tab row is visible only while a gift page is shown.
                tabMsgGift.setVisibility(View.VISIBLE);
                break;
            case 2:
                to = luckyFragment;
                tabMsgGift.setVisibility(View.GONE);
                break;
            case 3:
                to = giftFragment_1;
                giftIndex = 0;
                tabMsgGift.setVisibility(View.VISIBLE);
                break;
            case 4:
                to = giftFragment_2;
                giftIndex = 1;
                tabMsgGift.setVisibility(View.VISIBLE);
                break;
            case 5:
                to = giftFragment_3;
                giftIndex = 2;
                tabMsgGift.setVisibility(View.VISIBLE);
                break;
        }
        // Hiding all five before showing one leaves exactly one child visible, whatever was shown
        // before.
        fragmentMgr.beginTransaction()
                .hide(msgFragment)
                .hide(giftFragment_1)
                .hide(giftFragment_2)
                .hide(giftFragment_3)
                .hide(luckyFragment)
                .show(to)
                .commitAllowingStateLoss();
    }

    /**
     * The casts rely on the types created in buildSubTabFragment. Four of the five children get
     * the listener; luckyFragment is not given one.
     */
    private void setClickUserListener(ActionListener listener) {
        ((MsgMainFragment) msgFragment).setListener(listener);
        ((MsgCommonGiftFragment) giftFragment_1).setListener(listener);
        ((MsgLuckyStarFragment) giftFragment_2).setListener(listener);
        ((MsgLuckyBagFragment) giftFragment_3).setListener(listener);
    }
}
