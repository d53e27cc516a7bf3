/*
 * Two-tab list of the user's red packets. A tab tap recolors both labels, stores the tab in
 * currentTab and asks the presenter for that record. The answer comes back in onSendRecord or
 * onReceiveRecord, which write the summary line and replace the rows of the one adapter both tabs
 * share. The sent tab is loaded first, through the same click path a tap takes. An answer that
 * arrives after the user has switched tabs is dropped, so a slow response cannot overwrite the tab
 * on screen.
 */
package com.netease.nim.uikit.business.redpackage.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.RouteContants;
import com.fendara.commutils.TimeUtils;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.redpackage.contract.RedPacketRecordContract;
import com.netease.nim.uikit.business.redpackage.fragment.ProgressDialog;
import com.netease.nim.uikit.business.redpackage.model.RedPacketReceiveRecordModel;
import com.netease.nim.uikit.business.redpackage.model.RedPacketSendRecordModel;
import com.netease.nim.uikit.business.redpackage.presenter.RedPacketRecordPresenter;

/**
 * 红包记录: the private red packets the user sent (first) and received, one tab each.
 */
@Route(path = RouteContants.RED_PACKAGE_RECORD)
public class RedPacketRecordActivity extends AppActivity<RedPacketRecordContract.Presenter>
        implements RedPacketRecordContract.View, View.OnClickListener {
    private TextView tvSend;
    private TextView tvReceive;
    private TextView tvSummary;
    private RecordAdapter adapter;
    /**
     * View id of the chosen tab, R.id.tv_send or R.id.tv_receive; 0 until the first click.
     */
    private int currentTab;

    @Override
    protected int initLayoutRes() {
        return R.layout.uikit_redpacket_record;
    }

    @Override
    protected void initViewAndData() {
        tvSend = findViewById(R.id.tv_send);
        tvReceive = findViewById(R.id.tv_receive);
        tvSummary = findViewById(R.id.tv_summary);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter();
        recycler.setAdapter(adapter);
        tvSend.setOnClickListener(this);
        tvReceive.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    protected RedPacketRecordContract.Presenter initPresenter() {
        RedPacketRecordPresenter presenter = new RedPacketRecordPresenter(this);
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewEvent() {
        // Going through onClick makes the first load also set the tab colors and currentTab, just
        // as a tap would.
        onClick(tvSend);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
            return;
        }
        // The chosen tab is highlighted and its record loaded in place of the other.
        tvSend.setTextColor(id == R.id.tv_send ? Color.parseColor("#FF7A45") : Color.parseColor("#666666"));
        tvReceive.setTextColor(id == R.id.tv_receive ? Color.parseColor("#FF7A45") : Color.parseColor("#666666"));
        // Set before the request starts, so each callback can tell whether its answer still
        // belongs to the tab shown.
        currentTab = id;
        if (id == R.id.tv_send) {
            presenter.loadSendRecord();
        } else if (id == R.id.tv_receive) {
            presenter.loadReceiveRecord();
        }
    }

    @Override
    public void onSendRecord(RedPacketSendRecordModel model) {
        // An answer for a tab already left is ignored; e.g. tapping receive while the sent record
        // loads leaves the sent answer unused.
        if (currentTab != R.id.tv_send) {
            return;
        }
        // The count and total come from the server's send summary, not from the list, e.g. num 3
        // and diamonds 60 give 共发出3个红包，60金币.
        tvSummary.setText("共发出" + model.getSend().getNum() + "个红包，" + model.getSend().getDiamonds() + "金币");
        adapter.setNewData(model.getList());
    }

    @Override
    public void onReceiveRecord(RedPacketReceiveRecordModel model) {
        if (currentTab != R.id.tv_receive) {
            return;
        }
        // This answer has no summary object, so the count is the list's size.
        tvSummary.setText("共收到" + model.getList().size() + "个红包");
        // Received packets use the same PacketBean type, which lets one adapter serve both tabs;
        // setNewData swaps out the previous tab's rows.
        adapter.setNewData(model.getList());
    }

    @Override
    protected DialogFragment getLoadingDialog() {
        return new ProgressDialog();
    }

    /**
     * A record's rows: the other side, when, how many diamonds, and the packet's state.
     */
    static class RecordAdapter extends BaseQuickAdapter<RedPacketSendRecordModel.PacketBean, BaseViewHolder> {
        RecordAdapter() {
            super(R.layout.uikit_redpacket_record_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, RedPacketSendRecordModel.PacketBean item) {
            // create_time is in seconds and is multiplied by 1000 to give milliseconds before
            // formatting.
            helper.setText(R.id.tv_nickname, item.getNickname())
                    .setText(R.id.tv_time, TimeUtils.getY2Min(item.getCreate_time() * 1000))
                    .setText(R.id.tv_diamond, item.getDiamonds() + "金币")
                    .setText(R.id.tv_state, RedPacketDetailActivity.stateText(item.getState()));
        }
    }
}
