/*
 * Declares updating goods by mode and looking up their icons.
 */
package com.zenbevan.ai.core.controller

import com.zenbevan.ai.core.bean.BaseGoodsInfo

interface IGoods {
    fun update(mode: Int, goods: List<BaseGoodsInfo>): Boolean
    fun getGoodsIcon(goods: List<BaseGoodsInfo>): Map<String, String>
}
