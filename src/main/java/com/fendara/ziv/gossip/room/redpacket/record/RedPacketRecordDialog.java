/*
 * Dialog pinned to the bottom of the screen that lists the user's red packet history, either
 * packets received (type 1) or packets sent (type 2). initViewEvent gets the room repository and
 * sets up the list, then loadData subscribes to getRedPacketRecord for the current type and hands
 * each page to updateView. updateView fills the header and installs a fresh adapter for that
 * direction. The type field is read by both loadData and updateView, so it must be set before
 * loadData runs. Tapping a row that has a packet id opens the detail dialog and closes this one.
 */
package com.fendara.ziv.gossip.room.redpacket.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ToastHelper;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.room.redpacket.detail.RedPacketDetailDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RedPacketRecordDialog extends AppDialog {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_gold_num)
    TextView tv_gold_num;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.v_select_type)
    View v_select_type;

    private RoomRepository repository;
    /**
     * Selects the list direction: 1 means received, and any other value draws the sent view. It
     * starts at 1, so the first load shows received packets.
     */
    private int type = 1;
    /**
     * Holds the in-flight record request so it can be cancelled when the type changes or the view
     * is destroyed.
     */
    private Disposable recordDisposable;

    public static RedPacketRecordDialog newInstance() {
        RedPacketRecordDialog fragment = new RedPacketRecordDialog();
        return fragment;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_redpacket_record, container, false);
    }

    @Override
    public void initWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and its
        // height follows its content.
        window.setLayout(-1, -2);
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // The repository must be assigned before loadData, which uses it straight away.
        repository = AppInject.getAppComponent().getRoomRepository();

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        loadData();
    }

    @Override
    public void onDestroyView() {
        // Disposing before super tears the views down keeps a late response from calling
        // updateView on views that are no longer bound.
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.v_cancel)
    void onClickCancel() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.v_more_action)
    void onClickMore() {
        // Toggles the type-selection panel; picking either option hides it again.
        if (v_select_type.getVisibility() == View.GONE) {
            v_select_type.setVisibility(View.VISIBLE);
        } else {
            v_select_type.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.v_select_type_in)
    void onClickTypeIn() {
        // type is set before loadData because both the request and the later updateView read it.
        type = 1;
        loadData();
        v_select_type.setVisibility(View.GONE);
    }

    @OnClick(R.id.v_select_type_out)
    void onClickTypeOut() {
        type = 2;
        loadData();
        v_select_type.setVisibility(View.GONE);
    }

    private void loadData() {
        // Cancels the previous request first. If the user flips quickly from received to sent, an
        // older response then cannot arrive last and fill the list with the wrong direction.
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
        recordDisposable = repository.getRedPacketRecord(type).subscribe(new Consumer<RedPacketRecordPage>() {
            @Override
            public void accept(RedPacketRecordPage redPacketRecordPage) throws Exception {
                updateView(redPacketRecordPage);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only a toast is shown; the header and list keep whatever the last
                // successful load put there.
                ToastHelper.showMessage(throwable.getMessage());
            }
        });
    }

    /**
     * Rebuilds the header and list from one page. Each call creates a new adapter, which replaces
     * the old one instead of updating its data.
     */
    private void updateView(RedPacketRecordPage redPacketRecordPage) {
        RedPacketRecordPage.RecordFrom recordFrom = redPacketRecordPage.getInfo();
        GlideApp.with(this)
                .load(recordFrom.getHead_portrait())
                .apply(AppInject.getAppComponent().getHeadOptions())
                .into(iv_head);
        // Any type other than 1 falls into the sent branch.
        if (type == 1) {
            //收
            ViewUtils.setText(tv_content, recordFrom.getNickname() + " 共收到红包" + recordFrom.getReceive_total_num() + "个");
            ViewUtils.setText(tv_type, "共收到");
            ViewUtils.setText(tv_gold_num, recordFrom.getReceive_total_diamonds());
            RedPacketRecordInAdapter adapter = new RedPacketRecordInAdapter(redPacketRecordPage.getData());
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Looks the row up in the adapter's own data; a row with a null or empty packet id
                // does nothing when tapped.
                String packetId = adapter.getData().get(position).getPacket_id();
                if (TextUtils.isEmpty(packetId)) {
                    return;
                }
                FragmentHelper.showDialog(RedPacketDetailDialog.newInstance(packetId), getParentFragmentManager());
                // The detail dialog is shown on the parent fragment manager because this dialog is
                // dismissed right after, and a dialog hosted on its child manager would close with
                // it.
                dismissAllowingStateLoss();
            });
            recycler.setAdapter(adapter);
        } else {
            //发
            ViewUtils.setText(tv_content, recordFrom.getNickname() + " 共发出红包" + recordFrom.getSend_total_num() + "个");
            ViewUtils.setText(tv_type, "共发出");
            ViewUtils.setText(tv_gold_num, recordFrom.getSend_total_diamonds());
            RedPacketRecordOutAdapter adapter = new RedPacketRecordOutAdapter(redPacketRecordPage.getData());
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                String packetId = adapter.getData().get(position).getPacket_id();
                if (TextUtils.isEmpty(packetId)) {
                    return;
                }
                FragmentHelper.showDialog(RedPacketDetailDialog.newInstance(packetId), getParentFragmentManager());
                dismissAllowingStateLoss();
            });
            recycler.setAdapter(adapter);
        }
    }
}
