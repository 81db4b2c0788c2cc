/*
 * Shows payment methods in a list whose row layout is picked per item from its show_type: 0 gives
 * a full-width row, 1 a half-width tile. setMaxWidth stores the available width and gap and
 * redraws every row, so it has to run once the container width is known; until then mMaxWidth is 0
 * and rows get width 0. Each row shows the logo looked up from pay_no, the name, and a tip line
 * hidden when the tip is blank.
 */
package com.garsavel.kpos.self.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import base.BaseBindingAdapter
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.PayWayBean
import com.garsavel.kpos.utils.AppThemeUtils
import app.databinding.PayChannelBaseBinding
import app.databinding.PayChannelBaseBinding2

class SelfPayWayAdapter: BaseBindingAdapter<PayWayBean, ViewDataBinding>() {

    private var mMaxWidth: Int = 0
    private var mSpaceWidth: Int = 0

    override fun bindSpecialModel(binding: ViewDataBinding?, position: Int, item: PayWayBean) {
        val type = getItemViewType(position)
        when (type) {
            R.layout.item_pay_way -> {
                // Only a null binding ends the bind early; a non-null binding of another class
                // would make this cast throw.
                val viewBinding = binding as PayChannelBaseBinding2? ?: return
                viewBinding.tipText.visibility = if (item.pay_tip.isNullOrBlank()) View.GONE else View.VISIBLE
                viewBinding.root.layoutParams.width = mMaxWidth
                val logoRes = AppThemeUtils.getPaymentLogo(item.pay_no)
                viewBinding.icon.setImageResource(logoRes)
                viewBinding.nameText.text = item.pay_name
                //设置支付提示
                viewBinding.tipText.visibility = if (item.pay_tip.isNullOrBlank()) View.GONE else View.VISIBLE
                viewBinding.tipText.text = item.pay_tip
            }
            R.layout.item_pay_way1 -> {
                val viewBinding = binding as PayChannelBaseBinding? ?: return
                viewBinding.payTipText.visibility = if (item.pay_tip.isNullOrBlank()) View.GONE else View.VISIBLE
                // Two tiles share one row with one gap between them: maxWidth 700 and spaceWidth
                // 20 give (700 - 20) / 2 = 340 pixels each.
                viewBinding.root.layoutParams.width = (mMaxWidth - mSpaceWidth) / 2
                val logoRes = AppThemeUtils.getPaymentLogo(item.pay_no)
                viewBinding.payIconImage.setImageResource(logoRes)
                viewBinding.payNameText.text = item.pay_name
                //设置支付提示
                viewBinding.payTipText.visibility = if (item.pay_tip.isNullOrBlank()) View.GONE else View.VISIBLE
                viewBinding.payTipText.text = item.pay_tip
            }
        }
    }

    /**
     * The layout id doubles as the view type that bindSpecialModel switches on; any other
     * show_type yields 0, which matches neither branch, so such items bind nothing.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mData[position]?.show_type) {
            0 -> R.layout.item_pay_way
            1 -> R.layout.item_pay_way1
            else -> 0
        }
    }

    fun setMaxWidth(maxWidth: Int, spaceWidth: Int) {
        mMaxWidth = maxWidth
        mSpaceWidth = spaceWidth
        notifyDataSetChanged()
    }
}
