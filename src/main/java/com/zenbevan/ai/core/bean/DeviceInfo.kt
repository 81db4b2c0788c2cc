package com.zenbevan.ai.core.bean

import app.annotation.DeserializableField

/**
 * 设备激活信息
 *
 * @property status 设备激活状态
 * @property sn 设备序列号
 * @property shopName 门店名称
 * @property shopCode 门店编号
 * @property license 许可证信息
 * @property key 设备的key
 * @property tcpUrl 连接服务器的地址
 * @property permission 设备所拥有的对应权限
 * @property checkMode 设备对应的校验模式
 * @property compressRate 设备对应的压缩率
 * @property licenseData 许可证数据（不参与反序列化）
 */
data class DeviceInfo(
    var status: Int? = null,
    var code: Int? = null,
    var sn: String? = null,
    var shopName: String? = null,
    var shopCode: String? = null,
    var license: String? = null,
    var key: String? = null,
    var tcpUrl: String? = null,
    var checkMode: Int? = null,
    var permission: String? = null,
    var compressRate: Int = 45,
    @field:DeserializableField(deserialize = false)
    var licenseData: LisenceInfo?
)
