package com.zenbevan.ai.core.recog.bean.baize

class BaizeAlgoManageInfo {
    /** 0 common recog  1 demo recog */
    var mode = 0
    /**
     * upInfoSize is set apart from upInfoList and is never computed from it.
     */
    var upInfoList: Array<BaizeAlgoUpInfo>? = null
    var upInfoSize = 0
}
