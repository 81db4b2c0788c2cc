/*
 * Renders the VIP payment-way rows and picks one of three layouts per row (balance, coupon or
 * score) from the item's pay_no. The layout resource id doubles as the view type. bindSpecialModel
 * works in two passes: it first writes pay_name according to the binding class, then styles the
 * row according to its view type. For all three row kinds, can_edit "1" shows the bold pay_amt,
 * and any other value shows pay_desc in smaller grey text. The score row also reads its
 * deduction-rule text from the VipPayChild stored by setOuterData, so that must be set before
 * binding or the rule line stays hidden.
 */
package com.garsavel.kpos.self.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.BalanceBaseBinding
import app.databinding.PayWayBaseBinding
import app.databinding.ScoreBaseBinding
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.VipPayBean
import com.garsavel.kpos.utils.CancelCountDownBinder.setBoldStyle
import skin.support.content.res.SkinCompatResources
import base.BaseBindingAdapter
import base.ItemChildListener
import span.ColorSpan
import span.SpanTextHelper

class VipPayWayAdapter : BaseBindingAdapter<VipPayBean.PaysEntity, ViewDataBinding>() {

    /**
     * Holds the outer VIP data whose vip fields supply the score rule text. It is null until
     * setOuterData runs, and then the null chain yields "" and the rule view is set to GONE.
     */
    private var mVipPayBean : VipPayBean.VipPayChild? = null

    /**
     * Only stores the reference, with no refresh call here. Rows that are already bound show the
     * new rule only after they are bound again.
     */
    fun setOuterData(bean :VipPayBean.VipPayChild){
        this.mVipPayBean = bean
    }
    override fun bindSpecialModel(binding: ViewDataBinding?, position: Int, item: VipPayBean.PaysEntity) {
        // This first pass depends only on the binding class, not the view type, so the name is
        // filled even if the class and layout id disagree.
        when (binding){
            is PayWayBaseBinding->{
                binding.payNameText.text = item.pay_name
            }
           is BalanceBaseBinding->{
               binding.nameText.text = item.pay_name
           }
            is ScoreBaseBinding->{
                binding.payNameText.text = item.pay_name
            }
        }
        binding?.apply {
            // This second pass is keyed by the layout id from getItemViewType. The inner `is`
            // checks mean that a binding whose class doesn't match its layout gets no styling.
            when (getItemViewType(position)) {
                R.layout.item_vip_pay_way_score -> {
                    if (this is ScoreBaseBinding) {
                        // A missing vip or rule gives "", which makes isBlank true and hides
                        // scoreRuleText.
                        val rule = mVipPayBean?.vip?.integral_deduction_rule?:""
                        if (rule.isBlank()){
                            scoreRuleText.visibility = View.GONE
                        }else{
                            scoreRuleText.visibility = View.VISIBLE
                            // The red substring is wrapped in a ColorSpan with the skin-resolved
                            // highlight color and passed to SpanTextHelper together with the full
                            // rule. A null red value becomes "".
                            val realRule = mVipPayBean?.vip?.integral_deduction_rule_red?:""
                            val spans = arrayOf(
                                ColorSpan(
                                    realRule,
                                    SkinCompatResources.getColor(scoreRuleText.context, R.color.self_u_ff5454)
                                )
                            )
                            val ruleSpan = SpanTextHelper.build(rule, *spans)
                            scoreRuleText.text = ruleSpan
                        }
                        // 做状态切换
                        scoreSwitchIcon.setImageResource(
                            if (item.is_open == "1") R.drawable.self_ic_switch_on
                            else R.drawable.self_ic_switch_off
                        )
                        // The switch icon above follows is_open regardless of editability.
                        // Editable rows show the switch layout with pay_amt, and the others show
                        // the choose layout with pay_desc.
                        if (item.can_edit == "1") {
                            scoreSwitchLayout.visibility = View.VISIBLE
                            scoreText.text = item.pay_amt
                            scoreChooseLayout.visibility = View.GONE
                        } else {
                            scoreDescText.text = item.pay_desc
                            scoreSwitchLayout.visibility = View.GONE
                            scoreChooseLayout.visibility = View.VISIBLE
                        }
                    }
                }
                R.layout.item_vip_pay_way_balance -> {
                    if (this is BalanceBaseBinding) {
                        //余额支付
                        if (item.can_edit == "1") {
                            // Non-numeric or empty pay_amt parses to 0.0. For example, "12.50"
                            // gives the clear icon, while "0" or "abc" gives the next arrow.
                            var amt = item.pay_amt.toDoubleOrNull()?:0.0
                            amountText.text = item.pay_amt
                            amountText.textSize =
                                amountText.context.resources.getDimension(R.dimen.R56)
                            setBoldStyle(amountText, true)
                            amountText.setTextColor(
                                SkinCompatResources.getColor(
                                    amountText.context,
                                    R.color.self_u_31353c
                                )
                            )
                            clearIcon.setImageResource(
                                if (amt > 0) R.drawable.ic_gray_clear
                                else R.drawable.ic_arrow_next
                            )
                        } else {
                            amountText.text = item.pay_desc
                            amountText.textSize =
                                amountText.context.resources.getDimension(R.dimen.R48)
                            setBoldStyle(amountText, false)
                            amountText.setTextColor(
                                SkinCompatResources.getColor(
                                    amountText.context,
                                    R.color.self_u_64676d
                                )
                            )
                        }
                    }
                }
                R.layout.item_vip_pay_way_coupon -> {
                    if (this is PayWayBaseBinding) {
                        if (item.can_edit == "1") {
                            // An editable coupon row with a blank or null pay_desc shows the
                            // chooser and amount. A non-blank pay_desc instead shows only the
                            // max-discount layout with that text.
                            if (item.pay_desc.isNullOrBlank()) {
                                maxDiscountLayout.visibility = View.GONE
                                chooseCouponLayout.visibility = View.VISIBLE
                                wayAmountText.text = item.pay_amt
                                wayAmountText.textSize =
                                    wayAmountText.context.resources.getDimension(R.dimen.R56)
                                setBoldStyle(wayAmountText, true)
                                wayAmountText.setTextColor(
                                    SkinCompatResources.getColor(
                                        wayAmountText.context,
                                        R.color.self_u_31353c
                                    )
                                )
                            } else {
                                maxDiscountLayout.visibility = View.VISIBLE
                                maxDiscountText.text = item.pay_desc
                                chooseCouponLayout.visibility = View.GONE
                            }
                        } else {
                            // A non-editable coupon row always shows the chooser, carrying
                            // pay_desc in the R48 grey non-bold style.
                            maxDiscountLayout.visibility = View.GONE
                            chooseCouponLayout.visibility = View.VISIBLE
                            wayAmountText.text = item.pay_desc
                            wayAmountText.textSize =
                                wayAmountText.context.resources.getDimension(R.dimen.R48)
                            setBoldStyle(wayAmountText, false)
                            wayAmountText.setTextColor(
                                SkinCompatResources.getColor(
                                    wayAmountText.context,
                                    R.color.self_u_64676d
                                )
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * 按支付编号返回条目布局ID
     */
    override fun getItemViewType(position: Int): Int {
        // The returned value is a layout id, which the when in bindSpecialModel matches directly.
        // Any pay_no other than "40" or "45", null included, falls back to the score layout.
        val item = getItem(position)
        return when (item.pay_no) {
            "40" -> R.layout.item_vip_pay_way_balance
            "45" -> R.layout.item_vip_pay_way_coupon
            else -> R.layout.item_vip_pay_way_score
        }
    }

    override fun setItemChildListener(
        listener: ItemChildListener<ViewDataBinding>?,
        layoutId: Int
    ) {
        // layoutId is not consulted, so the same seven child ids are registered for every layout,
        // whichever of them that layout actually contains.
        listener?.run {
            addChildClickId(R.id.ll_max_discount)
            addChildClickId(R.id.ll_choose_coupon)
            addChildClickId(R.id.ll_item_balance_info)
            addChildClickId(R.id.iv_balance_clear)
            addChildClickId(R.id.iv_score_switch)
            addChildClickId(R.id.ll_balance_choose)
            addChildClickId(R.id.ll_score_choose)

        }
    }
}
