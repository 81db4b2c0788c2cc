/*
 * Learn-data request made of a Long count, a mode following the inline codes, a nodeTimestamp and
 * a nullable outDir.
 */
package com.zenbevan.ai.core.recog.bean.baize

class BaizeAlgoLearnDataParam {
    var count: Long = 0
    var mode = 0 //0所有类型  1新上Sku算法还未学习图像  2数据异常  3人为纠正过的特征
    var nodeTimestamp: Long = 0
    var outDir: String? = null
}
