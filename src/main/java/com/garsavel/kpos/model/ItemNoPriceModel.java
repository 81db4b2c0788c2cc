/*
 * Builds the requests behind ItemNoPriceContract$Model as Rx observables: a salesperson lookup, an
 * item lookup by plu_code, and the submission of an entered item. Each method makes one call on
 * ApiClient's service, passes it through a MiscUtils or TextViewUtils mapping step and then
 * CommonUtils.composeObservable, and reads the static AppConfig.token at the moment it runs.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import api.ApiClient;
import api.AppConfig;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ItemNoPriceInfoBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.SalespersonBean;
import com.garsavel.kpos.contract.ItemNoPriceContract$Model;

import java.util.Map;

import rx.Observable;

public class ItemNoPriceModel implements ItemNoPriceContract$Model {
    @Override
    public Observable<SalespersonBean> getSalesperson(String salesperson) {  //获取销售员
        return CommonUtils.composeObservable(TextViewUtils.mapResult(4, ApiClient.getInstance().service.getSalesperson(AppConfig.token, salesperson)));
    }

    @Override
    public Observable<ItemNoPriceInfoBean> getItemNoPriceInfo(String plu_code) {  //商品信息
        return CommonUtils.composeObservable(MiscUtils.mapResult(2, ApiClient.getInstance().service.getItemNoPriceInfo(AppConfig.token, plu_code)));
    }

    @Override
    public Observable<InputBean> inputNoPriceItem(ReqOrderInputBean requestBean) {  //录入无价商品信息
        // The bean's fields become the posted keys, and the token is put afterwards, so it
        // replaces any token entry the conversion produced.
        Map<String, Object> postData = JsonUtils.toMap(requestBean);
        postData.put("token", AppConfig.token);
        // Only this call uses ApiClient.getInstanceWithTimeout(); the two lookups above use
        // getInstance().
        return CommonUtils.composeObservable(MiscUtils.mapResponse(0, ApiClient.getInstanceWithTimeout().service.inputOrder(postData)));
    }
}
