package com.garsavel.kpos.utils;

import android.os.Bundle;

import com.welterex.common.commonutils.LogUtils2;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.RespAlipayBean;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.alibaba.fastjson.JSON;

/**
 * 触屏支付 支付宝支付结果回调
 */
public final class AlipayPayCallback2 implements BPaaSCallback {

    public final AlipayPayCallback callback;
    public final String amount;

    public AlipayPayCallback2(AlipayPayCallback callback, String amount) {
        this.callback = callback;
        this.amount = amount;
    }

    @Override
    public void onEvent(String event, String data, Bundle extra) {
        LogUtils2.logWithTag("AlipayUtils_touchPay", "onEvent，eventId: " + event + " data:" + data);
    }

    @Override
    public void onResponse(BPaaSResponse response) {
        LogUtils2.logWithTag("AlipayUtils_touchPay", "BPaaSApi调用结果 --> " + response.toString());
        try {
            // Two codes must both be 1000: the BPaaS call result, then the service code inside
            // extInfo. Any other outcome reaches the callback as a failure.
            int resultCode = response.getCode();
            // 1000 表示 api 执行成功
            if (resultCode == 1000) {
                // A missing result bundle is a failure.
                if (response.getResult() == null || response.getResult().getBundle("result") == null) {
                    onFail(resultCode, "no result");
                    return;
                }
                String extInfoText = response.getResult().getBundle("result").getString("extInfo");
                LogUtils2.logWithTag("AlipayUtils_touchPay", "服务回调结果， extInfo --> " + extInfoText);
                // extInfo arrives as a JSON string in the result bundle.
                JSONObject extInfo = (JSONObject) JSON.parse(extInfoText);
                if (extInfo == null) {
                    LogUtils2.logWithTag("AlipayUtils_touchPay", "服务调用失败，extInfo 数据为空");
                    onFail(resultCode, "no extInfo");
                    return;
                }
                // 解析 extInfo
                // 服务端调用结果
                Integer codeValue = TypeUtils.castToInt(extInfo.get("code"));
                // A missing "code" counts as 0, so it is a failure.
                int code = codeValue == null ? 0 : codeValue.intValue();
                if (code == 1000) {
                    String barCode = extInfo.getString("barCode");
                    String codeType = extInfo.getString("codeType");
                    final AlipayPayCallback payCallback = this.callback;
                    if (payCallback != null) {
                        // code "0" marks success. The amount comes from the constructor, not
                        // from the response.
                        final RespAlipayBean bean = new RespAlipayBean();
                        bean.code = "0";
                        final RespAlipayBean.DataBean dataBean = new RespAlipayBean.DataBean();
                        dataBean.amount = amount;
                        dataBean.barCode = barCode;
                        bean.data = dataBean;
                        payCallback.onPayResult(bean);
                    }
                } else {
                    onFail(resultCode, "extInfo code " + code);
                }
            } else {
                // The sub code (such as "E69009") and any message say why the call failed.
                onFail(resultCode, response.getSubCode() + (response.getSubMsg() == null ? "" : " " + response.getSubMsg()));
            }
        } catch (Exception e) {
            // Parse or cast errors are logged and reach the callback as a failure.
            LogUtils2.logWithTag("AlipayUtils_touchPay", "服务调用异常，e = " + e);
            onFail(response.getCode(), String.valueOf(e));
        }
    }

    /**
     * Hands the view a failure: code is the BPaaS code as text (not "0"), and msg says why.
     */
    private void onFail(int resultCode, String reason) {
        final AlipayPayCallback payCallback = this.callback;
        if (payCallback != null) {
            final RespAlipayBean bean = new RespAlipayBean();
            bean.code = String.valueOf(resultCode);
            bean.msg = AppUtils.getStringRes(R.string.tip_payment_failed_please_try_again) + " (" + reason + ")";
            payCallback.onPayResult(bean);
        }
    }
}
