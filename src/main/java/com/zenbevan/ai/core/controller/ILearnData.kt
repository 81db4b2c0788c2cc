/*
 * Declares import and export of learned data by mode, cleaning, uploading, feature queries and
 * correction of a goods feature by id.
 */
package com.zenbevan.ai.core.controller

import com.zenbevan.ai.core.bean.BaseGoodsInfo
import com.zenbevan.ai.core.bean.GoodsFeatInfo
import com.zenbevan.ai.lib.bean.LearnDataInfo

interface ILearnData {
    fun iimport(data: ByteArray, mode: Int): Boolean
    fun export(mode: Int, time: Long): LearnDataInfo
    fun clean(list: List<BaseGoodsInfo>?): Boolean
    fun uploadLearnData(): Boolean
    fun queryFeatData(list: List<BaseGoodsInfo>): List<GoodsFeatInfo>?
    fun goodsFeatCorrect(goodsInfo: BaseGoodsInfo, id: Long): Boolean
}
