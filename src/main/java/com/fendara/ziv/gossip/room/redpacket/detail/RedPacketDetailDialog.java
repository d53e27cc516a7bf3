/*
 * Bottom-sheet dialog showing one red packet's sender, description, claim progress and list of
 * receivers. newInstance stores the packet id in the arguments; initViewEvent reads it back, sets
 * up the list and, when an id is present, requests the details from the room repository. The
 * result fills the header views and installs a fresh ReceiveItemAdapter, while a failure shows the
 * error message as a toast. The record button replaces this dialog with RedPacketRecordDialog.
 */
package com.fendara.ziv.gossip.room.redpacket.detail;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.fendara.ziv.gossip.room.redpacket.record.RedPacketRecordDialog;

import io.reactivex.functions.Consumer;

public class RedPacketDetailDialog extends AppDialog {

    /**
     * The id travels in the arguments bundle, so initViewEvent reads it from there instead of from
     * a field.
     */
    public static RedPacketDetailDialog newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        RedPacketDetailDialog dialog = new RedPacketDetailDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        return  (ViewGroup) inflater.inflate(R.layout.dialog_room_redpacket_detail, container, false);
    }

    @Override
    public void initWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Created anew from the response's receiver list on each updateView call.
     */
    private ReceiveItemAdapter itemAdapter;
    private RoomRepository repository;

    private String packet_id;
    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // The repository comes from the app component, not constructor injection, so it must be
        // fetched here before loadData uses it.
        repository = AppInject.getAppComponent().getRoomRepository();
        packet_id = getArguments().getString("id");
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no id, nothing is requested: the header views keep their layout defaults and the
        // list gets no adapter.
        if(packet_id == null){
            return;
        }
        loadData();

    }

    @OnClick(R.id.v_cancel)
    void onClickCancel(){
        dismissAllowingStateLoss();
    }
    @OnClick(R.id.v_record)
    void onClickRecord(){
        // The record dialog is shown through the parent fragment manager, and only then does this
        // dialog dismiss itself.
        FragmentHelper.showDialog(RedPacketRecordDialog.newInstance(),
                getParentFragmentManager());
        dismissAllowingStateLoss();
    }

    private void loadData(){
        // Added to mDisposable so the request is tracked with the dialog's other subscriptions.
        mDisposable.add(repository.getRedPacketDetail(packet_id)
                .subscribe(new Consumer<RedPacketDetailPage>() {
                    @Override
                    public void accept(RedPacketDetailPage data) throws Exception {
                        updateView(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The raw exception message is used directly as the toast text.
                        ToastHelper.showMessage(throwable.getMessage());
                    }
                }));
    }

    private void updateView(RedPacketDetailPage data){
        GlideApp.with(this).load(data.getInfo().getHead_portrait())
                .apply(AppInject.getAppComponent().getHeadOptions())
                .into(iv_head);
        ViewUtils.setText(tv_content,data.getInfo().getNickname()+"发出的红包");
        ViewUtils.setText(tv_des,data.getInfo().getDes());
        // With 3 of 10 packets claimed for 30 of 100 coins, the text reads "已领取 3/10  共30/100金币".
        String txt = "已领取 "+data.getInfo().getReceive_num()+"/"+data.getInfo().getTotal_num()+"  "+
                "共"+data.getInfo().getReceive_diamonds()+"/"+data.getInfo().getTotal_diamonds()+"金币";
        ViewUtils.setText(tv_info,txt);
        // Setting a new adapter, rather than updating the data of an existing one, rebinds the
        // whole list on each load.
        itemAdapter = new ReceiveItemAdapter(data.getRed_detail());
        recycler.setAdapter(itemAdapter);
    }
}
