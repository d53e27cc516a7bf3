package com.fendara.ziv.gossip.message.contact;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

public class ContactFragment extends TFragment implements RecentSessionIView {

    private LayoutInflater inflater;
    private RecyclerView recycler;
    private ContactPresenter presenter;
    private SessionAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_message_contact, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recycler = (RecyclerView) findView(R.id.recycler);
        initRecycler();

        presenter = new ContactPresenter(this);
        presenter.getRecentSessions();
        presenter.setRecentSessionChangeLisenter(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.setRecentSessionChangeLisenter(false);
        }
    }

    @Override
    public void onRecentSession(List<Session> list) {
        adapter.setNewData(list);
    }

    /**
     * 列表展示处理
     */
    private void initRecycler() {
        FragmentHelper.replace(R.id.fl_contact_head, ContactHeadFragment.newInstance(), getChildFragmentManager());
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SessionAdapter(null);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // 点击事件
            Session t = (Session) this.adapter.getItem(position);
            if (t == null) {
                ToastHelper.showMsg("聊天信息加载失败");
                return;
            }

            if (t.getSessionType() == SessionTypeEnum.P2P) {
                P2PActivity.start(getContext(), t.getId());
            }
        });
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            // 长按菜单项
            final Session t = (Session) adapter.getItem(position);
            openMenu(position, t);
            return true;
        });

    }

    private void openMenu(final int position, final Session t) {
        String[] items = new String[1];
        items[0] = "删除该会话";
        new AlertDialog.Builder(getActivity()).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    dialog.dismiss();
                    presenter.removeRecentSession(t);
                    adapter.remove(position);
                }
            }
        }).create().show();
    }
}
