/*
 * Renders each cart line of the self-checkout screen: selection background, quantity, line total,
 * current and struck-through original price, discount and wipe markers, the name with an optional
 * barcode prefix, and the add, subtract and delete buttons. Each visible marker adds a full-width
 * space plus a space to a prefix placed before the name, so with both markers shown the name
 * starts after two such gaps. Clicks on the three buttons reach listeners through the base
 * adapter's child-click registration.
 */
package com.garsavel.kpos.self.adapter

import app.adapter.DataListAdapter
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.AppConfig
import app.recycler.BaseViewHolder
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.ShopCartGoodBean
import com.garsavel.kpos.utils.AppThemeUtils
import com.garsavel.kpos.v2.view.LrTextView
import app.typing.CommonUtils
import display.SelfDisplayHelper
import me.jessyan.autosize.AutoSizeCompat
import skin.support.content.res.SkinCompatResources
import logging.AppLogger
import app.util.NumberUtils

class SelfShopCartAdapter(recyclerView: RecyclerView):
        DataListAdapter<ShopCartGoodBean>(recyclerView, R.layout.self_item_shop_cart) {
    var isShowBarcode = false
    override fun initData(helper: BaseViewHolder, position: Int, bean: ShopCartGoodBean) {
        // Rescales resource density to the self display's design height before any view is
        // touched, so sizes resolved below use that scale.
        AutoSizeCompat.autoConvertDensityBaseOnHeight(mContext.resources, SelfDisplayHelper.getInstance(mContext).designHeight)
        //选中时背景颜色为self_u_edf5ff
        val headBgResId = if (bean.isSelect) R.drawable.bg_r20_self_u_edf5ff_stroke_main_standard //选中时背景
        else R.drawable.bg_r20_self_u_ffffff //未选中时背景
        // Below, the unit follows the quantity only when control_msg is non-empty, e.g. qty 2 with
        // unit kg gives "2/kg", and that case also switches the quantity to the muted colour.
        helper.itemView.setBackgroundResource(headBgResId)
        //设置商品数量和单位
        CommonUtils.invokeWithBuilder(StringBuilder().append(bean.qty),
                if (TextUtils.isEmpty(bean.control_msg)) "" else "/" + bean.unit,
                helper,
                R.id.tv_edit_count)
        //设置商品数量颜色
        helper.setTextColor(R.id.tv_edit_count, SkinCompatResources.getColor(mContext,
                if (TextUtils.isEmpty(bean.control_msg)) R.color.self_u_31353c else R.color.self_u_64676d))
        //设置商品总价
        helper.setText(R.id.tv_goods_total_price, bean.amt)
        //设置价格旧价格
        var markTag = ""
        // The right text holds the original price, so its strike-through flag is set on every
        // bind, even when it later receives an empty string.
        helper.getView<LrTextView>(R.id.lr_tv_price).rightTextView.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                or Paint.ANTI_ALIAS_FLAG)
        // The old price is shown only when org_price is present and differs from price as text, so
        // "10.00" against "10" counts as different.
        if (!TextUtils.isEmpty(bean.org_price) && !TextUtils.equals(bean.price, bean.org_price)) {
            helper.getView<LrTextView>(R.id.lr_tv_price).refreshTexts(AppConfig.currencySymbol + bean.price,
                    " " + AppConfig.currencySymbol + bean.org_price)
            helper.setText(R.id.tv_mark, getDiscountFlagStr(bean))
            helper.setVisibility(R.id.tv_mark, View.VISIBLE)
            // Reserves room in the name prefix for the discount marker shown before it.
            markTag += "\u3000 "
        } else {
            helper.setVisibility(R.id.tv_mark, View.GONE)
            helper.getView<LrTextView>(R.id.lr_tv_price).refreshTexts(AppConfig.currencySymbol + bean.price,
                    "")
        }
        //设置抹零标记
        if (TextUtils.equals("1", bean.wipe_flag)) {
            helper.setVisibility(R.id.tv_she, View.VISIBLE)
            // Outside Chinese the wipe marker falls back to "%".
            helper.setText(R.id.tv_she, if (AppThemeUtils.isChineseLanguage()) "舍" else "%")
            markTag += "\u3000 "
        } else {
            helper.setVisibility(R.id.tv_she, View.GONE)
        }
        //设置商品名称，显示条码时名称前加条码
        helper.setText(R.id.tv_goods_name,
                AppLogger.newBuilder(if (isShowBarcode) AppLogger.appendChar(
                        AppLogger.newBuilder(markTag), bean.codeX, ' ') else markTag)
                        .append(bean.name).append('/').append(bean.unit).toString())
        //设置增加按钮是否可以点击
        helper.getView<View>(R.id.iv_add).isEnabled = !TextUtils.equals(bean.control_qty, "0")
        //设置减少按钮是否可以点击
        helper.getView<View>(R.id.iv_sub).isEnabled = !TextUtils.equals(bean.control_qty, "0") &&
                NumberUtils.toDouble(bean.qty) - 1 > 0
        //有管控信息时隐藏加减按钮
        helper.setVisibility(R.id.iv_add, if (TextUtils.isEmpty(bean.control_msg)) View.VISIBLE else View.GONE)
        // Both buttons are hidden whenever control_msg is non-empty; when shown, control_qty "0"
        // disables both, and subtract is enabled only while qty - 1 > 0, so qty 2 allows it and
        // qty 1 does not.
        helper.setVisibility(R.id.iv_sub, if (TextUtils.isEmpty(bean.control_msg)) View.VISIBLE else View.GONE)
        // Listeners are added on every bind; delete gets no enabled state here and keeps whatever
        // the layout or a previous bind gave it.
        helper.addOnClickListener(R.id.iv_add)
        helper.addOnClickListener(R.id.iv_sub)
        helper.addOnClickListener(R.id.iv_delete)
    }

    companion object {
        /**
         * Maps operate_flag "3" to "6" to one-character markers and any other value, null
         * included, to the general marker; non-Chinese locales get "%" whatever the flag.
         */
        private fun getDiscountFlagStr(entity: ShopCartGoodBean): String {
            val discountFlag: String = when (entity.operate_flag) {
                "3" -> "调"
                "4" -> "折"
                "5" -> "赠"
                "6" -> "兑"
                else -> "惠"
            }
            return if (AppThemeUtils.isChineseLanguage()) discountFlag else "%"
        }
    }
}
