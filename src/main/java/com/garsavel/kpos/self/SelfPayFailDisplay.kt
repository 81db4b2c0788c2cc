/*
 * Shows the payment-failure screen. It restores the last payment summary from a stored JSON
 * string, refreshes the bottom info, starts a cancel countdown and shows the formatted notify
 * content as the pay-again text. Tapping reasonText calls the listener's payAgain() and then
 * dismisses. bindAutoCancel links the countdown to this display. When the display is destroyed it
 * posts a "close_strong_notify_activity" event carrying the notify config's uuKey.
 */
package com.garsavel.kpos.self

import loader.ImageLoader
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.databinding.CancelPayBaseBinding
import app.text.SingleClickListener
import app.ui.window.EventBusHelper
import api.AppConfig
import com.welterex.common.basebean.EventBusMessageBean
import com.welterex.common.commonutils.JsonUtils
import com.garsavel.kpos.bean.NotifyConfigBean
import com.garsavel.kpos.bean.PayTopInfoBean
import com.garsavel.kpos.utils.CancelCountDownBinder
import com.garsavel.kpos.utils.PreferenceProperty

/**
 * 支付失败页
 */
class SelfPayFailDisplay(
    context: Context,
    private val notifyConfigBean: NotifyConfigBean
) : BaseSelfDisplay(context), SingleClickListener {

    companion object {
        @JvmStatic
        fun create(context: Context, notifyConfigBean: NotifyConfigBean): SelfPayFailDisplay {
            return SelfPayFailDisplay(context, notifyConfigBean)
        }
    }

    private lateinit var mBinding: CancelPayBaseBinding
    /**
     * Backed by PreferenceProperty, so each read goes through that delegate instead of a cached
     * field.
     */
    private var tempPayInfo by PreferenceProperty<String>()
    private var mOnDisplayOperateListener: OnDisplayOperateListener? = null

    interface OnDisplayOperateListener {
        fun payAgain(): Unit
    }

    init {
        initialize()
    }

    private fun initWidgets() {
        // An empty string skips parsing. The nullable cast lets a null parse result be ignored
        // instead of throwing.
        if (tempPayInfo.isNotEmpty()) {
            val payTopInfoBean = JsonUtils.fromJson(tempPayInfo, PayTopInfoBean::class.java) as PayTopInfoBean?
            payTopInfoBean?.let {
                mBinding.payTopInfoView.setData(payTopInfoBean)
            }
        }

        mBinding.bottomInfoView.refresh()

        mBinding.cancelCountDownView.apply {
            // Counting down is turned off only when AppConfig.discountAmount equals "1". For
            // example, "1" gives setCanCountDown(false), and any other value gives true.
            setCanCountDown(!TextUtils.equals("1", AppConfig.discountAmount))
            // Total time comes from sessionTimeoutSeconds, widened to Long.
            setTotalTime(AppConfig.sessionTimeoutSeconds.toLong())
            startTicking()
        }
        // The notify content is passed through ImageLoader.formatMessage before it is shown.
        val payAgainContent = ImageLoader.formatMessage(notifyConfigBean.content.toString())
        mBinding.payAgainText.text = payAgainContent
    }

    override fun initView() {
        mBinding = CancelPayBaseBinding.inflate(LayoutInflater.from(context), getContentContainer(), true)
        initWidgets()
    }

    override fun initListener() {
        // reasonText is the pay-again trigger, and its clicks go through the throttled listener to
        // onSingleClick.
        CancelCountDownBinder.throttleClick(mBinding.reasonText, this)
        CancelCountDownBinder.bindAutoCancel(mBinding.cancelCountDownView,this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy() runs first. Then the close event is posted, keyed by this notify's
        // uuKey.
        EventBusHelper.post(EventBusMessageBean("close_strong_notify_activity", notifyConfigBean.uuKey))
    }

    override fun onSingleClick(view: View?) {
        // The listener is called before dismiss(). With no listener set, the tap only dismisses.
        if(view == mBinding.reasonText){
            mOnDisplayOperateListener?.payAgain()
            dismiss()
        }
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun setOnDisplayOperateListener(listener: OnDisplayOperateListener) {
        mOnDisplayOperateListener = listener
    }
}
