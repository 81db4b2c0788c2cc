/*
 * Gson-mapped license payload holding MAC strings, a mark, expiry, offline limit and algorithm
 * models.
 */
package com.zenbevan.ai.core.bean

import com.google.gson.annotations.SerializedName

data class LisenceInfo(
    @field:SerializedName("macs")
    var macSecretGroup: List<String>? = null,
    var mark: String? = null,
    var expTime: Long? = null,
    var maxOfflineTime: Long? = null,
    var algoModels: List<AlgoModel>? = null,
)
