/*
 * Wraps two groups of offline-payment commands, sent over the SDK's IPC client as OfflinePayReq
 * and OfflinePayRsp protobuf messages. initOfflineCode, generatePayCode and verifyPayResult reject
 * null or empty input up front, call IpcCallWithPb and map the return code through
 * OfflinePayStatus.valueOf. The hema methods call NanoIpcCallWithPb with 30*1000 as the last
 * argument and take HemaPosOfflinePayStatus from both the return code and the JSON body. No state
 * is shared between calls, and every Throwable is caught and logged, so callers always get a
 * status or result object back instead of an exception.
 */
package com.alipay.iot.sdk.offlinepay;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.InitFinishCallback;
import com.alipay.iot.sdk.log.Logger;
import com.alipay.iot.service.proto.OfflinePay;
import com.google.protobuf.ByteString;

import org.json.JSONObject;

public class OfflinePayAPIImpl implements OfflinePayAPI {
    private static final String TAG = "OfflinePayAPI";

    @Override
    public void finallize() {

    }

    @Override
    public void initialize(Context context, String metaInfo) {

    }
    /**
     * Delegates to the empty two-argument initialize, then reports true to a non-null callback.
     */
    @Override
    public void initialize(Context context, String metaInfo,
            InitFinishCallback initFinishCallback) {
        initialize(context,metaInfo);
        if (initFinishCallback != null)
            initFinishCallback.initFinished(true);
    }

    @Override
    public OfflinePayStatus initOfflineCode(String configInfo) {
        if (TextUtils.isEmpty(configInfo))
            return OfflinePayStatus.RV_INVALID_PARAMS;
        try {
            OfflinePay.OfflinePayReq req = OfflinePay.OfflinePayReq.newBuilder()
                    .setParams(ByteString.copyFrom(configInfo.getBytes("utf-8"))).build();
            OfflinePay.OfflinePayRsp rsp = (OfflinePay.OfflinePayRsp) APIManager.getInstance().getIpcClientAPI().
                    IpcCallWithPb("alipay_offlinepay_init", req, OfflinePay.OfflinePayRsp.class);
            if (rsp != null) {
                int errcode = rsp.getRvCode();
                Logger.d(TAG, "OfflinePayStatus:" + errcode);
                return OfflinePayStatus.valueOf(errcode);
            } else {
                Logger.e(TAG, "rspMsg is null");
                return OfflinePayStatus.RV_UNKNOWN;
            }
        } catch (Throwable e) {
            Logger.e(TAG, e.getMessage());
            return OfflinePayStatus.RV_UNKNOWN;
        }
    }

    @Override
    public GeneratePayCodeResult generatePayCode(String params) {
        GeneratePayCodeResult result = new GeneratePayCodeResult();
        if (TextUtils.isEmpty(params)) {
            result.status = OfflinePayStatus.RV_INVALID_PARAMS;
            return result;
        }
        try {
            OfflinePay.OfflinePayReq req = OfflinePay.OfflinePayReq.newBuilder()
                    .setParams(ByteString.copyFrom(params.getBytes("GB2312"))).build();
            Logger.d(TAG, "generatePayCode");
            OfflinePay.OfflinePayRsp rsp = (OfflinePay.OfflinePayRsp) APIManager.getInstance().getIpcClientAPI().
                    IpcCallWithPb("alipay_offlinepay_generatePayCode", req, OfflinePay.OfflinePayRsp.class);
            if (rsp != null) {
				int errcode = rsp.getRvCode();
				Logger.d(TAG, "OfflinePayStatus:" + errcode);
				result.status = OfflinePayStatus.valueOf(errcode);
				String resultString = rsp.getResult() == null ? null : rsp.getResult().toStringUtf8();
				if (resultString != null) {
				    result.result = resultString.trim();
				}
			} else {
				Logger.e(TAG, "rspMsg is null");
			}
        } catch (Throwable e) {
            Logger.e(TAG, e.getMessage());
        }
        return result;
	}

    @Override
	public VerifyResult verifyPayResult(String params) {
        VerifyResult result = new VerifyResult();
        if (TextUtils.isEmpty(params)) {
            result.status = OfflinePayStatus.RV_INVALID_PARAMS;
            return result;
        }
        try {
            OfflinePay.OfflinePayReq req = OfflinePay.OfflinePayReq.newBuilder()
                    .setParams(ByteString.copyFrom(params.getBytes("UTF-8"))).build();
            OfflinePay.OfflinePayRsp rsp = (OfflinePay.OfflinePayRsp) APIManager.getInstance().getIpcClientAPI().
                    IpcCallWithPb("alipay_offlinepay_verifyPayResult", req, OfflinePay.OfflinePayRsp.class);
            if (rsp != null) {
				int errcode = rsp.getRvCode();
				Logger.d(TAG, "OfflinePayStatus:" + errcode);
				result.status = OfflinePayStatus.valueOf(errcode);
                String resultString = rsp.getResult() == null ? null : rsp.getResult().toStringUtf8();
                if (resultString != null) {
                    result.outTradeNo = resultString.trim();
                }
			} else {
				Logger.e(TAG, "rspMsg is null");
			}
        } catch (Throwable e) {
            Logger.e(TAG, e.getMessage());
        }
        return result;
	}
	
	@Override
	public HemaPosOfflinePayResult hemaPosOfflineQueryPayResult(String outTradeNo) {
		HemaPosOfflinePayResult result = new HemaPosOfflinePayResult();
        result.status = HemaPosOfflinePayStatus.RV_UNKNOWN;
		try
		{
			JSONObject jsonReq = new JSONObject();
			// org.json's put removes the key when the value is null, so a null outTradeNo sends a
			// request holding only isBlock.
			jsonReq.put("outTradeNo", outTradeNo);
			jsonReq.put("isBlock", Boolean.TRUE);
			String params = jsonReq.toString();
			OfflinePay.OfflinePayReq req = OfflinePay.OfflinePayReq.newBuilder()
					.setParams(ByteString.copyFrom(params.getBytes("UTF-8"))).build();
			Logger.d(TAG, "hemaPosOfflineQueryPayResult:" + params);
			android.util.Log.d(TAG, "hemaPosOfflineQueryPayResult:" + params);
			OfflinePay.OfflinePayRsp rsp = (OfflinePay.OfflinePayRsp) APIManager.getInstance().getIpcClientAPI().
					NanoIpcCallWithPb("hema_pos_offlinePay_queryPayResult", req, OfflinePay.OfflinePayRsp.class, 30 * 1000);
			if (rsp != null)
			{
				int errcode = rsp.getRvCode();
				Logger.d(TAG, "OfflinePayStatus:" + errcode);
                String resultString = rsp.getResult() == null ? null : rsp.getResult().toStringUtf8();
				// The untrimmed body is used to classify the status, while callers read the
				// trimmed copy in result.result.
				result.status = HemaPosOfflinePayStatus.valueOf(errcode,resultString);

                if (resultString != null) {
                    result.result = resultString.trim();
                }

			}
			else
			{
				Logger.e(TAG, "rspMsg is null");
			}
		}
		catch (Throwable e)
		{
			Logger.e(TAG, e.getMessage());
		}
		Logger.d(TAG, "hemaPosOfflineQueryPayResult result:" + result.status+result.result);
		android.util.Log.d(TAG, "hemaPosOfflineQueryPayResult result:" + result.status+result.result);
		return result;
	}

	@Override
	public HemaPosOfflinePayResult hemaPosOfflineQueryPayResult(String outTradeNo, boolean isBlock) {
		HemaPosOfflinePayResult result = new HemaPosOfflinePayResult();
		result.status = HemaPosOfflinePayStatus.RV_UNKNOWN;
		try
		{
			JSONObject jsonReq = new JSONObject();
			jsonReq.put("outTradeNo", outTradeNo);
			// Stores a JSON boolean, so isBlock false serializes as "isBlock":false.
			jsonReq.put("isBlock", isBlock ? Boolean.TRUE : Boolean.FALSE);
			String params = jsonReq.toString();
			OfflinePay.OfflinePayReq req = OfflinePay.OfflinePayReq.newBuilder()
					.setParams(ByteString.copyFrom(params.getBytes("UTF-8"))).build();
			Logger.d(TAG, "hemaPosOfflineQueryPayResult:" + params);
			android.util.Log.d(TAG, "hemaPosOfflineQueryPayResult:" + params);
			OfflinePay.OfflinePayRsp rsp = (OfflinePay.OfflinePayRsp) APIManager.getInstance().getIpcClientAPI().
					NanoIpcCallWithPb("hema_pos_offlinePay_queryPayResult", req, OfflinePay.OfflinePayRsp.class, 30 * 1000);
			if (rsp != null)
			{
				int errcode = rsp.getRvCode();
				Logger.d(TAG, "OfflinePayStatus:" + errcode);
				String resultString = rsp.getResult() == null ? null : rsp.getResult().toStringUtf8();
				result.status = HemaPosOfflinePayStatus.valueOf(errcode,resultString);

				if (resultString != null) {
					result.result = resultString.trim();
				}

			}
			else
			{
				Logger.e(TAG, "rspMsg is null");
			}
		}
		catch (Throwable e)
		{
			Logger.e(TAG, e.getMessage());
		}
		// Status and body are joined with no separator, as in RV_SUCCESS{...}.
		Logger.d(TAG, "hemaPosOfflineQueryPayResult result:" + result.status+result.result);
		android.util.Log.d(TAG, "hemaPosOfflineQueryPayResult result:" + result.status+result.result);
		return result;
	}

	@Override
	public HemaPosOfflinePayResult hemaPosOfflinePay(String jsonStr) {
		HemaPosOfflinePayResult result = new HemaPosOfflinePayResult();
		result.status = HemaPosOfflinePayStatus.RV_UNKNOWN;
		try
		{
			String params = jsonStr;
			OfflinePay.OfflinePayReq req = OfflinePay.OfflinePayReq.newBuilder()
					.setParams(ByteString.copyFrom(params.getBytes("UTF-8"))).build();
			Logger.d(TAG, "hemaPosOfflinePay:" + params);
			android.util.Log.d(TAG, "hemaPosOfflinePay:" + params);
			OfflinePay.OfflinePayRsp rsp = (OfflinePay.OfflinePayRsp) APIManager.getInstance().getIpcClientAPI().
					NanoIpcCallWithPb("hema_pos_offlinepay_pay", req, OfflinePay.OfflinePayRsp.class, 30 * 1000);
			if (rsp != null)
			{
				int errcode = rsp.getRvCode();
				Logger.d(TAG, "OfflinePayStatus:" + errcode);
				String resultString = rsp.getResult() == null ? null : rsp.getResult().toStringUtf8();
                result.status = HemaPosOfflinePayStatus.valueOf(errcode,resultString);
                if (resultString != null) {
                    result.result = resultString.trim();
                }
			}
			else
			{
				Logger.e(TAG, "rspMsg is null");
			}
		}
		catch (Throwable e)
		{
			Logger.e(TAG, e.getMessage());
		}
		Logger.d(TAG, "hemaPosOfflinePay result:" + result.status+result.result);
		android.util.Log.d(TAG, "hemaPosOfflinePay result:" + result.status+result.result);
		return result;
	}

}
