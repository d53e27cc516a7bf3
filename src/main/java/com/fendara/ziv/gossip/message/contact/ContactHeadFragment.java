package com.fendara.ziv.gossip.message.contact;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.home.data.model.AppMsgCount;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.message.dyn.DynamicMsgActivity;
import com.fendara.ziv.gossip.message.system.SystemMsgActivity;
import com.luck.picture.lib.tools.DoubleUtils;

public class ContactHeadFragment extends AppFragment {
    @BindView(R.id.tv_broadcast_num)
    TextView tv_broadcast_num;
    @BindView(R.id.tv_system_num)
    TextView tv_system_num;
    @BindView(R.id.tv_interaction_num)
    TextView tv_interaction_num;

    public static ContactHeadFragment newInstance() {
        return new ContactHeadFragment();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_message_contact_head;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        AppViewModel appViewModel = AppInject.getAppComponent().getAppViewModel();
        appViewModel.getMsgCount().observe(this, new Observer<AppMsgCount>() {
            @Override
            public void onChanged(AppMsgCount appMsgCount) {
                setIMHelperNum(appMsgCount.getMsgHelperCount());
                setDynMsgNum(appMsgCount.getMsgDynamicCount());
                setSystemMsgNum(appMsgCount.getMsgSystemCount());
            }
        });
        AppMsgCount value = appViewModel.getMsgCount().getValue();
        if (value != null) {
            setIMHelperNum(value.getMsgHelperCount());
            setDynMsgNum(value.getMsgDynamicCount());
            setSystemMsgNum(value.getMsgSystemCount());
        }
    }

    @OnClick({R.id.v_message_broadcast})
    void onClickBroadcast() {
        P2PActivity.start(getContext(), "21");
    }

    @OnClick({R.id.v_message_system})
    void onClickSystem() {
        SystemMsgActivity.start(getContext());
    }

    @OnClick({R.id.v_message_dyn})
    void onClickDyn() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        DynamicMsgActivity.start(getContext());
    }

    public void setIMHelperNum(int num) {
        ViewUtils.setText(tv_broadcast_num, num, 99);
        ViewUtils.setVisible(tv_broadcast_num, num > 0);
    }

    public void setDynMsgNum(int num) {
        ViewUtils.setText(tv_interaction_num, num, 99);
        ViewUtils.setVisible(tv_interaction_num, num > 0);
    }

    public void setSystemMsgNum(int num) {
        ViewUtils.setText(tv_system_num, num, 99);
        ViewUtils.setVisible(tv_system_num, num > 0);
    }
}
