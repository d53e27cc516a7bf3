/*
 * Lets the user edit a union's description and save it to the server. start() packs the UnionInfo
 * into the intent under the key "UnionInfo", and initViewAndData reads it back. It then fills the
 * text field, sets up a live length counter and wires the save button. A successful save posts a
 * UnionChangeEvent of type 2 on RxBus so other screens, such as the manage screen, can update, and
 * then closes this screen.
 */
package com.fendara.ziv.gossip.home.union.manage;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class UnionChangeDesActivity extends AppActivity {
    public static void start(Activity activity, UnionInfo unionInfo) {
        Intent intent = new Intent(activity, UnionChangeDesActivity.class);
        // The key must match the one read in initViewAndData; otherwise the extra comes back null
        // and the screen stays empty.
        intent.putExtra("UnionInfo", unionInfo);
        activity.startActivity(intent);
    }

    @BindView(R.id.v_save)
    View vSave;
    @BindView(R.id.tv_title)
    EditText etTitle;
    @BindView(R.id.tv_num)
    TextView tv_num;
    private UnionRepository repository;
    private UnionInfo unionInfo;

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_union_change_des;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        repository = AppInject.getAppComponent().getUnionRepository();
        unionInfo = (UnionInfo) getIntent().getSerializableExtra("UnionInfo");
        // Without union data the method stops before any listener is attached, so the field stays
        // empty and the save button does nothing.
        if (unionInfo == null) {
            return;
        }
        etTitle.setText(unionInfo.getUnion_des());
        // Shows the starting count before the watcher exists; for example, a 12-character
        // description shows "12/100".
        ViewUtils.setText(tv_num, etTitle.getText().toString().length() + "/100");
        ViewUtils.setMaxLength(etTitle, 100);
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text including spaces, while saving trims it, so "  ab " shows
                // 5/100 but saves as "ab".
                int num = s.toString().length();
                ViewUtils.setText(tv_num, num + "/100");
            }
        });
        ViewUtils.addDoubleClick(vSave, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = etTitle.getText().toString().trim();
                // A blank or whitespace-only entry is ignored, with no message and no request.
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                // The field is set on the local object first because setUnionInfo sends the whole
                // UnionInfo.
                unionInfo.setUnion_des(title);
                repository.setUnionInfo(unionInfo).subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        RxBus.getInstance().post(new UnionChangeEvent(2, unionInfo.getUnion_des()));
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the screen stays open with the edited text, so the user can
                        // try again.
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
