package com.zenbevan.ai.core.bean

import annotation.JsonName

data class LisenceInfo(
    @field:JsonName("macs")
    var macSecretGroup: List<String>? = null,
    var mark: String? = null,
    var expTime: Long? = null,
    var maxOfflineTime: Long? = null,
    var algoModels: List<AlgoModel>? = null,
)
