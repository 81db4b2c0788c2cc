/*
 * Binds each pay entry of a member payment response to one item_pay_balance_info row by handing
 * the whole entry to the layout's data binding.
 */
package com.garsavel.kpos.self.adapter

import base.BaseBindingAdapter
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.VipPayBean
import app.databinding.VipPayBaseBinding

class PayBalanceInfoAdapter : BaseBindingAdapter<VipPayBean.PaysEntity, VipPayBaseBinding>(R.layout.item_pay_balance_info) {
    override fun bindSpecialModel(binding: VipPayBaseBinding?, position: Int, item: VipPayBean.PaysEntity) {
        binding?.setPayEntity(item)
    }
}
