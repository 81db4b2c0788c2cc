/*
 * Fills the pay page's top summary from a PayTopInfoBean. It shows the item count, with the paid
 * amount highlighted when positive, the dibs_amt amount in bold after the currency symbol, and a
 * discount line that appears only when prom_amt parses above zero.
 */
package com.garsavel.kpos.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import api.AppConfig

import app.databinding.TopDibsBindingBase as ViewPayTopInfoBinding
import span.ColorSpan
import span.SpanTextHelper
import app.util.NumberUtils

import com.garsavel.kpos.R
import com.garsavel.kpos.bean.PayTopInfoBean
import com.garsavel.kpos.utils.AppUtils

import skin.support.content.res.SkinCompatResources

/**
 * 支付页顶部信息View
 */
class PayTopInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated layout becomes this LinearLayout's child as soon as
     * the view is constructed.
     */
    val binding = ViewPayTopInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(reqPayInfoBean: PayTopInfoBean) {
        // Amounts arrive as strings. Only the parsed value decides visibility, so a prom_amt that
        // parses to zero or less hides the discount line.
        val promAmt = NumberUtils.parseDouble(reqPayInfoBean.prom_amt)
        binding.topPromoteMoney.visibility = if (promAmt > 0) View.VISIBLE else View.GONE

        val settleAmt = NumberUtils.parseDouble(reqPayInfoBean.paid_amt)
        // With a positive paid amount, the count tip and the money tip are joined with a comma,
        // and SpanTextHelper gets a ColorSpan built from the raw paid_amt text and a skin color.
        // Otherwise only the count tip is shown.
        val showString = if (settleAmt > 0) {
            val countMessage = AppUtils.getStringRes(R.string.label_settle_tip_count)
            // The format string must contain a placeholder that accepts total_qty as passed, or
            // String.format throws.
            val tip = String.format(countMessage, reqPayInfoBean.total_qty)
            val settleMessage = AppUtils.getStringRes(R.string.label_settle_tip_money)
            val message = String.format(settleMessage, reqPayInfoBean.paid_amt)
            SpanTextHelper.build(
                "$tip,$message",
                ColorSpan(reqPayInfoBean.paid_amt, SkinCompatResources.getColor(context, R.color.self_u_ff5454))
            )
        } else {
            val countMessage = AppUtils.getStringRes(R.string.label_settle_tip_count)
            String.format(countMessage, reqPayInfoBean.total_qty)
        }
        binding.topCountInfo.text = showString

        binding.topDibsAmount.apply {
            leftTextView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            rightTextView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            refreshTexts(AppConfig.currencySymbol, reqPayInfoBean.dibs_amt)
        }
        // The texts are set even while the line is hidden. The label gets a trailing space, and
        // the currency symbol goes directly in front of the unparsed prom_amt string.
        binding.topPromoteMoney.refreshTexts(
            AppUtils.getStringRes(R.string.label_discounted_by) + " ",
            AppConfig.currencySymbol + reqPayInfoBean.prom_amt
        )
    }

}
