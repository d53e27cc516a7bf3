/*
 * Shows a dialog-style panel for another user, identified by a user ID kept in its arguments, with
 * actions that send pullBlack and pullReport requests through UserRepository. newInstance writes
 * the ID under INTENT_EXTRA_USER_ID and onCreate reads it back. initViewAndData fetches the
 * repository from the app component, and this must happen before any click handler uses it. On
 * success a request shows a toast and dismisses the panel; on failure it shows the error message
 * and the panel stays open. onStart sizes the window to 80% of the screen width, anchored at the
 * bottom and raised 30 dp.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.helper.ValidatorHelper;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.http.UserRepository;
import com.luck.picture.lib.tools.DoubleUtils;

import io.reactivex.functions.Consumer;

public class MoreFragment extends AppFragment {
    @BindView(R.id.tv_set_impression) TextView tv_set_impression;
    @BindView(R.id.v_impression) View v_impression;

    private UserRepository repository;

    /**
     * Restored from the arguments in onCreate, so it survives recreation of the fragment.
     */
    private String userId;

    public static MoreFragment newInstance(String userId) {
        MoreFragment moreFragment = new MoreFragment();
        ValidatorHelper.isID(userId);
        Bundle args = new Bundle();
        args.putString("INTENT_EXTRA_USER_ID", userId);
        moreFragment.setArguments(args);
        return moreFragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getString("INTENT_EXTRA_USER_ID");
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of the screen; for example, a 1080 px wide screen gives (int)(1080 * 0.8f)
        // = 864 px.
        params.width = (int) (DisplayUtil.getScreenWidth(getContext())*0.8f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // With BOTTOM gravity, y moves the window up from the bottom edge by 30 dp, converted to
        // pixels.
        params.y = DisplayUtil.dp2px(30.0f);
        window.setAttributes(params);
    }

    @Override protected int initLayoutRes() {
        return R.layout.app_dialog_user_more_fragment;
    }

    @Override protected void initViewAndData() {
        super.initViewAndData();
        // The repository is fetched here rather than injected, and the click handlers rely on this
        // having run first.
        repository = AppInject.getAppComponent().getUserRepository();
    }

    @Override protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @OnClick(R.id.tv_set_impression) void omSetImpressionClicked() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
    }

    @OnClick(R.id.tv_pull_black) void onPullBlackClicked() {
        // Any error keeps the panel open and shows the throwable's message as the toast.
        repository.pullBlack(userId).subscribe(new Consumer<NetResult>() {
            @Override public void accept(NetResult netResult) throws Exception {
                showToast("已拉黑");
                dismissAllowingStateLoss();
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
    }

    @OnClick(R.id.tv_report) void onReportClicked() {
        // Same flow as the pullBlack request, but through pullReport and with its own success
        // toast.
        repository.pullReport(userId).subscribe(new Consumer<NetResult>() {
            @Override public void accept(NetResult netResult) throws Exception {
                showToast("已举报");
                dismissAllowingStateLoss();
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
    }

    /**
     * finish maps to dismiss, closing the dialog this fragment shows.
     */
    @Override public void finish() {
        dismiss();
    }
}
