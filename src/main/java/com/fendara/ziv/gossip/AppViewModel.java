/*
 * Holds app-wide observable state: the signed-in user, an address string, message counts and a
 * show-gang flag. Each value sits in its own MutableLiveData so screens can observe changes. The
 * self user is built lazily from the stored login data the first time it is requested while empty.
 */
package com.fendara.ziv.gossip;

import androidx.lifecycle.MutableLiveData;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.ziv.gossip.data.user.LoginModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.home.data.model.AppMsgCount;

@PerApp
public class AppViewModel {

    private MutableLiveData<UserModel> mSelf = new MutableLiveData<>();

    private MutableLiveData<String> addressData = new MutableLiveData<>();

    private MutableLiveData<AppMsgCount> msgCount = new MutableLiveData<>();

    private MutableLiveData<Boolean> isShowGang = new MutableLiveData<>();


    public MutableLiveData<UserModel> getSelfData(){
        return mSelf;
    }

    public UserModel getSelfUserData(){
        UserModel userModel = mSelf.getValue();
        if(userModel == null){
            // build the self user from the locally stored login data
            LoginModel loginModel = AppInject.getAppComponent().getLocalRepository()
                                             .getLoginModel();
            userModel = new UserModel();
            userModel.upDateBase(loginModel);
            // postValue updates later on the main thread, so mSelf.getValue() can still be null
            // right after this; a second call before then builds another UserModel from the stored
            // login.
            setSelfData(userModel);
        }
        return userModel;
    }

    public void setSelfData(UserModel userModel){
        mSelf.postValue(userModel);
    }

    public String getAddressDate(){
        return addressData.getValue();
    }

    public void setAddressData(String str){
        // Unlike the other setters this uses setValue, so it must be called on the main thread and
        // takes effect immediately.
        addressData.setValue(str);
    }

    public MutableLiveData<AppMsgCount> getMsgCount(){
        return msgCount;
    }

    public void setMsgCountData(AppMsgCount countData){
        msgCount.postValue(countData);
    }

    public MutableLiveData<Boolean> getIsShowGang(){
        return isShowGang;
    }

    public Boolean isShowGang(){
        return isShowGang.getValue();
    }

    public void setIsShowGang(Boolean bl){
        isShowGang.postValue(bl);
    }
}
