/*
 * Shows the self-checkout screen for a payment that timed out or failed. The layout binding is
 * inflated as a property before the init block runs initialize, and the tempPayInfo preference
 * supplies JSON for the top info panel. timeoutType picks the VIP or mobile wording and voice
 * prompt, timeoutPageType picks which action buttons are shown, and changeUi lets a caller swap in
 * a new PayStatusIntentBean on the open screen. Button taps are forwarded to an
 * OnDisplayOperateListener, apart from the help button, which only speaks a prompt.
 */
package com.garsavel.kpos.self

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import api.AppConfig
import app.log.layout.TextViewUtils
import com.welterex.common.commonutils.JsonUtils
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.PayStatusIntentBean
import com.garsavel.kpos.bean.PayTopInfoBean
import com.garsavel.kpos.utils.AppResUtils
import com.garsavel.kpos.utils.CancelCountDownBinder
import com.garsavel.kpos.utils.PreferenceProperty
import com.garsavel.kpos.utils.TtsManager
import app.databinding.PayDetailBaseBinding
import app.text.SingleClickListener

class SelfPayTimeoutDisplay(
    context: Context,
    private var payStatusIntentBean: PayStatusIntentBean
) : BaseSelfDisplay(context), SingleClickListener {

    /**
     * Declared above the init block, so Kotlin initializes it before initialize() is called, and
     * the overridden hooks can use it.
     */
    private val mBinding: PayDetailBaseBinding =
        PayDetailBaseBinding.inflate(
            LayoutInflater.from(context),
            getContentContainer(), true
        )

    /**
     * Backed by PreferenceProperty, so the value comes from stored preferences. An empty string
     * means the top info panel is left unset.
     */
    private var tempPayInfo: String by PreferenceProperty()

    companion object {
        @JvmStatic
        fun create(
            context: Context, payStatusIntentBean: PayStatusIntentBean
        ): SelfPayTimeoutDisplay {
            return SelfPayTimeoutDisplay(context, payStatusIntentBean)
        }
    }

    init {
        initialize()
    }

    /**
     * 更新界面显示。
     *
     */
    private fun updateUI() {
        // A null or blank msg leaves infoText6 untouched, so after changeUi it can still show the
        // previous reason.
        if (!payStatusIntentBean.msg.isNullOrBlank()) {
            TextViewUtils.appendAndSetText(
                StringBuilder().append(AppResUtils.getStringRes(R.string.label_failure_reason)),
                payStatusIntentBean.msg, mBinding.infoText6
            )
        }
        when {
            // VIP支付失败
            payStatusIntentBean.timeoutType == "19" -> {
                // Page type "1" shows label_pay_fail in either branch. Any other value shows that
                // branch's timeout label.
                mBinding.infoText7.text = AppResUtils.getStringRes(
                    if (payStatusIntentBean.timeoutPageType == "1") {
                        R.string.label_pay_fail
                    } else {
                        R.string.label_vip_payment_timeout
                    }
                )
                // The spoken prompt depends only on timeoutType, not on timeoutPageType, so a
                // failed page still speaks the timeout tip.
                TtsManager.getInstance().postSpeak(AppResUtils.getStringRes(R.string.tip_vip_pay_time_out))
            }
            else -> {
                mBinding.infoText7.text = AppResUtils.getStringRes(
                    if (payStatusIntentBean.timeoutPageType == "1") {
                        R.string.label_pay_fail
                    } else {
                        R.string.label_mobile_payment_timeout
                    }
                )
                TtsManager.getInstance().postSpeak(AppResUtils.getStringRes(R.string.tip_mobile_pay_time_out))
            }
        }
    }

    /**
     * Button visibility is set only here and in managerSuccess. changeUi does not call pageStatus,
     * so it keeps whatever button layout is showing.
     */
    private fun initWidgets() {
        updateTopInfo()
        pageStatus(payStatusIntentBean.timeoutPageType)
    }

    /**
     * 不同的页面类型
     */
    private fun pageStatus(timeoutPageType: String) {
        // Values other than "0" and "1" change no visibility. In both cases llBack is shown only
        // when AppConfig.orderCount is exactly "1".
        when (timeoutPageType) {
            "0" -> {
                mBinding.tvManager.visibility = View.VISIBLE
                mBinding.tvNeedHelp.visibility = View.VISIBLE
                mBinding.tvPayFail.visibility = View.GONE
                mBinding.tvPaySuccess.visibility = View.GONE
                mBinding.llBack.visibility = if (AppConfig.orderCount == "1") {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            "1" -> {
                // INVISIBLE keeps tvManager's space in the layout, while GONE on tvNeedHelp
                // removes it.
                mBinding.tvManager.visibility = View.INVISIBLE
                mBinding.tvNeedHelp.visibility = View.GONE
                mBinding.tvPayFail.visibility = View.VISIBLE
                mBinding.tvPaySuccess.visibility = View.VISIBLE
                mBinding.llBack.visibility = if (AppConfig.orderCount == "1") {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    private fun updateTopInfo() {
        if (tempPayInfo.isNotEmpty()) {
            // A null parse result is skipped, and the panel keeps its current data. bottomInfoView
            // is refreshed either way.
            val payInfoBean = JsonUtils.fromJson(tempPayInfo, PayTopInfoBean::class.java) as PayTopInfoBean?
            if (payInfoBean != null) {
                mBinding.topInfoView.setData(payInfoBean)
            }
        }
        mBinding.bottomInfoView.refresh()
    }

    fun changeUi(mPayStatusIntentBean: PayStatusIntentBean) {
        // The new bean replaces the old one before the refresh, so both updateTopInfo and updateUI
        // read the new values.
        this.payStatusIntentBean = mPayStatusIntentBean
        updateTopInfo()
        updateUI()
    }


    override fun initListener() {
        CancelCountDownBinder.throttleClick(mBinding.llBack, this)
        CancelCountDownBinder.throttleClick(mBinding.tvNeedHelp, this)
        CancelCountDownBinder.throttleClick(mBinding.tvQueryResult, this)
        CancelCountDownBinder.throttleClick(mBinding.tvPayFail, this)
        CancelCountDownBinder.throttleClick(mBinding.tvPaySuccess, this)
        CancelCountDownBinder.throttleClick(mBinding.tvManager, this)
    }

    override fun initView() {
        initWidgets()
        updateUI()

    }

    fun managerSuccess() {
        // Switches the buttons to the page-type "1" set without changing infoText7, which still
        // shows the text chosen for the current bean.
        pageStatus("1")
    }

    /**
     * With no listener set, clicks other than tvNeedHelp do nothing.
     */
    override fun onSingleClick(v: View?) {
        // Views that pageStatus made GONE or INVISIBLE receive no taps, so which callbacks can
        // fire depends on the current page type.
        when (v) {
            mBinding.llBack -> {
                mOnDisplayOperateListener?.onDisplayRetry()
            }
            mBinding.tvNeedHelp -> {
                TtsManager.getInstance()
                    .postSpeak(AppResUtils.getStringRes(R.string.label_please_contact_system_administrator))
            }
            mBinding.tvQueryResult -> {
                mOnDisplayOperateListener?.clickTransactionButton()
            }
            mBinding.tvPayFail -> {
                mOnDisplayOperateListener?.clickPayFailButton()
            }
            mBinding.tvManager -> {
                mOnDisplayOperateListener?.openSettingsAuthorization()
            }
            mBinding.tvPaySuccess -> {
                mOnDisplayOperateListener?.clickCustomerPaySuccessButton()
            }

        }
    }

    /**
     * Declared below the init block, so its null initializer runs after initialize(). Callers set
     * it through setOnDisplayOperateListener once the display is built.
     */
    private var mOnDisplayOperateListener: OnDisplayOperateListener? = null

    fun setOnDisplayOperateListener(listener: OnDisplayOperateListener) {
        mOnDisplayOperateListener = listener
    }

    /**
     * Implemented by the owner of the display. Each method matches one button in onSingleClick;
     * llBack maps to onDisplayRetry and tvManager to openSettingsAuthorization.
     */
    interface OnDisplayOperateListener {
        fun onDisplayRetry()

        fun openSettingsAuthorization()

        fun clickPayFailButton()

        fun clickCustomerPaySuccessButton()

        fun clickTransactionButton()
    }


}
