/*
 * Holds the latest LevelModel in LiveData, so one result from LevelPresenter reaches every
 * LevelFragment observing under the same activity.
 */
package com.fendara.ziv.gossip.user.level;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fendara.ziv.gossip.user.data.LevelModel;

public class LevelViewModel extends ViewModel {
    private MutableLiveData<LevelModel> mModel = new MutableLiveData<>();

    public void setModel(LevelModel model) {
        // setValue must be called on the main thread. A null value is passed on to observers,
        // which LevelFragment ignores.
        mModel.setValue(model);
    }

    public MutableLiveData<LevelModel> getLevelModel() {
        return mModel;
    }
}
