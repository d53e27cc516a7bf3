/*
 * Turns MallAPI shop and bag endpoints into Observables: listing and buying goods, reading the
 * shop and prop bags, and using items. Every method fills a fresh TreeMap, passes it to
 * ParameterSignUtil.signParameters and calls one MallAPI method. It then composes result_data() or
 * result_result(), depending on whether a model or a NetResult is returned, and ends with
 * io_main().
 */
package com.fendara.ziv.gossip.http;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.http.api.MallAPI;
import com.fendara.ziv.gossip.mall.model.PropModel;
import com.fendara.ziv.gossip.mall.model.ShopModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

@PerApp
public class MallRepository {
    private MallAPI api;

    @Inject
    public MallRepository(MallAPI api) {
        this.api = api;
    }

    /**
     * 购买列表
     *
     * @param type
     * @return
     */
    public Observable<List<ShopModel>> getShopList(int type) {
        // Single field: type is sent as an int.
        Map<String, Object> map = new TreeMap<>();
        map.put("type", type);
        ParameterSignUtil.signParameters(map);
        return api.getShopList(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 购买商品
     *
     * @param id
     * @param days
     * @param price
     * @param type
     * @param uid
     * @return
     */
    public Observable<NetResult> buyShop(int id, int days, String price, String type, String uid) {
        // price and type are Strings while id and days are ints; all five fields are always sent.
        Map<String, Object> map = new TreeMap<>();
        map.put("id", id);
        map.put("days", days);
        map.put("price", price);
        map.put("type", type);
        map.put("uid", uid);
        ParameterSignUtil.signParameters(map);
        return api.buyShop(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 个人中心--背包
     *
     * @return
     */
    public Observable<List<ShopModel>> myShopBag(Object type) {
        // type is declared as Object, so whatever value the caller passes, including null, is
        // stored unchanged as the type entry.
        Map<String, Object> map = new TreeMap<>();
        map.put("type", type);
        ParameterSignUtil.signParameters(map);
        return api.myShopBag(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 使用
     *
     * @param type
     * @param shopId
     * @return
     */
    public Observable<NetResult> useShop(String type, int shopId, int dress) {
        // The map goes to api.dressShop; dress is an int sent alongside type and shop_id.
        Map<String, Object> map = new TreeMap<>();
        map.put("type", type);
        map.put("shop_id", shopId);
        map.put("dress", dress);
        ParameterSignUtil.signParameters(map);
        return api.dressShop(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<List<PropModel>> myPropBag() {
        // Empty request map; returns a list of PropModel.
        TreeMap<String, Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);
        return api.myPropBag(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> useProp(String shopId, int num) {
        // shopId is a String here, unlike the int shopId in useShop; num is sent as given.
        Map<String, Object> map = new TreeMap<>();
        map.put("shop_id", shopId);
        map.put("num", num);
        ParameterSignUtil.signParameters(map);
        return api.useProp(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }
}
