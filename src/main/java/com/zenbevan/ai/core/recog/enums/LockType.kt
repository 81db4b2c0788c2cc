package com.zenbevan.ai.core.recog.enums

/**
 * The constructor default of 1 equals LOCK_TYPE_NORMAL's value.
 */
enum class LockType(var type:Int = 1) {

    /* 空类型 */
    LOCK_TYPE_UN_KNOW(0),
    /*一般*/
    LOCK_TYPE_NORMAL(1),
    /* 临时锁定（如果出现了识别异常并且人工修正，可以尝试在线学习(如果标签里面确实没有对应的这种 货物标签） */
    LOCK_TYPE_TEMPORARY(2),
    /* 永久锁定，可能是极其特殊的形状，如果在线学习， 可能会导致算法内混乱，请人工检查一下此类型货 物存在的唯一性 */
    LOCK_TYPE_PERMANENT(3),

}
