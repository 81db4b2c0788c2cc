/*
 * Operation codes run from 10 to 12, and every constant overrides the constructor's -1 default.
 */
package com.zenbevan.ai.core.recog.enums

enum class MapSkuFeatSpaceProcessModeType(var type:Int = -1) {

    /**
     * 查询特征数量(获取的结果存于viv对象中，通过get方法获取)
     */
    SKU_FEATURE_LENGTH_QUERY(10),

    /**
     * 删除货物的特征
     */
    SKU_FEATURE_DELETE(11),

    /**
     * 操作货物的特征
     */
    SKU_FEATURE_CORRECT(12),

}
