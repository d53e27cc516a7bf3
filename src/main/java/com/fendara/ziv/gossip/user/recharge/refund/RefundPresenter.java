/*
 * Presenter for the two-step refund: it shares a RefundModel with the screen through a
 * RefundViewModel obtained from the activity, builds RefundTask request values from the bind
 * details, checks the diamond amount and submits. buildBindRequest must succeed before drawBack
 * does anything, because drawBack reuses the cached requestValues and only adds the amount. Button
 * state goes back to the view after each check.
 */
package com.fendara.ziv.gossip.user.recharge.refund;

import androidx.lifecycle.ViewModelProviders;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundModel;

import javax.inject.Inject;

/**
 * 退款模块
 */
public class RefundPresenter extends AppPresenter<RefundContract.View>
        implements RefundContract.Presenter {

    private RefundViewModel drawBackViewModel;
    private RefundTask bindDrawBackTask;
    /**
     * Null until the bind details pass validation, and set back to null when a later rebuild
     * fails.
     */
    private RefundTask.RequestValues requestValues;

    @Inject
    public RefundPresenter(RefundTask bindDrawBackTask) {
        this.bindDrawBackTask = bindDrawBackTask;
    }

    @Override
    protected void init() {
        super.init();
        // Obtained from the activity, so anything using the same activity shares this instance and
        // its model.
        drawBackViewModel = ViewModelProviders.of(mView.getActivity())
                .get(RefundViewModel.class);
        drawBackViewModel.setMinorModel(new RefundModel());
    }


    @Override
    public void buildBindRequest() {
        RefundModel value = drawBackViewModel.getMinorModel().getValue();
        try {
            requestValues = new RefundTask.RequestValues(value.getCustodian_name(),
                    value.getCustodian_id(), value.getCard_img_on(),
                    value.getCard_img_off(), value.getZhf(), value.getBank_id(),
                    value.getBank_name(), value.getBank_location(), value.getCustodian_phone(),
                    value.getSmsCode());
        } catch (IllegalArgumentException e) {
            // A failed check leaves no stale request, so next is disabled and drawBack stops
            // early.
            requestValues = null;
        }

        mView.setEnableNext(requestValues != null);
    }

    @Override
    public void buildBindCoin() {
        long diamonds = parseDiamonds(drawBackViewModel
                .getMinorModel().getValue().getDiamonds());
        // Example: "0", "-5", "" or "abc" all give 0 or less and disable commit; "100" enables it.
        if (diamonds <= 0) {
            mView.setEnableCommit(false);
        } else {
            mView.setEnableCommit(true);
        }
    }

    @Override
    public void drawBack() {
        String diamonds = drawBackViewModel.getMinorModel().getValue().getDiamonds();
        if (parseDiamonds(diamonds) <= 0) {
            return;
        }
        if (requestValues == null) {
            return;
        }
        requestValues.setDiamonds(diamonds);

        // On success the server message is shown and the screen finishes; errors go to the default
        // observer handling first, then handleException.
        bindDrawBackTask.execute(requestValues, new DefObserver<NetResult>(getDisposable(), getLoadingController()) {
            @Override
            public void onNext(NetResult result) {
                mView.showToast(result.getMsg());
                mView.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                RefundPresenter.this.handleException(e);
            }
        });

    }

    /**
     * Non-numeric, empty, null or out-of-range text returns 0, which both callers treat as
     * invalid.
     */
    private static long parseDiamonds(String diamonds) {
        try {
            return Long.parseLong(diamonds);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
