/*
 * Holds the refund form's RefundModel in a MutableLiveData so the presenter and screen read and
 * observe one current value.
 */
package com.fendara.ziv.gossip.user.recharge.refund;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fendara.ziv.gossip.user.recharge.refund.model.RefundModel;

public class RefundViewModel extends ViewModel {
    private MutableLiveData<RefundModel> minorModel = new MutableLiveData<>();

    public RefundViewModel() {

    }

    public MutableLiveData<RefundModel> getMinorModel() {
        return minorModel;
    }

    public void setMinorModel(RefundModel minorModel) {
        // setValue must be called on the main thread, as LiveData requires.
        this.minorModel.setValue(minorModel);
    }
}
