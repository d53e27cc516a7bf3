/*
 * Dialog fragment that lists a room's red packets and lets the user claim one that is still open.
 * newInstance stores the room id in the arguments; initViewAndData reads it back, injects the
 * presenter and wires up the adapter, and initViewEvent asks the presenter for the list. A
 * successful claim reloads the list, opens a RedPacketResultDialog and closes this dialog, and
 * onDestroyView stops the adapter's once-per-second refresh.
 */
package com.fendara.ziv.gossip.room.redpacket.list;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.FragmentHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.room.model.RedPacketModel;
import com.luck.picture.lib.tools.DoubleUtils;

import javax.inject.Inject;

public class RedPacketListDialog extends AppFragment<RedPacketListContract.Presenter> implements RedPacketListContract.View {

    /**
     * The room id goes into the arguments under "EXTRA_ROOM_ID", so it is still there when the
     * fragment is recreated.
     */
    public static RedPacketListDialog newInstance(String room_id) {

        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ROOM_ID", room_id);

        RedPacketListDialog fragment = new RedPacketListDialog();
        fragment.setArguments(bundle);

        return fragment;
    }


    @BindView(R.id.recycler)
    RecyclerView recycler;

    private String room_id;

    private RedPacketAdapter adapter;

    @Inject
    RedPacketListPresenter presenter;
    @Override
    protected RedPacketListContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }


    @Override
    protected void initViewAndData() {
        super.initViewAndData();

        // Fills the @Inject presenter field; initPresenter and the click handler both rely on it
        // being set.
        AppInject.getAppComponent().inject(this);

        room_id = getArguments().getString("EXTRA_ROOM_ID");

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RedPacketAdapter();
        recycler.setAdapter(adapter);
        // The lambda's own adapter parameter shadows the field, so the row data is read through
        // this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops taps that come too quickly after the last one, so the same packet is not
            // claimed twice.
            if (DoubleUtils.isFastDoubleClick())
                return;

            RedPacketModel item = (RedPacketModel) this.adapter.getData().get(position);
            // Only state 0 starts a claim request; taps on rows in any other state do nothing.
            if (item.getState() == 0) {
                presenter.getRedPacket(item.getPacket_id());
            } else {
                return;
            }
        });

    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // Loads the list only after the views and the adapter have been set up in initViewAndData.
        presenter.getListDate(room_id);
    }

// -------------------------------------------------------------------------------------------- Presenter --------------

    @Override
    public void setListDate(RedPacketPage page) {
        // Replaces the whole adapter list with the page's data.
        adapter.setNewData(page.getData());
    }

    @Override
    public void showGetSuccess(RedPacketResult result) {
        presenter.getListDate(room_id);
        // The result dialog is shown through the host activity's fragment manager, so getContext()
        // must be an AppCompatActivity. It is shown before this dialog dismisses itself.
        FragmentHelper.showDialog(RedPacketResultDialog.newInstance(result),((AppCompatActivity)getContext()).getSupportFragmentManager());
        dismissAllowingStateLoss();
    }

// -------------------------------------------------------------------------------------------- Click --------------

    @OnClick(R.id.v_cancel)
    void onClickCancel() {
        dismissAllowingStateLoss();
    }

    // -------------------------------------------------------------------------------------------- Override --------------

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the adapter's once-per-second tick. The null check covers views destroyed before
        // initViewAndData created the adapter.
        if (adapter != null)
            adapter.release();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_room_redpacket_list;
    }
}
