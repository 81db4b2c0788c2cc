/*
 * Runs WeChat face payment in two stages that share the request and callback stored by toPay.
 * toPay asks WxPayFace for raw data and sends it, with the device id, to the presenter model's
 * prePayFace. facePrePaySuc takes a pre-pay reply, builds face-code parameters from it and asks
 * WxPayFace for a face code. A non-blank code is written into the stored request and returned with
 * success; blank or missing results report failure. init only runs the SDK setup, which toPay also
 * retries when the raw-data response is null.
 */
package com.garsavel.kpos.self.face

import android.content.Context
import android.util.Log
import app.kpos.view.FacePrePayCallback
import app.ui.window.EventBusHelper
import com.welterex.common.basebean.EventBusMessageBean
import com.welterex.common.commonutils.LogUtils2
import com.garsavel.kpos.bean.ReqPayBean
import com.garsavel.kpos.bean.ReqPreFacePay
import com.garsavel.kpos.bean.RespFacePrePay
import com.garsavel.kpos.bean.RespFaceResultBean
import com.garsavel.kpos.model.FacePayModel
import com.garsavel.kpos.presenter.FacePayPresenter
import com.garsavel.kpos.utils.BaseMvpController
import com.garsavel.kpos.utils.DeviceInfoUtils
import com.tencent.wxpayface.IWxPayfaceCallback
import com.tencent.wxpayface.WxPayFace
import subscriber.FacePrePaySubscriber

class WxFacePayImpl(private val context: Context) : BaseMvpController<FacePayPresenter, FacePayModel>(context), FacePrePayCallback, IFacePay {

    /**
     * Request stored by toPay; facePrePaySuc reads its amount and writes the face code and operate
     * value into it.
     */
    private var mReqPayBean: ReqPayBean? = null
    /**
     * Callback stored by toPay; the face-code callback, showErrorTip and exception handlers all
     * report through it.
     */
    private var mResult: ((RespFaceResultBean) -> Unit)? = null

    /**
     * Becomes true only after the setProxy callback gets a "SUCCESS" return_code. Until then, each
     * call to initFacePay runs the whole setup again.
     */
    private var hasInit = false

    /**
     * Returns early once hasInit is set; otherwise it runs the whole setup again, and a null or
     * non-SUCCESS reply leaves hasInit false.
     */
    private fun initFacePay() {
        if (hasInit) {
            LogUtils2.logWithTag("微信扫脸初始化", "已经初始化")
            return
        }
        val initParams = HashMap<Any?, Any?>()
        val cxt: Context? = context
        val setProxyCallback = object : IWxPayfaceCallback() {
            override fun response(response: MutableMap<*, *>?) {
                LogUtils2.logWithTag("微信扫脸初始化", "$response")
                if (null == response) {
                    RuntimeException("调用返回为空").printStackTrace()
                    LogUtils2.logWithTag("扫脸", "微信扫脸初始化失败")
                } else if (response["return_code"] == "SUCCESS") {
                    hasInit = true
                }
            }
        }
        //初始化SDKProvider
        if (cxt == null) {
            Log.e("WxPayFace", "initWxpayface cxt is null")
        } else {
            Log.i("WxPayFace", "initWxpayface version:2.32.105.2032105")
            initParams["aar_version"] = "2.32.105.2032105"
            // The initWxpayface reply reaches setProxyCallback, which is the only place hasInit
            // becomes true.
            WxPayFace.getInstance().initWxpayface(cxt, initParams, setProxyCallback)
        }
    }

    /** 预扫脸成功 */
    override fun facePrePaySuc(prePayInfoBean: RespFacePrePay?) {

        // When the reply or its data is null, nothing is requested and the stored callback is not
        // invoked.
        prePayInfoBean?.let { data->

            data.data?.let { bean->
                val faceCodeParams = LinkedHashMap<Any?, Any?>()

                faceCodeParams["appid"] = bean.appid
                faceCodeParams["store_id"] = bean.storeId
                faceCodeParams["mch_id"] = bean.mchId
                faceCodeParams["sub_appid"] = bean.subAppid
                faceCodeParams["sub_mch_id"] = bean.subMchId
                faceCodeParams["expires_in"] = bean.expiresIn
                faceCodeParams["authinfo"] = bean.authinfo
                // Amount from the stored request, or an empty string when toPay has not stored
                // one.
                faceCodeParams["total_fee"] = mReqPayBean?.amount ?: ""
                faceCodeParams["face_authtype"] = "facepay"
                faceCodeParams["face_code_type"] = "1"

                val getFaceCodeCallback = object : IWxPayfaceCallback() {
                    override fun response(response: MutableMap<*, *>?) {
                        LogUtils2.logWithTag("getWxpayfaceCode微信扫脸预支付", "$response")
                        response?.let {
                            // A missing face_code becomes "", so both absent and whitespace-only
                            // codes, e.g. " ", take the failure branch with the code cleared.
                            val faceCode = it["face_code"] ?: ""
                            if (faceCode.toString().isBlank()) {
                                mReqPayBean?.let { reqBean->
                                    reqBean.code = ""
                                    mResult?.invoke(RespFaceResultBean(false, "faceCode为空"))
                                }
                            } else {
                                mReqPayBean?.let { reqBean->
                                    reqBean.code = faceCode.toString()
                                    reqBean.operate = "27"
                                    mResult?.invoke(RespFaceResultBean(true, "ok", reqBean))
                                }
                            }
                        } ?: run {
                            // 无返回结果，或未能回调结果
                            EventBusHelper.post(EventBusMessageBean<Any>("init_order_pay_info"))

                            mReqPayBean?.let {
                                it.code = ""
                                mResult?.invoke(RespFaceResultBean(false, "wxResult为空"))
                            }
                        }
                    }
                }
                Log.d("WxPayFace", "client| getWxpayfaceCode")
                // An exception thrown synchronously by getWxpayfaceCode is reported as failure,
                // using its message or an empty string.
                try {
                    WxPayFace.getInstance().getWxpayfaceCode(faceCodeParams, getFaceCodeCallback)
                } catch (e: Exception) {
                    e.printStackTrace()
                    mResult?.invoke(RespFaceResultBean(false, e.message ?: ""))
                }
            }
        }
    }

    override fun initPresenter() {
        mPresenter.view = this
        mPresenter.model = mModel
    }

    /**
     * Stores the request and callback before asking for raw data, so facePrePaySuc and
     * showErrorTip can use them later.
     */
    override fun toPay(reqPayInfoBean: ReqPayBean, result: (RespFaceResultBean) -> Unit) {

        this@WxFacePayImpl.mReqPayBean = reqPayInfoBean
        this@WxFacePayImpl.mResult = result

        val callback = object : IWxPayfaceCallback() {
            override fun response(response: MutableMap<*, *>?) {
                LogUtils2.logWithTag("getWxpayfaceRawdata微信扫脸数据", "$response")
                // A null response reruns initFacePay, which does nothing once hasInit is set, and
                // posts the event without calling the result callback.
                if (null == response) {
                    initFacePay()
                    EventBusHelper.post(EventBusMessageBean<Any>("init_order_pay_info"))
                } else {
                    // A missing rawdata is reported as a failure, not sent as the text "null".
                    if (response["rawdata"] == null) {
                        mResult?.invoke(RespFaceResultBean(false, "rawdata为空"))
                        return
                    }
                    val rawdata: String = "${response["rawdata"]}"

                    // 获取设备唯一标识
                    val mac: String = DeviceInfoUtils.getDeviceId(context)
                    // 业务支付方式 2-微信
                    val txnCd = "2"

                    // Transaction code "2" stands for WeChat, per the comment above; raw data and
                    // the device id complete the pre-pay request.
                    val prePayBean = ReqPreFacePay(txnCd, "27", "", rawdata, mac)

                    val dispose = mPresenter.model.prePayFace(prePayBean)
                        .subscribe(FacePrePaySubscriber(mPresenter, mPresenter.context))

                    // The subscription is added to the presenter's subscriptions, so the presenter
                    // holds it.
                    mPresenter.subscriptions.add(dispose)
                }
            }
        }

        // A synchronous exception from getWxpayfaceRawdata is reported as failure with its message
        // or an empty string.
        try {
            WxPayFace.getInstance().getWxpayfaceRawdata(callback)
        } catch (e: Exception) {
            e.printStackTrace()
            mResult?.invoke(RespFaceResultBean(false, e.message ?: ""))
        }

    }

    /**
     * Runs only the SDK setup and never calls result, so a readiness callback passed here is not
     * invoked.
     */
    override fun init(result: (Boolean) -> Unit) { initFacePay() }

    /**
     * Forwards an error as a failure result, using an empty message when the text is null.
     */
    override fun showErrorTip(s: String?) {
        mResult?.invoke(RespFaceResultBean(false, s ?: ""))
    }

}
