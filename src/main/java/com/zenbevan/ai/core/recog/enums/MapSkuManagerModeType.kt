package com.zenbevan.ai.core.recog.enums

/**
 * 货物操作
 */
enum class MapSkuManagerModeType(var type:Int = -1) {

    /**
     * 更新货物状态
     */
    UPTATE_SKU_STATUS(0),

    /**
     * 获取货物状态
     */
    GET_SKU_STATUS(1),

    /**
     * 删除货物
     */
    DELETE_SKU(2),

    /**
     * 导出货物
     */
    EXPORT_SKU(3),

    /**
     * 清理库中无效的货物(包括历史货物）
     */
    FREE_SKU(4),

}
