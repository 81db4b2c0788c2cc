package com.zenbevan.ai.core.recog.enums

/**
 * map模块数据处理
 */
enum class MapDataProcessModeType(var type:Int = -1) {

    /* 保存数据 */
    SAVE(10),

    /* 清空数据 */
    CLEAR(11),

    /* 导出全量数据 */
    EXPORT_FULL(12),

    /* 导出货物增量数据(sku) */
    EXPORT_INCR_SKU(13),

    /* 导出特征增量数据 */
    EXPORT_INCR_FEAT(14),

    /* 导入全量数据(sku+feature容错模式,已存在存量数据则跳过，文件不存在跳过) */
    IMPORT_FULL(15),

    /* 导入货物增量数据（sku） 相同sku跳过 返回以上传文件中名字不一致的货 */
    IMPORT_INCR_SKU(16),

    /* 导入货物特征增量数据（如果特征文件中的货在库里不存在，则跳过一致模式+增量特征） */
    IMPORT_INCR_FEAT(17),

    /* 导入全量数据(sku+feature严格模式,已存在存量数据则失败) */
    IMPORT_STRICT_FULL(18),

    /* 导入货物增量数据（sku） */
    IMPORT_STRICT_INCR_SKU(19),

    /* 导入货物特征增量数据严格模式（如果特征文件中的货在库里不存在，则失败 */
    IMPORT_STRICT_INCR_FEAT(20),

}
