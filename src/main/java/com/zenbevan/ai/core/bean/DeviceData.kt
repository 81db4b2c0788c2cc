package com.zenbevan.ai.core.bean

/**
 * 设备激活信息
 *
 * @property status 系统激活状态
 * @property expTime 激活过期时间
 * @property key 系统激活的key信息
 * @property shopName 系统所属的门店名称
 * @property shopCode 系统所属的门店编号
 * @property scaleAlias 系统对应的秤的别名
 * @property uid 系统当前自身的uid
 * @property appType 系统当前自身的appType
 * @property sn 系统当前自身的序列号
 * @property permission 系统当前自身的权限信息
 * @property checkMode 激活时选定的校验模式
 */
data class DeviceData(
    var status: Int? = null,
    var shopName: String? = null,
    var shopCode: String? = null,
    var key: String? = null,
    var scaleAlias: String? = null,
    var uid: String = "",
    var appType: Int = 0,
    var sn: String? = "",
    var permission: String? = "",
    var checkMode: Int? = null,
    var lastActivateTime: Long? = null,
    var expTime: Long? = null,
    var maxOfflineTime: Long? = null,
    var checkActivateCode: Int? = null,
)
