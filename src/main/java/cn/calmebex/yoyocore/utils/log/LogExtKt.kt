/*
 * Null-safe logging shortcuts: null text becomes an empty string, and each call passes 2 to
 * YoYoInnerUtils.
 */
@file:JvmName("LogExtKt")

package cn.calmebex.yoyocore.utils.log

import cn.calmebex.yoyocore.utils.yoyo.YoYoInnerUtils

fun logD(s: String?) {
    YoYoInnerUtils.logD(2, s.orEmpty())
}

fun logE(s: String?) {
    YoYoInnerUtils.logE(2, s.orEmpty())
}

fun logI(s: String?) {
    YoYoInnerUtils.logI(2, s.orEmpty())
}
