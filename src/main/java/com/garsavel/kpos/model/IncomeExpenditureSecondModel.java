/*
 * Handles second-level income and expenditure calls: listing the entries under a pay sheet,
 * reading one entry's detail, and deleting an entry. Each method sends AppConfig.token plus one id
 * to the service and wraps the observable with a MiscUtils or TextViewUtils helper that takes an
 * integer argument. It then returns the result through CommonUtils.observableIO2Main. No state is
 * kept between calls.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.IncomeExpenditureSecondBean;
import com.garsavel.kpos.bean.IncomeExpenditureSecondDetailBean;
import com.garsavel.kpos.contract.IncomeExpenditureSecondContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class IncomeExpenditureSecondModel implements IncomeExpenditureSecondContract$Model {

    @Override
    public final Observable<IncomeExpenditureSecondBean> getSecondIncomeExpenditureList(String paySheetId) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(TextViewUtils.convert(25, apiClient
                .service
                .getSecondIncomeExpenditureList( AppConfig.token, paySheetId)));
    }

    @Override
    public final Observable<IncomeExpenditureSecondDetailBean> getSecondIncomeExpenditureDetail(String payDetailId) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.convert(23, apiClient
                .service
                .getSecondIncomeExpenditureDetail( AppConfig.token, payDetailId)));
    }

    @Override
    public final Observable<BaseBean> deleteIncomeExpenditure(String payDetailId) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(app.log.layout.MiscUtils.wrapObservable(21, apiClient
                .service
                .deleteIncomeExpenditure(AppConfig.token, payDetailId)));
    }
}
