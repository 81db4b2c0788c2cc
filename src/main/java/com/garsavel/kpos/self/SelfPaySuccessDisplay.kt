/*
 * Shows the screen for a completed self-checkout payment. It inflates the order summary layout
 * into the base display's content container, fills in the item count and amounts from the given
 * PayChildBean, picks a header icon from the first payment line's pay_no, and speaks two voice
 * prompts. A countdown then runs on againCountDownView. When it ends it clicks that view, and the
 * throttled click handler dismisses the display, so a timeout and a tap close the screen the same
 * way.
 */
package com.garsavel.kpos.self

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import api.AppConfig
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.PayBean
import com.garsavel.kpos.utils.AppResUtils
import com.garsavel.kpos.utils.CancelCountDownBinder
import com.garsavel.kpos.utils.TtsManager
import com.garsavel.kpos.view.ResetCountDownTextView
import app.databinding.OrderSummaryBaseBinding
import app.text.SingleClickListener

class SelfPaySuccessDisplay(context: Context, private val payBean: PayBean.PayChildBean) :
    BaseSelfDisplay(context), SingleClickListener {

    /**
     * Set only in initView. initListener and onSingleClick read it, so initView must run before
     * them or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OrderSummaryBaseBinding

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            payBean: PayBean.PayChildBean
        ): SelfPaySuccessDisplay {
            return SelfPaySuccessDisplay(context, payBean)
        }
    }

    init {
        initialize()
    }

    override fun initView() {
        binding = OrderSummaryBaseBinding.inflate(
            LayoutInflater.from(context),
            getContentContainer(), true
        )
        binding.executePendingBindings()

        initWidgets()
        // With a null or empty list the icon stays as the layout sets it. Only the first entry's
        // pay_no is checked, so a bean with several entries shows the icon for its first one.
        if (!payBean.list.isNullOrEmpty()) {

            when (payBean.list[0].pay_no) {
                "24" -> {
                    binding.iconImage.setImageResource(R.drawable.ic_cloud_pay)
                }
                "26", "27", "28" -> {
                    binding.iconImage.setImageResource(R.drawable.v2_ic_wx)
                }
                "21", "22", "23" -> {
                    binding.iconImage.setImageResource(R.drawable.v2_ic_alipay)
                }
                else -> {
                    binding.iconImage.setImageResource(R.drawable.ic_success)
                }
            }
        }

        // Posted after the tip_pay_suc prompt from initWidgets, so the success tip is requested
        // first.
        TtsManager.getInstance()
            .postSpeak(AppResUtils.getStringRes(R.string.label_please_take_receipt_check_goods_welcome))
        // The count listener is attached in initWidgets before this call, so every tick from the
        // start is drawn into the view's text.
        binding.againCountDownView.startTicking()
    }

    private fun initWidgets() {
        binding.promotePriceText.text =
            String.format(AppResUtils.getStringRes(R.string.label_goods_count), payBean.total_qty)
        binding.totalGoodsText.text =
            AppConfig.currencySymbol + payBean.prom_amt
        binding.totalPaymentText.text =
            AppConfig.currencySymbol + payBean.paid_amt
        binding.bottomInfoView.refresh()
        TtsManager.getInstance().postSpeak(AppResUtils.getStringRes(R.string.tip_pay_suc))

        binding.againCountDownView.countListener =
            object : ResetCountDownTextView.CountListener {
                override fun onTick(remainder: Long) {
                    // Each tick rewrites the label as the start-new-transaction text plus the
                    // remaining seconds; a remainder of 5 ends the label with " 5s".
                    binding.againCountDownView.text =
                        "${AppResUtils.getStringRes(R.string.label_start_new_transaction)} ${remainder}s"
                }

                override fun onFinish() {
                    // Goes through the same click path as a tap, which reaches onSingleClick and
                    // dismisses the display.
                    binding.againCountDownView.performClick()
                }

            }

        // A prom_amt that is null or not a number counts as 0.0 and hides the row. For example,
        // "2.50" shows the row and "0" hides it.
        binding.promotePriceLayout.visibility =
            if ((payBean.prom_amt?.toDoubleOrNull() ?: 0.0) > 0) View.VISIBLE else View.GONE

    }

    override fun initListener() {
        CancelCountDownBinder.throttleClick(binding.againCountDownView, this)
    }

    override fun onSingleClick(v: View?) {
        when (v) {
            binding.againCountDownView -> {
                dismiss()
            }
        }
    }
}
