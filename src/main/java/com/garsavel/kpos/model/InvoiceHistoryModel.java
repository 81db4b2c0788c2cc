/*
 * Handles invoice history: list, search, filter, cancel and detail all take the same
 * ReqInvoiceManage bean. Each method turns the bean into a map with JsonUtils.toMap, puts
 * AppConfig.token under "token" and sends the map to one endpoint of the ApiClient singleton. It
 * wraps the observable with a MiscUtils or TextViewUtils helper that takes an integer argument and
 * returns it through CommonUtils.observableIO2Main. List, search and filter share
 * InvoiceHistoryOrderListBean as their result, so one handler can display any of them. No state is
 * kept between calls.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.InvoiceHistoryOrderDetailBean;
import com.garsavel.kpos.bean.InvoiceHistoryOrderListBean;
import com.garsavel.kpos.bean.ReqInvoiceManage;
import com.garsavel.kpos.contract.InvoiceHistoryContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

/**
 * 开票记录的数据处理
 */
public class InvoiceHistoryModel implements InvoiceHistoryContract$Model {
    @Override
    public final Observable<InvoiceHistoryOrderListBean> getInvoiceHistoryList(ReqInvoiceManage reqInvoiceManage) {
        // The token is written after the conversion, so it wins over any "token" field in the
        // request bean.
        Map<String, Object> options = JsonUtils.toMap(reqInvoiceManage);
        options.put("token", AppConfig.token);
        return CommonUtils.observableIO2Main(app.log.layout.MiscUtils.wrapObservable(27, ApiClient.getInstance()
                .service
                .getInvoiceHistoryList(options)));
    }

    @Override
    public final Observable<InvoiceHistoryOrderListBean> searchInvoiceHistory(ReqInvoiceManage reqInvoiceManage) {
        Map<String, Object> options = JsonUtils.toMap(reqInvoiceManage);
        options.put("token", AppConfig.token);
        return CommonUtils.observableIO2Main(app.log.layout.MiscUtils.wrapObservable(28, ApiClient.getInstance()
                .service
                .searchInvoiceHistory(options)));
    }

    @Override
    public final Observable<InvoiceHistoryOrderListBean> filterInvoiceHistory(ReqInvoiceManage reqInvoiceManage) {
        Map<String, Object> options = JsonUtils.toMap(reqInvoiceManage);
        options.put("token", AppConfig.token);
        return CommonUtils.observableIO2Main(MiscUtils.transform(28, ApiClient.getInstance()
                .service
                .filterInvoiceHistory(options)));
    }

    @Override
    public final Observable<BaseBean> cancelInvoiceHistory(ReqInvoiceManage reqInvoiceManage) {
        Map<String, Object> options = JsonUtils.toMap(reqInvoiceManage);
        options.put("token", AppConfig.token);
        return CommonUtils.observableIO2Main(MiscUtils.adapt(0, ApiClient.getInstance()
                .service
                .cancelInvoiceHistory(options)));
    }

    @Override
    public final Observable<InvoiceHistoryOrderDetailBean> getInvoiceHistoryDetail(ReqInvoiceManage reqInvoiceManage) {
        Map<String, Object> options = JsonUtils.toMap(reqInvoiceManage);
        options.put("token", AppConfig.token);
        return CommonUtils.observableIO2Main(TextViewUtils.transform(1, ApiClient.getInstance()
                .service
                .getInvoiceHistoryDetail(options)));
    }


}
