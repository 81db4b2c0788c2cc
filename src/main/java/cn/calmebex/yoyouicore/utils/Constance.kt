/*
 * Holds one process-wide settings object with the one-click learning SKU limit, which defaults to
 * 50. It also turns two YoYoUtils status results into plain booleans.
 */
package cn.calmebex.yoyouicore.utils

import cn.calmebex.yoyocore.utils.YoYoUtils

class Constance {
    companion object {
        @Volatile
        private var instance: Constance? = null

        fun newInstance(): Constance {
            return instance ?: synchronized(this) {
                instance ?: Constance().also { instance = it }
            }
        }
    }

    /**
     * 一键学习最大SKU数量
     */
    private var maxLearnSkuNum : Int =  50

    fun getMaxLearnSkuNum(): Int {
        return maxLearnSkuNum
    }

    fun setMaxLearnSkuNum(maxLearnSkuNum: Int) {
        this.maxLearnSkuNum = maxLearnSkuNum
    }

    fun isActivateStatusAi(): Boolean {
        // A null data value gives false.
        return YoYoUtils.isActivateStatus().data as Boolean? ?: false
    }

    fun isOpenScanCodeActivation(): Boolean {
        return YoYoUtils.getOpenScanCodeActivationStatus().data as Boolean? ?: false
    }

}
