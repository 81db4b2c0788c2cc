/*
 * Sends take-out changes, one item row or one whole order per call, each as positional strings
 * after the current AppConfig.token.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.contract.TakeOutChangeContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class TakeOutChangeModel implements TakeOutChangeContract$Model {
    /**
     * rowID, itemNum, itemSourceCode and itemSourceName go to changeTakeOutItem in that order; all
     * are Strings, so itemNum is text and a swap at a call site still compiles.
     */
    @Override
    public final Observable<BaseBean> changeTakeOutItem(String rowID, String itemNum, String itemSourceCode, String itemSourceName) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(22, client.service.changeTakeOutItem(AppConfig.token, rowID, itemNum, itemSourceCode, itemSourceName)));
    }

    /**
     * All five order fields go out on every call, so a caller changing only takeOutStatus must
     * still supply the others.
     */
    @Override
    public final Observable<BaseBean> changeTakeOutOrder(String takeOutID, String takeOutStatus, String cancelStatus, String completeTime, String ifPrintKitchen) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(24, client.service.changeTakeOutOrder(AppConfig.token, takeOutID, takeOutStatus, cancelStatus, completeTime, ifPrintKitchen)));
    }
}
