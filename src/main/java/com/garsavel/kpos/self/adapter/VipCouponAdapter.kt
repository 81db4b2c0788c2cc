/*
 * Lists a member's coupons in three row layouts chosen from useType and is_valid: useType "0"
 * splits into usable and unusable coupon rows, "1" gives the item_coupon_unable row, and anything
 * else falls back to the usable layout. Within each layout the coupon type picks the ticket
 * background and the main figure: "0" a discount rate, "1" and "3" a currency amount, "2" a type
 * name. The outer container's bottom margin is set per row so the last row gets more space. Child
 * clicks are registered only for ll_coupon_reason.
 */
package com.garsavel.kpos.self.adapter

import android.text.TextUtils
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import api.AppConfig
import base.BaseBindingAdapter
import base.ItemChildListener
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.VipPayBean
import com.garsavel.kpos.utils.AppUtils
import app.databinding.CardItemBaseBinding
import app.databinding.CardStatusBaseBinding
import app.databinding.CouponTicketBaseBinding
import logging.AppLogger
import app.util.NumberUtils

class VipCouponAdapter : BaseBindingAdapter<VipPayBean.VipPayCoupons, ViewDataBinding>() {
    override fun bindSpecialModel(binding: ViewDataBinding?, position: Int, model: VipPayBean.VipPayCoupons) {
        // Both containers are looked up by id on every row; a layout lacking an id yields null,
        // and each later use goes through a safe call.
        val cardContainer = binding?.root?.findViewById<ViewGroup>(R.id.rl_card_coupon)
        val couponContainer = binding?.root?.findViewById<ViewGroup>(R.id.ll_ticket_container)
        (cardContainer?.layoutParams as? RecyclerView.LayoutParams)?.let {
            it.bottomMargin = if (position == mData.size - 1) 40 else 30
            // Reassigning the params object makes the view request a new layout so the changed
            // margin takes effect.
            cardContainer?.layoutParams = it
        }
        when (getItemViewType(position)) {
            R.layout.item_coupon_enable -> {
                // Only a null binding returns early; a non-null binding of another class makes the
                // cast throw.
                val viewBinding = binding as CardStatusBaseBinding? ?: return
                viewBinding.productCardText.text = model.title
                viewBinding.expireDateText.text = model.valid_time_desc
                // A type outside "0" to "3" sets none of the background, figure or condition text
                // in this row.
                when (model.type) {
                    "0" -> {//折扣券
                        couponContainer?.setBackgroundResource(R.drawable.ic_ticket_bg_red)
                        // The discount figure is rate followed by the localized discount label,
                        // with "0" used when rate is empty, and the joined string is then passed
                        // to formatDiscount.
                        viewBinding.couponMoneyText.text = NumberUtils.formatDiscount(
                                AppLogger.newBuilder(if (!TextUtils.isEmpty(model.rate)) model.rate else "0")
                                .append(AppUtils.getStringRes(R.string.label_discount))
                                .toString()
                        )
                        viewBinding.moneyUseText.text = model.target_amount_desc
                    }
                    "1", "3" -> {
                        couponContainer?.setBackgroundResource(R.drawable.ic_ticket_bg_red)
                        // The amount is prefixed with the currency symbol, and the same symbol is
                        // also passed to formatAmount on its own.
                        viewBinding.couponMoneyText.text = NumberUtils.formatAmount(
                                StringBuilder()
                                        .append(AppConfig.currencySymbol)
                                        .append(model.amount)
                                        .toString(),
                                AppConfig.currencySymbol)
                        viewBinding.moneyUseText.text = NumberUtils.editColor(model.target_amount_desc)
                    }
                    "2" -> {
                        couponContainer?.setBackgroundResource(R.drawable.ic_ticket_bg_yellow)
                        viewBinding.couponMoneyText.text = NumberUtils.formatTypeName(model.type_name)
                        viewBinding.moneyUseText.text = model.target_amount_desc
                    }
                }
                // The check icon shows as selected only when inner_is_selected is exactly "1";
                // null or any other string shows it unselected.
                viewBinding.statusIcon.setImageResource(
                    if (model.inner_is_selected == "1") {
                        R.drawable.self_ic_check_enable //选中
                    } else {
                        R.drawable.self_ic_check_unable
                    }
                )
            }
            R.layout.item_coupon_enable1 -> {
                val viewBinding = binding as CardItemBaseBinding? ?: return
                viewBinding.productCardText.text = model.title
                viewBinding.expireDateText.text = model.valid_time_desc
                // Each unavailable reason goes on its own line.
                viewBinding.reasonText.text = NumberUtils.join("\n", model.unavailable_reasons)
                when (model.type) {
                    "0" -> {//折扣券
                        couponContainer?.setBackgroundResource(R.drawable.ic_ticket_bg_red)
                        viewBinding.couponMoneyText.text = NumberUtils.formatDiscount(
                                AppLogger.newBuilder(if (!TextUtils.isEmpty(model.rate)) model.rate else "0")
                                .append(AppUtils.getStringRes(R.string.label_discount))
                                .toString()
                        )
                        viewBinding.moneyUseText.text = model.target_amount_desc
                    }
                    "1", "3" -> {
                        couponContainer?.setBackgroundResource(R.drawable.ic_ticket_bg_red)
                        viewBinding.couponMoneyText.text = NumberUtils.formatAmount(
                                StringBuilder()
                                        .append(AppConfig.currencySymbol)
                                        .append(model.amount)
                                        .toString(),
                                AppConfig.currencySymbol)
                        // Unusable coupons colour the condition text through editGrayColor, where
                        // usable ones use editColor.
                        viewBinding.moneyUseText.text = NumberUtils.editGrayColor(model.target_amount_desc)
                    }
                    "2" -> {
                        couponContainer?.setBackgroundResource(R.drawable.ic_ticket_bg_yellow)
                        viewBinding.couponMoneyText.text = NumberUtils.formatTypeName(model.type_name)
                        viewBinding.moneyUseText.text = model.target_amount_desc
                    }
                }
            }
            R.layout.item_coupon_unable -> {
                val viewBinding = binding as CouponTicketBaseBinding? ?: return
                // This layout's fields carry different data from the coupon rows: expireDateText
                // gets the title, moneyUseText the validity text and productCardText the
                // target-amount description.
                viewBinding.expireDateText.text = model?.title
                viewBinding.moneyUseText.text = model?.valid_time_desc
                viewBinding.productCardText.text = model?.target_amount_desc
                // Type "3" has no branch here, so such rows get no background or figure from this
                // code.
                when (model?.type) {
                    "0" -> {//折扣券
                        couponContainer?.setBackgroundResource(R.drawable.ic_ticket_bg_red)
                        viewBinding.cardCouponMoneyText.text = NumberUtils.formatDiscount(
                            AppLogger.newBuilder(if (!TextUtils.isEmpty(model.rate)) model.rate else "0")
                                .append(AppUtils.getStringRes(R.string.label_discount))
                                .toString()
                        )
                    }
                    "1" -> {
                        couponContainer?.setBackgroundResource(R.drawable.ic_ticket_bg_red)
                        viewBinding.cardCouponMoneyText.text = NumberUtils.formatAmount(
                                StringBuilder()
                                        .append(AppConfig.currencySymbol)
                                        .append(model.amount)
                                        .toString(),
                                AppConfig.currencySymbol)
                    }
                    "2" -> {
                        couponContainer?.setBackgroundResource(R.drawable.ic_ticket_bg_yellow)
                        viewBinding.cardCouponMoneyText.text = NumberUtils.formatTypeName(model.type_name)
                    }
                }
            }
        }
    }

    /**
     * The position is not used, so every row registers the same single child id, ll_coupon_reason.
     */
    override fun setItemChildListener(
        listener: ItemChildListener<ViewDataBinding>?,
        position: Int
    ) {
        listener?.addChildClickId(R.id.ll_coupon_reason)
    }

    /**
     * The layout id doubles as the view type that bindSpecialModel switches on; is_valid must be
     * exactly "1" for the usable layout, so useType "0" with is_valid "0" or null gives
     * item_coupon_enable1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.useType) {
            "0" -> {
                if (item.is_valid == "1") {
                    R.layout.item_coupon_enable//可用卡券
                } else {
                    R.layout.item_coupon_enable1//不可用卡券
                }
            }
            "1" -> {
                R.layout.item_coupon_unable
            }

            else -> R.layout.item_coupon_enable
        }
    }
}
