package com.zenbevan.ai.core.recog.enums

/*
出入售状态
 */

enum class SaleType( var type: Int = -1) {

    /*出入售 正常售卖 */
    INOUT_SALE(1),

    /* 取走物品非售卖物品，不是算法有的，忽略 */
    INOUT_UNSALE(0),

    /* 放入物品非售卖物品，不是算法有的，忽略 */
    IN_IGNORE_SALE(-1),

    /* 数据异常（见险异常，回退到真实料道状态） */
    OUT_NOT_EXIST_SALE(-2),

}
