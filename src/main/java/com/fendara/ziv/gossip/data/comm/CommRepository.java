/*
 * Wraps CommAPI calls behind Observables. Most methods build their request parameters in a
 * TreeMap, pass the map through ParameterSignUtil.signParameters and then apply RxHelper
 * transformers to the returned stream. result_data is used where the method's type is the payload
 * itself, and result_result where the whole NetResult is returned. LocalRepository supplies the
 * token for shareOK, while getServiceTime and getVersion read login and channel data from the
 * application component.
 */
package com.fendara.ziv.gossip.data.comm;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.ali.bean.AliPayModel;
import com.fendara.ziv.gossip.app.share.ShareModel;
import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.data.model.BannerModel;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.data.model.ServerTime;
import com.fendara.ziv.gossip.http.ParameterSignUtil;
import com.fendara.ziv.gossip.upapp.AppVersionModel;
import com.fendara.ziv.gossip.user.data.RechargeModel;
import com.fendara.ziv.play.wxapi.bean.WeiXinPay;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * Description: 公共仓库，包括数据、配置等一次性或很少做更新的数据仓库
 */
@PerApp
public class CommRepository {

    /**
     * Both collaborators are set once by the injected constructor and never reassigned.
     */
    private CommAPI api;
    private LocalRepository local;

    @Inject
    public CommRepository(CommAPI api, LocalRepository local) {
        this.api = api;
        this.local = local;
    }


    /**
     * 获取验证码
     */
    public Observable<NetResult> getSMSCode(String phone, String captcha, String smsType) {
        // A TreeMap iterates keys in sorted order, so these three entries come out as captcha,
        // phone, sms_type; every parameter is put before the map reaches signParameters.
        Map<String,Object> map = new TreeMap<>();
        map.put("phone",phone);
        map.put("captcha",captcha);
        map.put("sms_type",smsType);
        ParameterSignUtil.signParameters(map);
        // result_result leaves the stream typed as NetResult, so subscribers get the whole result
        // object rather than an unwrapped payload.
        return api.getSMSCode(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<ServerTime> getServiceTime() {
        Map<String,Object> map =new TreeMap<>();
        // Any exception while reading the login model is swallowed, and the request then goes out
        // with an empty query map instead of failing.
        try {
            map.put("user_id", AppInject.getAppComponent().getLocalRepository().getLoginModel().getUser_id());
        } catch (Exception e) {
        }
        return api.getServiceTime(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<List<BannerModel>> getBanner(int type) {
        Map<String,Object> map = new TreeMap<>();
        map.put("type",type);
        ParameterSignUtil.signParameters(map);
        return api.getBanner(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<ShareModel> shareOK() {
        // The token is read from LocalRepository when this is called, so a login or logout changes
        // what later calls send.
        return api.shareOK(local.getToken())
                .compose(RxHelper.result_data());
    }

    public Observable<ShareModel> getShareModel(){
        // There are no parameters of its own, yet the empty map still goes through signParameters
        // before the request.
        TreeMap<String,Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);
        return api.getShareModel(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<EmptyModel> checkWord(String receiveUserId, String content, int type){
        Map<String,Object> map = new TreeMap<>();
        map.put("receive_user_id",receiveUserId);
        map.put("content",content);
        map.put("type",type);
        ParameterSignUtil.signParameters(map);
        return api.checkWord(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<List<RechargeModel>> rechargeList(){
        TreeMap<String,Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);
        return api.rechargeList(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * aliPay below uses the same recharge_id map; only the endpoint and the payload type differ.
     */
    public Observable<WeiXinPay> wxPay(String rechargeId){
        Map<String,Object> map = new TreeMap<>();
        map.put("recharge_id",rechargeId);
        ParameterSignUtil.signParameters(map);

        return api.wxPay(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }
    public Observable<AliPayModel> aliPay(String rechargeId){
        Map<String,Object> map = new TreeMap<>();
        map.put("recharge_id",rechargeId);
        ParameterSignUtil.signParameters(map);

        return api.aliPay(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }
    /**
     * Only the signed empty map is sent; no user id is put into the parameters.
     */
    public Observable<EmptyModel> idIsAuth(){
        TreeMap<String,Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);

        return api.isAuth(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> authentication(String name,String idCard){
        Map<String,Object> map = new TreeMap<>();
        map.put("name",name);
        map.put("id_card",idCard);
        ParameterSignUtil.signParameters(map);

        return api.authentication(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> isInBlack(String userId){
        Map<String,Object> map = new TreeMap<>();
        map.put("user_id",userId);
        ParameterSignUtil.signParameters(map);

        return api.isInBlack(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<AppVersionModel> getVersion(){

        // The channel code is read from the app config at call time and sent as register_from; for
        // example, a channel code of 3 goes out as register_from=3.
        int channelCode = AppInject.getAppComponent().getAppConfig().getChannel_code();

        Map<String,Object> map = new TreeMap<>();
        map.put("register_from",channelCode);
        ParameterSignUtil.signParameters(map);

        return api.getVersion(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

}
