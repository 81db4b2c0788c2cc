/*
 * Supports editing a sale item: fetching an item by name, price and image, querying its attributes
 * and salespersons, reading the credits-exchange setting, and saving edits from a request bean.
 * Each method is one ApiClient service call carrying AppConfig.token, and the save path puts the
 * token into the map built from the bean. Replies are shaped by a helper or mapper object and then
 * by CommonUtils.composeObservable. Nothing is kept between calls.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.SalespersonBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.contract.UpdateItemContract$Model;

import java.util.Map;

import app.casting.ResponseMapperOne;
import app.casting.LimitedQueue;
import app.casting.ResponseMapperThree;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class UpdateItemModel implements UpdateItemContract$Model {
    @Override
    public Observable<UpdateItemBean> getUpdateItem(String name, String item_price, String image_file) {
        return CommonUtils.composeObservable(TextViewUtils.mapObservable(29,
                ApiClient.getInstance().service.getUpdateItem(AppConfig.token, name, item_price, image_file)));
    }

    @Override
    public Observable queryItemAttributes(String item_id, String items_goods_standard_id) {
        // Raw Observable, so subscribers receive Object. The fixed "1" sits between item_id and
        // items_goods_standard_id in the service call.
        return CommonUtils.composeObservable(MiscUtils.mapResponse(29,
                ApiClient.getInstance().service.queryItemAttributes(AppConfig.token, item_id, "1", items_goods_standard_id)));
    }

    @Override
    public Observable<SalespersonBean> getSalesperson(String item_id) {
        // The reply is shaped by a LimitedQueue instance passed to Observable.map rather than a
        // Utils helper.
        return CommonUtils.composeObservable(ApiClient.getInstance().service.getSalesperson(AppConfig.token, item_id)
                .map(new LimitedQueue(1)));
    }

    @Override
    public Observable<CreditsExchangeBean> getCreditsExchange() {
        // Takes no item id; the token is the only value sent.
        return CommonUtils.composeObservable(ApiClient.getInstance().service.getCreditsExchange(AppConfig.token)
                .map(new ResponseMapperThree(0)));
    }

    @Override
    public Observable<UpdateItemBean> updateItem(ReqUpdateItemBean bean) {
        Map<String, Object> map = JsonUtils.toMap(bean);
        // The token is added after toMap, so it overrides any token key coming from the bean.
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(ApiClient.getInstance().service.updateItem(map)
                .map(new ResponseMapperOne(3)));
    }
}
