/*
 * Adds goods to an order by code, barcode, weight or quantity, or sends the order itself, all
 * built from the same ReqOrderInputBean type. Each method turns the bean into a map with
 * JsonUtils.toMap, puts AppConfig.token under "token" and calls one service endpoint. It then
 * wraps the observable with a MiscUtils or TextViewUtils helper that takes an integer argument and
 * returns it through CommonUtils.observableIO2Main. Nothing is cached in the model.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.contract.InputContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

/**
 * 商品的数据处理
 */
public class InputModel implements InputContract$Model {

    @Override
    public final Observable<InputBean> inputByCode(ReqOrderInputBean reqOrderInputBean) {
        // The token is put after the conversion, so it takes precedence over any "token" field in
        // the request bean.
        Map<String, Object> options = JsonUtils.toMap(reqOrderInputBean);
        options.put("token", AppConfig.token);
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.convert(24, apiClient
                .service
                .inputByCode(options)));
    }

    @Override
    public final Observable<InputBean> inputByBarcode(ReqOrderInputBean reqOrderInputBean) {
        // Barcode input builds its map exactly like inputByCode. Only the endpoint and the
        // wrapping helper differ.
        Map<String, Object> options = JsonUtils.toMap(reqOrderInputBean);
        options.put("token", AppConfig.token);
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(app.log.layout.MiscUtils.wrapObservable(22, apiClient
                .service
                .inputByBarcode(options)));
    }

    @Override
    public final Observable<InputBean> inputByWeight(ReqOrderInputBean reqOrderInputBean) {
        // Weight input uses the same request bean as the other inputs. Which fields the service
        // reads for a weight entry is not decided in this method.
        Map<String, Object> options = JsonUtils.toMap(reqOrderInputBean);
        options.put("token", AppConfig.token);
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.transform(22, apiClient
                .service
                .inputByWeight(options)));
    }

    @Override
    public final Observable<InputBean> inputByQuantity(ReqOrderInputBean reqOrderInputBean) {
        Map<String, Object> options = JsonUtils.toMap(reqOrderInputBean);
        options.put("token", AppConfig.token);
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.transform(23, apiClient
                .service
                .changePracticePrompt(options)));
    }

    /**
     * Unlike the other inputs, this one uses ApiClient.getInstanceWithTimeout(). Switching to
     * getInstance() would change which client sends the order.
     */
    @Override
    public final Observable<InputBean> inputOrder(ReqOrderInputBean reqOrderInputBean) {
        // The map is bean fields plus the current token, built the same way as in the other input
        // methods.
        Map<String, Object> options = JsonUtils.toMap(reqOrderInputBean);
        options.put("token", AppConfig.token);
        return CommonUtils.observableIO2Main(TextViewUtils.convert(26, ApiClient.getInstanceWithTimeout()
                .service
                .inputOrder(options)));
    }
}
