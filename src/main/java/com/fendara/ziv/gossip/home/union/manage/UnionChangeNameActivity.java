/*
 * Lets the user rename a union. start() puts the UnionInfo into the intent, and initViewAndData
 * reads it, shows the current name and registers the save handler. The handler trims the input,
 * stores it in the UnionInfo and sends the whole object through UnionRepository.setUnionInfo. On
 * success it posts a UnionChangeEvent of type 1 carrying the new name, which UnionManageActivity
 * uses to update its own copy and label, and then finishes.
 */
package com.fendara.ziv.gossip.home.union.manage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.home.union.model.UnionChangeEvent;
import com.fendara.ziv.gossip.home.union.model.UnionInfo;
import com.fendara.ziv.gossip.http.UnionRepository;

import io.reactivex.functions.Consumer;

public class UnionChangeNameActivity extends AppActivity {
    public static void start(Activity activity, UnionInfo unionInfo) {
        Intent intent = new Intent(activity, UnionChangeNameActivity.class);
        intent.putExtra("UnionInfo", unionInfo);
        activity.startActivity(intent);
    }

    @BindView(R.id.v_save)
    View vSave;
    @BindView(R.id.tv_title)
    EditText etTitle;
    private UnionRepository repository;
    private UnionInfo unionInfo;

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_union_change_name;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        repository = AppInject.getAppComponent().getUnionRepository();
        unionInfo = (UnionInfo) getIntent().getSerializableExtra("UnionInfo");
        // With no UnionInfo extra the save handler is never registered, so tapping save has no
        // effect.
        if (unionInfo == null) {
            return;
        }
        etTitle.setText(unionInfo.getUnion_name());
        ViewUtils.addDoubleClick(vSave, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = etTitle.getText().toString().trim();
                // Empty or whitespace-only names are dropped with no request and no message; for
                // example, "  " trims to "".
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                unionInfo.setUnion_name(title);
                repository.setUnionInfo(unionInfo).subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        // Type 1 must stay in step with the switch in UnionManageActivity's event
                        // subscriber, which treats 1 as a name change.
                        RxBus.getInstance().post(new UnionChangeEvent(1, unionInfo.getUnion_name()));
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors only show the throwable's message, and the screen stays open.
                        ToastHelper.showMessage(throwable.getMessage());
                    }
                });
            }
        });
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        onBackPressed();
    }
}
