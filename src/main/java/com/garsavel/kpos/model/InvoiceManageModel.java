/*
 * Handles invoice issuing: fetching, searching and filtering invoice orders, reading one order's
 * goods, and submitting the invoice, all driven by one ReqInvoiceManage bean. Each method turns
 * the bean into a map with JsonUtils.toMap, adds AppConfig.token under "token" and calls one
 * endpoint on the ApiClient singleton. It wraps the observable with a MiscUtils or TextViewUtils
 * helper that takes an integer argument and returns it through CommonUtils.observableIO2Main.
 * Fetch, search and filter all yield InvoiceOrderListBean. The model keeps nothing between calls.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.InvoiceOrderGoodsDetailBean;
import com.garsavel.kpos.bean.InvoiceOrderListBean;
import com.garsavel.kpos.bean.ReqInvoiceManage;
import com.garsavel.kpos.contract.InvoiceManageContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

/**
 * 开发票的数据处理
 */
public class InvoiceManageModel implements InvoiceManageContract$Model {


    @Override
    public final Observable<InvoiceOrderListBean> getInvoiceOrderList(ReqInvoiceManage reqInvoiceManage) {
        // The token is added after the bean's fields, so the "token" key always holds
        // AppConfig.token as it stands at call time.
        Map<String, Object> options = JsonUtils.toMap(reqInvoiceManage);
        options.put("token", AppConfig.token);
        return CommonUtils.observableIO2Main(TextViewUtils.transform(3, ApiClient.getInstance()
                .service
                .getInvoiceOrderList(options)));
    }

    @Override
    public final Observable<InvoiceOrderListBean> searchInvoiceOrder(ReqInvoiceManage reqInvoiceManage) {
        Map<String, Object> options = JsonUtils.toMap(reqInvoiceManage);
        options.put("token", AppConfig.token);
        return CommonUtils.observableIO2Main(app.log.layout.MiscUtils.wrapObservable(29, ApiClient.getInstance()
                .service
                .searchInvoiceOrder(options)));
    }

    @Override
    public final Observable<InvoiceOrderListBean> filterInvoiceOrder(ReqInvoiceManage reqInvoiceManage) {
        Map<String, Object> options = JsonUtils.toMap(reqInvoiceManage);
        options.put("token", AppConfig.token);
        return CommonUtils.observableIO2Main(TextViewUtils.transform(2, ApiClient.getInstance()
                .service
                .filterInvoiceOrder(options)));
    }

    @Override
    public final Observable<InvoiceOrderGoodsDetailBean> getInvoiceOrderGoodsDetail(ReqInvoiceManage reqInvoiceManage) {
        Map<String, Object> options = JsonUtils.toMap(reqInvoiceManage);
        options.put("token", AppConfig.token);
        return CommonUtils.observableIO2Main(MiscUtils.adapt(1, ApiClient.getInstance()
                .service
                .getInvoiceOrderGoodsDetail(options)));
    }

    @Override
    public final Observable<BaseBean> submitInvoiceManage(ReqInvoiceManage reqInvoiceManage) {
        Map<String, Object> options = JsonUtils.toMap(reqInvoiceManage);
        options.put("token", AppConfig.token);
        return CommonUtils.observableIO2Main(MiscUtils.transform(29, ApiClient.getInstance()
                .service
                .submitInvoiceManage(options)));
    }

}
