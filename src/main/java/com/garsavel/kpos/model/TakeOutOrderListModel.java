/*
 * Reads take-out catalogues and their details, edits an order's delivery contact and prices, and
 * submits a take-out order, each as one ApiClient service call. Every method reads AppConfig.token
 * when it runs, so a token changed later applies to later calls only. Each service Observable goes
 * through a MiscUtils or TextViewUtils helper with a fixed integer argument and then through
 * CommonUtils.composeObservable. No state is kept between calls.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.TakeoutCatalogue;
import com.garsavel.kpos.contract.TakeOutOrderListContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class TakeOutOrderListModel implements TakeOutOrderListContract$Model {

    @Override
    public Observable<TakeoutCatalogue> loadTakeoutCatalogues() {
        return CommonUtils.composeObservable(MiscUtils.mapResponse(26,
                ApiClient.getInstance().service.getTakeoutCatalogues(AppConfig.token)));
    }

    @Override
    public Observable<TakeoutCatalogue> loadTakeoutCatalogueDetails() {
        return CommonUtils.composeObservable(MiscUtils.mapResponse(24,
                ApiClient.getInstance().service.getTakeoutCatalogueDetails(AppConfig.token)));
    }

    @Override
    public Observable<BaseBean> saveTakeoutOrderInfo(String order_id, String delivery_phone,
                                           String delivery_address, String delivery_price, String discount_price) {
        // Phone, address and both prices travel as strings exactly as the caller gives them;
        // nothing is parsed or range-checked here.
        return CommonUtils.composeObservable(MiscUtils.mapObservable(28,
                ApiClient.getInstance().service.changeTakeOutOrder(
                AppConfig.token, order_id, delivery_phone, delivery_address, delivery_price, discount_price)));
    }

    /**
     * Raw Observable, so subscribers receive Object. In the service call an empty string fills the
     * slot between delivery_fee and give_credits, and the ten caller values keep their parameter
     * order around it. Unlike saveTakeoutOrderInfo, delivery_phone and delivery_address come last
     * here.
     */
    @Override
    public Observable submitTakeoutOrder(String order_id, String delivery_uid, String delivery_time,
                                         String amount, String discount_price, String delivery_fee,
                                         String give_credits, String payment_code,String delivery_phone,
                                         String delivery_address) {
        return CommonUtils.composeObservable(TextViewUtils.mapObservable(24,
                ApiClient.getInstance().service.submitTakeoutOrder(AppConfig.token,
                order_id,delivery_uid,delivery_time,amount,discount_price,delivery_fee,"",
                give_credits,payment_code,delivery_phone,delivery_address)));
    }
}
