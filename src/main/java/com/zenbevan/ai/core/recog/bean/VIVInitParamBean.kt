/*
 * Collects start-up settings: a thread count, a working directory, and a feature model and
 * platform that are passed as enums but stored as their integer type codes.
 */
package com.zenbevan.ai.core.recog.bean

import com.zenbevan.ai.core.recog.enums.VIVFeatureModeType
import com.zenbevan.ai.core.recog.enums.VIVPlatformType

class VIVInitParamBean(
    var threadNum: Int,
    var workDir: String,
    modelType: VIVFeatureModeType,
    platformType: VIVPlatformType
) {
    var modelType: Int = 0
    var platformType: Int = 0

    init {
        this.modelType = modelType.type
        this.platformType = platformType.type
    }
}
