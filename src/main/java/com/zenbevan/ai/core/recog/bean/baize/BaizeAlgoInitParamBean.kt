/*
 * Init settings: a nullable workDir path and an integer mode, default 0.
 */
package com.zenbevan.ai.core.recog.bean.baize

/**
 * baize 初始化参数
 */
class BaizeAlgoInitParamBean {
    var workDir: String? = null
    var mode = 0
}
