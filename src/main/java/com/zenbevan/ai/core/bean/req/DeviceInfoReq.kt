/*
 * Device description request with machine id, MACs, local IPs and platform details, without the
 * key and shop fields of ActivateReq.
 */
package com.zenbevan.ai.core.bean.req

class DeviceInfoReq {
    // 机器码
    var machineId: String = ""

    /**
     * Only machineId and platformArch are non-null, starting as empty strings, while this mark may
     * stay null.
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
