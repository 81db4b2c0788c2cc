/*
 * Requests recharge print data with the static AppConfig.token in a single call. The reply is
 * converted by TextViewUtils.castResponse and wrapped in CommonUtils.exceptionTransformer, and the
 * class keeps no state.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.RechargePrintBean;
import com.garsavel.kpos.contract.OrderRechargeContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class OrderRechargeModel implements OrderRechargeContract$Model {
    @Override
    public Observable<RechargePrintBean> queryRechargePrint() {
        return CommonUtils.exceptionTransformer(TextViewUtils.castResponse(20, ApiClient.getInstance().service.fetchRechargePrint(AppConfig.token)));
    }
}
