/*
 * Declares the shop endpoints for buying and dressing shop items, listing the shop and the user's
 * shop bag, and using and listing props. Both the shop list and the shop bag parse into ShopModel,
 * so one change to that model affects both.
 */
package com.fendara.ziv.gossip.http.api;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.ziv.gossip.mall.model.PropModel;
import com.fendara.ziv.gossip.mall.model.ShopModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MallAPI {

    @POST("api/shop/buyShop")
    @FormUrlEncoded
    Observable<NetResult> buyShop(@FieldMap Map<String, Object> map);

    @POST("api/shop/dressShop")
    @FormUrlEncoded
    Observable<NetResult> dressShop(@FieldMap Map<String, Object> map);

    @GET("api/shop/shopList")
    Observable<NetResult<List<ShopModel>>> getShopList(@QueryMap Map<String, Object> map);

    @GET("api/shop/myShopBag")
    Observable<NetResult<List<ShopModel>>> myShopBag(@QueryMap Map<String, Object> map);

    @POST("api/shop/useProp")
    @FormUrlEncoded
    Observable<NetResult> useProp(@FieldMap Map<String, Object> map);

    /**
     * The prop bag parses into PropModel, which is separate from the ShopModel used by getShopList
     * and myShopBag.
     */
    @GET("api/shop/myPropBag")
    Observable<NetResult<List<PropModel>>> myPropBag(@QueryMap Map<String, Object> map);
}
