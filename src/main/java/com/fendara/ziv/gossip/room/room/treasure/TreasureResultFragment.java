/*
 * Shows a dialog with the gifts from a treasure and lets the user open the same treasure again 1,
 * 10 or 100 times. newInstance packs the gift list, treasure id and receiving user id into
 * arguments, and onCreate unpacks them. initViewAndData shows that list in a three-column grid.
 * Each open request goes through the audience room role, and its result replaces the grid's
 * contents. The opening flag blocks further opens, and closing, until that request answers.
 */
package com.fendara.ziv.gossip.room.room.treasure;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.room.role.RequestCallback;
import com.fendara.ziv.gossip.room.role.RoomRole;
import com.fendara.ziv.gossip.room.service.GossipService;

import java.util.ArrayList;
import java.util.List;

/**
 *  宝箱结果对话框 fragment
 */
public class TreasureResultFragment extends AppFragment {

    /**
     * These argument keys are written in newInstance and read back in onCreate.
     */
    public static final String INTENT_EXTRA_GIFTS = "INTENT_EXTRA_GIFTS";
    public static final String INTENT_EXTRA_TYPE = "INTENT_EXTRA_TYPE";
    public static final String INTENT_EXTRA_USER = "INTENT_EXTRA_USER";

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.view_action)
    View view_action;

    /**
     * Filled from the arguments and used as the adapter's first data. Later results replace what
     * is shown through setNewData.
     */
    private List<TreasureGiftModel> giftBeanList;

    /**
     * Assigned in initViewAndData, so openTreasure can only be used once the views are set up.
     */
    protected RoomRole roomRole;

    private CallBack callBack;
    private TreasureResultAdapter adapter;

    public static TreasureResultFragment newInstance(int treasureId, String userId, List<TreasureGiftModel> gifts) {
        final TreasureResultFragment fragment = new TreasureResultFragment();
        Bundle bundle = new Bundle();
        // The cast requires gifts to be an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList(INTENT_EXTRA_GIFTS, (ArrayList<? extends Parcelable>) gifts);
        bundle.putInt(INTENT_EXTRA_TYPE,treasureId);
        bundle.putString(INTENT_EXTRA_USER,userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
        // Assumes the fragment was built through newInstance, so the arguments and all three keys
        // are present.
        giftBeanList = getArguments().getParcelableArrayList(INTENT_EXTRA_GIFTS);
        mTreasureId = getArguments().getInt(INTENT_EXTRA_TYPE);
        receive_user_id = getArguments().getString(INTENT_EXTRA_USER);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_room_treasure_result;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        roomRole = AppInject.getAppComponent().getGossipRoom().getAudienceRoomRole();
        // Three gifts per row, with vertical and horizontal divider drawables separating the
        // cells.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        DividerItemDecoration divider1 = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider1.setDrawable(ContextCompat
                .getDrawable(getContext(), R.drawable.decoration_ver_8dp_transparent));
        DividerItemDecoration divider2 = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        divider2.setDrawable(ContextCompat
                .getDrawable(getContext(), R.drawable.decoration_hor_8dp_transparent));
        rvList.addItemDecoration(divider1);
        rvList.addItemDecoration(divider2);
        adapter = new TreasureResultAdapter(giftBeanList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        // Full width, height wraps the content, centred. Touches outside the dialog do not dismiss
        // it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(false);
    }


    /**
     * Set when an open request starts and cleared in both its success and failure callbacks. While
     * it is set, further opens and the close button are ignored.
     */
    private boolean opening;

    @OnClick({R.id.iv_open_1, R.id.iv_open_10, R.id.iv_open_100, R.id.iv_close})
    void onClickAction(View v) {
        switch (v.getId()) {
            case R.id.iv_open_1:
                openTreasure(1);
                break;
            case R.id.iv_open_10:
                openTreasure(10);
                break;
            case R.id.iv_open_100:
                openTreasure(100);
                break;

            // Closing is refused while a request is pending. When it is allowed, callBack.onClose
            // runs before dismissal. dismissAllowingStateLoss avoids the exception that dismiss
            // throws once state has been saved.
            case R.id.iv_close:
                if (opening) {
                    return;
                }
                if (callBack != null) {
                    callBack.onClose();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Both come from the arguments and are passed unchanged to every open request.
     */
    private int mTreasureId;//宝箱ID
    private String receive_user_id;

    /**
     * treasure_number is how many openings to request: 1, 10 or 100, depending on the button. The
     * flag and the disabled view_action are both restored in either callback.
     */
    private void openTreasure(int treasure_number) {
        if (opening) {
            return;
        }
        opening = true;
        view_action.setEnabled(false);
        roomRole.openTreasure(GossipService.lastRoomId, mTreasureId, treasure_number,
                receive_user_id, new RequestCallback<List<TreasureGiftModel>>() {
            @Override
            public void onSuccess(List<TreasureGiftModel> data) {
                // The shown list is replaced, not appended to. After opening 10 times, only that
                // request's returned gifts are shown.
                adapter.setNewData(data);
                opening = false;
                // view_action becomes null when the bindings are cleared, so this check keeps a
                // late response from touching a released view.
                if (view_action != null) {
                    view_action.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int code, String desc, Throwable error) {
                opening = false;
                if (view_action != null) {
                    view_action.setEnabled(true);
                }
                // The toast shows the throwable's message.
                showToast(error.getMessage());
            }
        });
    }

    /**
     * Optional. It is only notified when the close button dismisses the dialog.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onClose();
    }
}
