package com.zenbevan.ai.core.recog.enums

/*
输入一个json数组来对算法中货物进行同步，云端下发的数据同步
 */
enum class MapSkuSyncModeType(var type:Int = -1) {

    /* 一般模式 */
    NORMAL(0),
    /* DEMO模式 （该模式下无法出现优先级及关联等故配） */
    DEMO(1),
    /* 丢弃模式,将同步结果之外的数据丢弃*/
    DROP(2),
    /* 追加同步 只追加数据及更新 */
    APPEND(4),

}
