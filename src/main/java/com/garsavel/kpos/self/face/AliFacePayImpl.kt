/*
 * Sets up Alipay's face-payment SDKs and runs a face-verification service that fills in a payment
 * request. init saves the readiness callback, checks the installed zoloz.smile version and starts
 * APIManager initialization. BPaaSApi is initialized only after APIManager reports true, and each
 * outcome is passed to the saved callback. toPay stores the request and result callback, then
 * starts the BPaaS smile-verify service. On code 1000 it writes the face token, operate value and
 * token signature into the stored request and hands that request back through the callback.
 */
package com.garsavel.kpos.self.face

import android.content.Context
import android.os.Bundle
import app.kpos.view.FacePrePayCallback
import app.ui.window.EventBusHelper
import com.welterex.common.basebean.EventBusMessageBean
import com.welterex.common.commonutils.LogUtils2
import com.welterex.common.commonutils.PackageUtils
import com.alipay.iot.bpaas.api.BPaaSApi
import com.alipay.iot.bpaas.api.BPaaSInitCallback
import com.alipay.iot.bpaas.api.service.BPaaSCallback
import com.alipay.iot.bpaas.api.service.BPaaSResponse
import com.alipay.iot.sdk.APIManager
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.ReqPayBean
import com.garsavel.kpos.bean.RespFacePrePay
import com.garsavel.kpos.bean.RespFaceResultBean
import com.garsavel.kpos.model.FacePayModel
import com.garsavel.kpos.presenter.FacePayPresenter
import com.garsavel.kpos.utils.BaseMvpController
import logging.AppLogger
import app.log.layout.MiscUtils

class AliFacePayImpl(private val context: Context) : BaseMvpController<FacePayPresenter, FacePayModel>(context), FacePrePayCallback, IFacePay {

    /**
     * Request from the latest toPay call; the success branch of the BPaaS response edits this
     * object in place and returns it to the caller.
     */
    private var mReqPayBean: ReqPayBean? = null
    /**
     * Result callback from the latest toPay; each call replaces it, so a response that arrives
     * late goes to the newest callback.
     */
    private var mResult: ((RespFaceResultBean) -> Unit)? = null
    /**
     * Face token from the last successful verification; set to an empty string when the result
     * bundle has no "ftoken".
     */
    private var mFaceToken = ""

    /**
     * 是否需要提示微笑版本过低，需要升级zoloz.smile
     */
    private var isSmileVersionCodeLower = false
    /**
     * Suffix added to every message toPay reports. It holds the low-version tip when init found an
     * older zoloz.smile, and is empty otherwise.
     */
    private var errExtraStr: String = ""

    companion object {
        /**
         * zoloz.smile 的版本号下限，低于该值时提示升级
         */
        private const val smileVersionBoundary = 50200
    }

    /**
     * Assigned at the start of init, before alipayIotInit runs, because every success and failure
     * path of both SDK steps calls it.
     */
    private lateinit var mInitResult: ((Boolean) -> Unit)

    override fun init(result: ((Boolean) -> Unit)) {
        LogUtils2.logWithTag("支付宝初始化", "-----init-----$context")
        this.mInitResult = result
        // Compares the installed version code with the boundary, e.g. 50100 < 50200 sets the flag,
        // while 50200 or higher clears it.
        isSmileVersionCodeLower = PackageUtils.getPackageVersionCode(context, "com.alipay.zoloz.smile") < smileVersionBoundary
        // Computed once per init and reused by every later toPay message, success or failure.
        errExtraStr = if (isSmileVersionCodeLower) MiscUtils.appendString(R.string.tip_alipay_low_version, StringBuilder("\n")) else ""

        // The readiness result arrives later through SDK callbacks, not when this call returns.
        alipayIotInit()
    }


    /**
     * Connects the presenter to this view and to the model held by BaseMvpController.
     */
    override fun initPresenter() {
        mPresenter.view = this
        mPresenter.model = mModel
    }

    // 初始化支付宝SDK
    private fun alipayABCPSdkInit() {
        //初始化bpaassdk
        val extMap = Bundle()
        extMap.putLong("timeout", 72000)

        // Second init step, reached only after APIManager reports success; onFail passes false and
        // onSuccess passes true to the saved callback.
        BPaaSApi.getInstance().init(context, "YOUR_ALIPAY_APP_ID",
                "1.0.0.0",
                extMap,
                object : BPaaSInitCallback {
                    override fun onFail(s: String?) {
                        AppLogger.log("-----alipayABCPSdkInit-----false-----", s, "支付宝初始化")
                        mInitResult(false) }

                    override fun onSuccess() {
                        LogUtils2.logWithTag("支付宝初始化", "-----alipayABCPSdkInit-----Success")
                        mInitResult(true) }
                })
    }

    private fun alipayIotInit() {
        LogUtils2.logWithTag("支付宝初始化", "-----alipayIotInit-----")
        try {
            // A thrown APIInitException is caught below and reported as false; otherwise the
            // lambda's result decides whether BPaaS init runs.
            APIManager.getInstance().initialize(context, "YOUR_ALIPAY_APP_ID") { result ->
                LogUtils2.logWithTag("支付宝初始化", "-----alipayIotInit-----$result")
                if (result) {
                    alipayABCPSdkInit()
                } else {
                    mInitResult(false)
                }
            }
        } catch (e: APIManager.APIInitException) {
            e.printStackTrace()
            LogUtils2.logWithTag("支付宝初始化", "-----alipayIotInit-----false-----$e")
            mInitResult(false)
        }
    }

    /**
     * Presenter callbacks have empty bodies here; the Alipay flow reports results only through the
     * BPaaS response in toPay.
     */
    override fun facePrePaySuc(prePayInfoBean: RespFacePrePay?) {}

    override fun showErrorTip(s: String?) {}

    /**
     * Saves the request and callback first, so the asynchronous response handler can read them
     * when it runs.
     */
    override fun toPay(reqPayInfoBean: ReqPayBean, result: (RespFaceResultBean) -> Unit) {
        try {
            mResult = result
            mReqPayBean = reqPayInfoBean
            val extMap = Bundle()//业务级参数
            extMap.putString("serviceId", "pay")
            extMap.putString("smile_mode", "1")

            BPaaSApi.getInstance().startBPaaSService("YOUR_ALIPAY_APP_ID", "BPaaSSmileVerifyNonInitV1", extMap, object : BPaaSCallback {

                override fun onEvent(event: String, data: String, bundle: Bundle) {
                    LogUtils2.logWithTag("startBPaaSService", "--BPaaSSmileVerifyNonInitV1--event=$event--data=$data")
                }

                //处理错误码
                override fun onResponse(response: BPaaSResponse) {
                    LogUtils2.logWithTag("startBPaaSService", "--BPaaSSmileVerifyNonInitV1--response$response")
                    // Only code 1000 counts as success; any other code reports false with the
                    // SDK's subMsg plus errExtraStr, so a low smile version appends the upgrade
                    // tip.
                    when (response.code) {
                        1000 -> { // 业务成功回调
                            val bundle: Bundle? = response.result
                            // The token sits in a nested "result" bundle; if that bundle or the
                            // stored request is null, no result is sent to the caller.
                            val resultBundle: Bundle? = bundle?.getBundle("result")
                            resultBundle?.let {
                                mReqPayBean?.let { reqBean ->
                                    mFaceToken = it.getString("ftoken") ?: ""
                                    reqBean.code = mFaceToken
                                    reqBean.operate = "22"
                                    reqBean.terminal_params = APIManager.getInstance().paymentAPI.signWithFaceToken(mFaceToken) /*对 token 签名*/
                                    mResult?.invoke(RespFaceResultBean(true, response.subMsg + errExtraStr, reqBean))
                                }
                            }
                        }
                        else -> mResult?.invoke(RespFaceResultBean(false, response.subMsg + errExtraStr))
                    }
                }
            })
        } catch (e: Exception) {
            // On an exception, only the event-bus message is posted; the result callback is not
            // called.
            EventBusHelper.post(EventBusMessageBean<Any>("init_order_pay_info"))
            LogUtils2.logWithTag("startBPaaSService", "--BPaaSSmileVerifyNonInitV1--toPay=$e")
        }
    }
}
