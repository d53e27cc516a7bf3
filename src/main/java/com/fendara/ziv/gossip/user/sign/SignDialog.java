/*
 * Shows a daily sign-in dialog. On setup it fetches the sign list from HomeRepository, fills a
 * four-column grid through SignAdapter, and sets the totals and the sign button state. Tapping the
 * button calls signOn; on success it notifies an optional SignSuccessListener, opens
 * SignResultDialog with the returned reward and closes itself. Both requests report failure as a
 * toast of the error message, and no presenter is involved.
 */
package com.fendara.ziv.gossip.user.sign;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.http.HomeRepository;
import com.fendara.ziv.gossip.user.data.SignPageModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SignDialog extends AppFragment {
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.tv_sign_not)
    TextView tv_sign_not;
    @BindView(R.id.iv_sign_action)
    ImageView iv_sign_action;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private HomeRepository repository;
    private SignAdapter signAdapter;
    /**
     * Optional and set through setSuccessListener; without it a successful sign only opens the
     * result dialog.
     */
    private SignSuccessListener successListener;
    /**
     * Held so onDestroyView can dispose the latest sign request if the view goes away before it
     * finishes.
     */
    private Disposable signOnDisposable;

    /**
     * The arguments bundle is empty; the dialog needs no input.
     */
    public static SignDialog newInstance() {
        Bundle args = new Bundle();
        SignDialog fragment = new SignDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        repository = AppInject.getAppComponent().getHomeRepository();
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        signAdapter = new SignAdapter();
        recycler.setAdapter(signAdapter);
        repository.signList().subscribe(new Consumer<SignPageModel>() {
            @Override
            public void accept(SignPageModel signPageModel) throws Exception {
                signAdapter.setNewData(signPageModel.getData());
                // today_is_sign == 1 means already signed today, so the button shows the after
                // image and is disabled so signOn cannot be sent again; any other value leaves it
                // enabled.
                iv_sign_action.setImageResource(signPageModel.getToday_is_sign() == 1 ? R.mipmap.ic_sign_action_after : R.mipmap.ic_sign_action);
                iv_sign_action.setEnabled(signPageModel.getToday_is_sign() == 1 ? false : true);
                ViewUtils.setText(tv_all_count, signPageModel.getAlready_sign());
                // The count from getMiss_sign is placed inside fixed label text.
                ViewUtils.setText(tv_sign_not, "已漏签 " + signPageModel.getMiss_sign() + " 天");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
    }

    @OnClick(R.id.iv_sign_action)
    void onClickSign() {
        signOnDisposable = repository.signOn().subscribe(new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel emptyModel) throws Exception {
                if (successListener != null) {
                    successListener.signSuccess();
                }
                // The result dialog is added through this dialog's parent manager before
                // dismissing, so it stays up after this one closes. The EmptyModel reply carries
                // the reward image and count it displays.
                FragmentHelper.showDialog(SignResultDialog.newInstance(emptyModel), getParentFragmentManager());
                dismissAllowingStateLoss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
    }

    @OnClick(R.id.v_cancel)
    void onClickCancel() {
        dismissAllowingStateLoss();
    }

    /**
     * Disposes the pending sign request before the base teardown, so its success callback cannot
     * reach the views or fragment manager afterwards.
     */
    @Override
    public void onDestroyView() {
        if (signOnDisposable != null) {
            signOnDisposable.dispose();
        }
        super.onDestroyView();
    }

    public void setSuccessListener(SignSuccessListener successListener) {
        this.successListener = successListener;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // Returns null because this dialog calls the repository directly rather than through a
        // presenter.
        return null;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_sign;
    }

    public interface SignSuccessListener {
        void signSuccess();
    }
}
