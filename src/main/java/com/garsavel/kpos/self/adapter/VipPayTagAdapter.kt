/*
 * Binds each profit tag to one item_vip_pay_tag row by passing the whole tag object to the
 * layout's data binding, skipping a null binding.
 */
package com.garsavel.kpos.self.adapter

import base.BaseBindingAdapter
import com.garsavel.kpos.R
import com.garsavel.kpos.bean.ProfitTagBean
import app.databinding.ProfitTagBaseBinding

class VipPayTagAdapter : BaseBindingAdapter<ProfitTagBean, ProfitTagBaseBinding>(R.layout.item_vip_pay_tag) {
    override fun bindSpecialModel(binding: ProfitTagBaseBinding?, position: Int, item: ProfitTagBean) {
        binding?.setProfitTag(item)
    }
}
