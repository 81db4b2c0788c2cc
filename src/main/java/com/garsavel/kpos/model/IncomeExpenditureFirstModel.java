/*
 * Fetches the first-level income and expenditure list, one sheet's detail and one payment detail,
 * and calls the save endpoint. Each request goes through the ApiClient singleton with
 * AppConfig.token read at call time. Every raw observable is wrapped by a MiscUtils or
 * TextViewUtils helper with an integer argument, then returned through
 * CommonUtils.observableIO2Main. The model keeps no state, so the ids passed to the detail methods
 * must come from results the caller already holds.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.IncomeExpenditureDetailBean;
import com.garsavel.kpos.bean.IncomeExpenditureFirstListBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.contract.IncomeExpenditureFirstContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class IncomeExpenditureFirstModel implements IncomeExpenditureFirstContract$Model {

    @Override
    public final Observable<IncomeExpenditureFirstListBean> getIncomeExpenditureList() {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.transform(21, apiClient
                .service
                .getIncomeExpenditureList( AppConfig.token)));
    }

    @Override
    public final Observable<IncomeExpenditureDetailBean> getIncomeExpenditureDetail(String paySheetId) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(TextViewUtils.convert(24, apiClient
                .service
                .getIncomeExpenditureDetail(AppConfig.token, paySheetId)));
    }

    @Override
    public final Observable<PayBean> getPayDetail(String payDetailId) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.convert(22, apiClient
                .service
                .getPayDetail( AppConfig.token, payDetailId)));
    }

    @Override
    public final Observable<BaseBean> saveIncomeExpenditure() {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(app.log.layout.MiscUtils.wrapObservable(20, apiClient
                .service
                .saveIncomeExpenditure(AppConfig.token)));
    }
}
