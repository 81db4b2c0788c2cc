/*
 * Runs gift-exchange operations for an order, each as one service call returned as an observable.
 * Each observable is wrapped by a MiscUtils or TextViewUtils helper with an integer argument and
 * then by CommonUtils.observableIO2Main. Methods that take plain ids send AppConfig.token first
 * and the ids after it. The two methods that take request beans turn them into a map with
 * JsonUtils.toMap and add the token under "token". The model stores nothing, so the caller sets
 * the order of lookup, validation, replacement and confirmation.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ExchangeGiftBean;
import com.garsavel.kpos.bean.ExchangeGiftConfirmBean;
import com.garsavel.kpos.bean.ExchangeGiftGroupBean;
import com.garsavel.kpos.bean.ExchangeGiftItemBean;
import com.garsavel.kpos.bean.ReqExchangeGiftItemBean;
import com.garsavel.kpos.bean.ReqExchangeGiftItemListQtyBean;
import com.garsavel.kpos.contract.GoodsReplaceContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

/**
 * 商品的数据处理
 */
public class GoodsReplaceModel implements GoodsReplaceContract$Model {

    @Override
    public final Observable<ExchangeGiftBean> getExchangeGift(String orderNo, String groupId) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.convert(21, apiClient
                .service
                .getExchangeGift(AppConfig.token, orderNo, groupId)));
    }

    @Override
    public final Observable<ExchangeGiftItemBean> getExchangeGiftItem(ReqExchangeGiftItemBean reqExchangeGiftItemBean){
        // The bean's fields become map entries. The token is added afterwards, so it overrides any
        // "token" field the bean carries.
        Map<String, Object> options = JsonUtils.toMap(reqExchangeGiftItemBean);
        options.put("token", AppConfig.token);
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(app.log.layout.MiscUtils.wrapObservable(18, apiClient
                .service
                .getExchangeGiftItem(options)));
    }

    @Override
    public final Observable<BaseBean> validateExchangeGift(String orderNo, String itemId) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.transform(19, apiClient
                .service
                .validateExchangeGift(AppConfig.token, orderNo, itemId)));
    }

    @Override
    public final Observable<BaseBean> replaceGoodsItem(String groupId, String exchangeItemId) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.transform(20, apiClient
                .service
                .replaceGoodsItem(AppConfig.token, groupId, exchangeItemId)));
    }

    @Override
    public final Observable<ExchangeGiftBean> submitExchangeGiftItemQty(ReqExchangeGiftItemListQtyBean reqExchangeGiftItemListQtyBean) {
        Map<String, Object> options = JsonUtils.toMap(reqExchangeGiftItemListQtyBean);
        options.put("token", AppConfig.token);
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(app.log.layout.MiscUtils.wrapObservable(19, apiClient
                .service
                .submitExchangeGiftItemQty(options)));
    }

    @Override
    public final Observable<ExchangeGiftGroupBean> getExchangeGiftGroup(String groupId) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(TextViewUtils.convert(22, apiClient
                .service
                .getExchangeGiftGroup(AppConfig.token, groupId)));
    }

    @Override
    public final Observable<ExchangeGiftConfirmBean> confirmExchangeGift(String groupId, String orderNo) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(TextViewUtils.convert(23, apiClient
                .service
                .confirmExchangeGift(AppConfig.token, groupId, orderNo)));
    }
}
