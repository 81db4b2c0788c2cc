/*
 * Bridges a double offline-pay feature to a service reached through the SDK's IPC client.
 * parseOutTradeNo, genOrderCode, init and verifyReceiptCode each check their input, pack it into
 * the params bytes of an OfflinePayReq and call NanoIpcCallWithPb with a command name. Each then
 * unpacks the OfflinePayRsp: the return code becomes an ErrorCode, and the reply body is read as
 * UTF-8 JSON with fastjson to fill the other result fields. No state is kept between calls, and
 * each method catches every Throwable, logs it and returns the partly filled result instead of
 * throwing.
 */
package com.alipay.iot.sdk.newofflinepay;

import android.content.Context;
import android.util.Log;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.InitFinishCallback;
import com.alipay.iot.sdk.log.Logger;
import com.alipay.iot.service.proto.OfflinePay;
import com.google.protobuf.ByteString;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

public class NewOfflinePayAPIImpl implements NewOfflinePayAPI {
    private static final String TAG = "NewOfflinePayAPI";

    @Override
    public void initialize(Context context, String metaInfo) {

    }

    /**
     * Runs the two-argument initialize, which has an empty body here, then reports true to the
     * callback; a null callback is skipped.
     */
    @Override
    public void initialize(Context context, String metaInfo, InitFinishCallback initFinishCallback) {
        initialize(context,metaInfo);
        if (initFinishCallback != null)
            initFinishCallback.initFinished(true);
    }

    @Override
    public void finallize() {

    }

    @Override
    public ParseOutTradeNoResult parseOutTradeNo(String outTradeStr) {
        ParseOutTradeNoResult result = new ParseOutTradeNoResult();
        try {
            if(outTradeStr==null) {
                result.errorcode = ErrorCode.RV_WRONG_PARAM;
                return result;
            }
            OfflinePay.OfflinePayReq req = OfflinePay.OfflinePayReq.newBuilder()
                    .setParams(ByteString.copyFrom(outTradeStr.getBytes("GB2312"))).build();
            // Passes 5*1000 as the last argument, where the other commands in this class pass
            // 30*1000. A null reply leaves errorcode as the result's constructor set it.
            OfflinePay.OfflinePayRsp rsp = (OfflinePay.OfflinePayRsp) APIManager.getInstance().getIpcClientAPI().
                    NanoIpcCallWithPb("alipay_double_offlinepay_parse_out_trade_number", req, OfflinePay.OfflinePayRsp.class, 5*1000);
            if (rsp != null) {
                int errcode = rsp.getRvCode();
                result.errorcode = ErrorCode.valueOf(errcode);
                // The reply body is decoded as UTF-8, independent of the GB2312 used for the
                // request, and trimmed before fastjson parses it.
                String resultString = rsp.getResult() == null ? null : rsp.getResult().toStringUtf8();
                if (resultString != null) {
                    JSONObject resultObj = JSON.parseObject(resultString.trim());
                    result.outTradeNo = resultObj.getString("outTradeNo");
                    result.resultMsg = resultObj.getString("result");
                } else {
                    Logger.e(TAG, "resultString is null");
                }
            } else {
                Logger.e(TAG, "rspMsg is null");
            }
        } catch (Throwable e) {
            Logger.e(TAG, e.getMessage());
        }
        return result;
    }
    
    
    /**
     * Turns bytes into lowercase hex, two characters per byte with no separator. For example {-1,
     * 10} gives "ff0a": 0xFF & -1 is 255, which gives "ff", and 10 gives "a", padded to "0a". A
     * null array throws NullPointerException at the loop.
     */
    public static String bytes2hex(byte[] bytes) {
		  StringBuilder sb = new StringBuilder();
		  String tmp = null;
		  for (byte b : bytes) {
		   // 将每个字节与0xFF进行与运算，然后转化为10进制，然后借助于Integer再转化为16进制
		   tmp = Integer.toHexString(0xFF & b);// toHexString 不足两位不会补零
		   if (tmp.length() == 1) {// 每个字节8为，转为16进制标志，2个16进制位
		    tmp = "0" + tmp;
		   }
		   sb.append(tmp);
		  }
		  return sb.toString();
    }
    @Override
    public GenOrderCodeResult genOrderCode(OrderInfo orderObj) {
        GenOrderCodeResult result = new GenOrderCodeResult();
        try {
        	if(orderObj==null || orderObj.orderNumber==null || orderObj.brief == null
        			|| orderObj.amount == null || orderObj.buyerId == null) {
                result.errorcode = ErrorCode.RV_WRONG_PARAM;
                return result;
        	}
        	JSONObject jsonObj = new JSONObject();
        	jsonObj.put("orderNumber", orderObj.orderNumber);
        	jsonObj.put("brief", orderObj.brief );
        	jsonObj.put("amount", orderObj.amount);
        	jsonObj.put("buyerId", orderObj.buyerId);
        	String params = JSON.toJSONString(jsonObj);
            // Logs the GB2312 bytes of brief as hex; for example a brief of "AB" logs
            // "orderObj.brief4142".
            Log.e(TAG, "orderObj.brief"+this.bytes2hex(orderObj.brief.getBytes("GB2312")));
            OfflinePay.OfflinePayReq req = OfflinePay.OfflinePayReq.newBuilder()
                    .setParams(ByteString.copyFrom(params.getBytes("GB2312"))).build();
            OfflinePay.OfflinePayRsp rsp = (OfflinePay.OfflinePayRsp) APIManager.getInstance().getIpcClientAPI().
                    NanoIpcCallWithPb("alipay_double_offlinepay_gen_order_code", req, OfflinePay.OfflinePayRsp.class, 30*1000);
            if (rsp != null) {
                int errcode = rsp.getRvCode();
                result.errorcode = ErrorCode.valueOf(errcode);
                String resultString = rsp.getResult() == null ? null : rsp.getResult().toStringUtf8();
                if (resultString != null) {
                    JSONObject resultObj = JSON.parseObject(resultString.trim());
                    result.orderCode = resultObj.getString("orderCode");
                    result.resultMsg = resultObj.getString("result");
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
	public InitResult init(InitInfo initObj) {
        InitResult result = new InitResult();
        try {
        	JSONObject jsonObj = new JSONObject();
        	if(initObj!=null && initObj.pid!=null && initObj.dataPath!=null) {
	        	jsonObj.put("pid", initObj.pid);
	        	jsonObj.put("dataPath", initObj.dataPath );
	        	String params = JSON.toJSONString(jsonObj);
	            OfflinePay.OfflinePayReq req = OfflinePay.OfflinePayReq.newBuilder()
	                    .setParams(ByteString.copyFrom(params.getBytes("utf-8"))).build();
	            OfflinePay.OfflinePayRsp rsp = (OfflinePay.OfflinePayRsp) APIManager.getInstance().getIpcClientAPI().
	                    NanoIpcCallWithPb("alipay_double_offlinepay_init", req, OfflinePay.OfflinePayRsp.class, 30*1000);
	            if (rsp != null) {
                    int errcode = rsp.getRvCode();
                    Log.e(TAG,"rspMsg errcode:"+errcode);
                    result.errorcode = ErrorCode.valueOf(errcode);
	            } else {
	                Log.e(TAG,"rspMsg is null");
	            }
	        } else {
	        	result.errorcode = ErrorCode.RV_WRONG_PARAM;
	        }
        } catch (Throwable e) {
            Log.e(TAG,String.valueOf(e.getMessage()));
        }
        return result;
	}

    @Override
	public VerifyResult verifyReceiptCode(String codeImg,OrderInfo orderObj) {
        VerifyResult result = new VerifyResult();
        try {
        	if(orderObj==null || orderObj.orderNumber==null || orderObj.brief == null
        			|| orderObj.amount == null || orderObj.buyerId == null
        			|| codeImg == null) {
                result.errorcode = ErrorCode.RV_WRONG_PARAM;
                return result;
        	}
        	JSONObject jsonObj = new JSONObject();
        	jsonObj.put("orderNumber", orderObj.orderNumber);
        	jsonObj.put("brief", orderObj.brief );
        	jsonObj.put("amount", orderObj.amount);
        	jsonObj.put("buyerId", orderObj.buyerId);
        	jsonObj.put("codeStr", codeImg);
        	String params = JSON.toJSONString(jsonObj);
            Log.e(TAG, "orderObj.brief"+this.bytes2hex(orderObj.brief.getBytes("GB2312")));
            OfflinePay.OfflinePayReq req = OfflinePay.OfflinePayReq.newBuilder()
                    .setParams(ByteString.copyFrom(params.getBytes("GB2312"))).build();
            OfflinePay.OfflinePayRsp rsp = (OfflinePay.OfflinePayRsp) APIManager.getInstance().getIpcClientAPI().
                    NanoIpcCallWithPb("alipay_double_offlinepay_verify_receipt_code", req, OfflinePay.OfflinePayRsp.class, 30*1000);
            if (rsp != null) {
                int errcode = rsp.getRvCode();
                result.errorcode = ErrorCode.valueOf(errcode);
                String resultString = rsp.getResult() == null ? null : rsp.getResult().toStringUtf8();
                if (resultString != null) {
                    JSONObject resultObj = JSON.parseObject(resultString.trim());
                    result.receiptCodeStr = resultObj.getString("receiptCodeStr");
                    result.resultMsg = resultObj.getString("result");
                } else {
                    Logger.e(TAG, "resultString is null");
                }
            } else {
                Logger.e(TAG, "rspMsg is null");
            }
        } catch (Throwable e) {
            Logger.e(TAG, e.getMessage());
        }
        return result;
	}
}
