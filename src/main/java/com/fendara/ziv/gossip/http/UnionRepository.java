/*
 * Wraps union actions as requests to the injected UnionAPI: reading the user's own union or one by
 * id, joining, listing members, leaving, removing a member, setting an admin, applyUnion and
 * editing details. Every method puts its arguments into a TreeMap, passes the map to
 * ParameterSignUtil.signParameters, calls one UnionAPI method and composes two RxHelper
 * transformers. Model results use result_data and status-only results use result_result. Nothing
 * is kept besides the api field.
 */
package com.fendara.ziv.gossip.http;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.home.union.model.UnionInfo;
import com.fendara.ziv.gossip.home.union.model.UnionPersonModel;
import com.fendara.ziv.gossip.http.api.UnionAPI;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

@PerApp
public class UnionRepository {

    private UnionAPI api;

    @Inject
    public UnionRepository(UnionAPI api) {
        this.api = api;
    }

    public Observable<UnionInfo> myUnion() {
        // myUnion sends no keys, and the empty map still goes through signParameters before the
        // request.
        TreeMap<String, Object> params = new TreeMap<>();
        ParameterSignUtil.signParameters(params);
        return api.myUnion(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * Sends a String id as un_id, as joinUnion does. The member, leave, admin and edit methods
     * instead send an int under union_id.
     */
    public Observable<UnionInfo> getUnionInfo(String un_id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("un_id", un_id);
        ParameterSignUtil.signParameters(params);
        return api.getUnionInfo(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> joinUnion(String un_id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("un_id", un_id);
        ParameterSignUtil.signParameters(params);
        return api.joinUnion(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * type is forwarded as given, and the emitted list holds UnionPersonModel items.
     */
    public Observable<List<UnionPersonModel>> getUnionMembers(int union_id, int type) {
        Map<String, Object> params = new TreeMap<>();
        params.put("union_id", union_id);
        params.put("type", type);
        ParameterSignUtil.signParameters(params);
        return api.getUnionMembers(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * The int unId argument goes out under union_id, not un_id.
     */
    public Observable<NetResult> outUnion(int unId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("union_id", unId);
        ParameterSignUtil.signParameters(params);
        return api.outUnion(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * Only member_id is sent; no union id goes with it.
     */
    public Observable<NetResult> kickOutUnion(String member_id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("member_id", member_id);
        ParameterSignUtil.signParameters(params);
        return api.kickOutUnion(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> setAdmin(int unId, String member_id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("union_id", unId);
        params.put("member_id", member_id);
        ParameterSignUtil.signParameters(params);
        return api.setAdmin(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * The type argument is renamed apply_type, and its values are not checked here.
     */
    public Observable<NetResult> applyUnion(String memberId, int type) {
        Map<String, Object> params = new TreeMap<>();
        params.put("member_id", memberId);
        params.put("apply_type", type);
        ParameterSignUtil.signParameters(params);
        return api.applyUnion(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * Copies five fields from UnionInfo, so every editable value is sent at once. A partly filled
     * UnionInfo sends whatever its getters return for the unset fields.
     */
    public Observable<NetResult> setUnionInfo(UnionInfo unionInfo) {
        Map<String, Object> params = new TreeMap<>();
        params.put("union_id", unionInfo.getUnion_id());
        params.put("union_pic", unionInfo.getUnion_pic());
        params.put("union_name", unionInfo.getUnion_name());
        params.put("union_des", unionInfo.getUnion_des());
        params.put("is_apply", unionInfo.getIs_apply());
        ParameterSignUtil.signParameters(params);
        return api.setUnionInfo(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }
}
