/*
 * Activation request with an activation key and shop name and code, plus the same machine, MAC, IP
 * and platform fields that DeviceInfoReq carries.
 */
package com.zenbevan.ai.core.bean.req

class ActivateReq {
    // 激活码
    var key: String? = null
    // 商铺名
    var shopName: String? = null
    // 商铺Code
    var shopCode: String? = null
    // 机器码
    var machineId: String = ""
    /**
     * Unlike machineId, which starts as an empty string, this mark is optional and starts as null.
     */
    var machineMark: String? = null
    // mac地址集合
    var macs: List<String>? = null
    // ip集合
    var localIps: List<String>? = null
    // 操作系统类型
    var platformType: String? = null
    // 操作系统架构
    var platformArch: String = ""
    // 操作系统版本
    var platformVersion: String? = null
}
