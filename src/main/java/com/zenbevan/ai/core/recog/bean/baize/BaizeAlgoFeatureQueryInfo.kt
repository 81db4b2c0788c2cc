/*
 * Groups an optional BaizeAlgoUp with an integer number and a nullable LongArray idList.
 */
package com.zenbevan.ai.core.recog.bean.baize

class BaizeAlgoFeatureQueryInfo {
    var up: BaizeAlgoUp? = null
    var number = 0
    var idList: LongArray? = null
}
