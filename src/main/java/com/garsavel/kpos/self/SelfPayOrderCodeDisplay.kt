/*
 * Screen for entering a payment order code. The binding is inflated in the init block before
 * initialize(). initView binds the on-screen keyboard to the input box, restores the payment
 * summary from stored JSON and speaks the prompt. The confirm button is enabled only while the
 * input is non-blank. Back calls close(). Confirm passes the trimmed code to showPayCode().
 * codeInput lets a caller fill the box from outside.
 */
package com.garsavel.kpos.self

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.databinding.InputKeyboardBaseBinding
import app.text.SingleClickListener
import app.ui.EditTextNoopFunction
import api.AppConfig
import com.welterex.common.commonutils.JsonUtils
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.PayTopInfoBean
import com.garsavel.kpos.utils.AppUtils
import com.garsavel.kpos.utils.CancelCountDownBinder
import com.garsavel.kpos.utils.PreferenceProperty
import com.garsavel.kpos.utils.TtsManager
import com.garsavel.kpos.view.SelfInputBoxView

/**
 * 输入支付单号
 */
class SelfPayOrderCodeDisplay(context: Context) : BaseSelfDisplay(context),
    SingleClickListener {

    companion object {
        @JvmStatic
        fun create(context: Context): SelfPayOrderCodeDisplay {
            return SelfPayOrderCodeDisplay(context)
        }
    }

    /**
     * A non-lateinit val, so it must be assigned in the init block.
     */
    private val mBinding: InputKeyboardBaseBinding
    private var tempPayInfo: String by PreferenceProperty()
    private var mOnDisplayOperateListener: OnDisplayOperateListener? = null

    interface OnDisplayOperateListener {
        fun showPayCode(payCode: String)

        fun close()
    }

    init {
        // Assigned ahead of initialize(), so mBinding is already set when that call runs.
        mBinding = InputKeyboardBaseBinding.inflate(LayoutInflater.from(context),
            getContentContainer(),
            true
        )
        initialize()
    }

    private fun initWidgets() {
        // The keyboard is bound to the single input field with the no-op function.
        mBinding.keyBoard.bindEditTexts(arrayOf(mBinding.inputBox.edittext), EditTextNoopFunction.instance)
        mBinding.inputBox.setFocusStatus(true)
        mBinding.inputBox.setTextChangeListener(object : SelfInputBoxView.TextChangeListener {
            override fun callBackText(text: String) {
                // Whitespace-only text such as "  " disables confirm. Until the first change, the
                // button keeps its layout state.
                mBinding.confirmText.isEnabled = !text.isBlank()
            }
        })

        if (tempPayInfo.isNotEmpty()) {
            val payTopInfoBean = JsonUtils.fromJson(tempPayInfo, PayTopInfoBean::class.java) as PayTopInfoBean?
            payTopInfoBean?.let {
                // Runs any pending binding updates before the views are set by hand below.
                mBinding.executePendingBindings()
                // INVISIBLE keeps the layout's space. For example, prom_amt "0.00" gives 0.0 and
                // is hidden, "abc" fails to parse, falls back to 0.0 and is hidden, and "5" is
                // shown.
                mBinding.promotePriceLayout.visibility = if ((it.prom_amt.toDoubleOrNull()
                        ?: 0.0) <= 0.0
                ) View.INVISIBLE else View.VISIBLE
                // The total_qty value is inserted into the goods-count string resource.
                mBinding.totalGoodsText.text = String.format(AppUtils.getStringRes(R.string.label_goods_count),
                    it.total_qty
                )
                // The currency symbol is prefixed to the raw amount string, without any number
                // formatting.
                mBinding.promotePriceText.text = "${AppConfig.currencySymbol}${it.prom_amt}"
                mBinding.totalPaymentText.text = "${AppConfig.currencySymbol}${it.dibs_amt}"
            }
        }
    }

    fun codeInput(code: String?) {
        // Replaces the whole input text. On an Android TextView, setText(null) shows empty text.
        mBinding.inputBox.edittext.setText(code)
    }

    override fun initListener() {

        CancelCountDownBinder.throttleClick(mBinding.backLayout, this)
        CancelCountDownBinder.throttleClick(mBinding.confirmText, this)
    }

    override fun initView() {
        initWidgets()
        // Speaks the prompt after the widgets are set up.
        TtsManager.getInstance().postSpeak(context.getString(R.string.label_input_pay_order_code))
    }

    override fun onSingleClick(view: View?) {
        if (view == mBinding.backLayout) {
            mOnDisplayOperateListener?.close()
        } else if (view == mBinding.confirmText) {
            mOnDisplayOperateListener?.let {
                // The code is trimmed, so " 123 " is passed as "123". Nothing happens without a
                // listener.
                val payCode = mBinding.inputBox.getText().trim()
                it.showPayCode(payCode)
            }
        }
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun setOnDisplayOperateListener(listener: OnDisplayOperateListener) {
        mOnDisplayOperateListener = listener
    }
}
