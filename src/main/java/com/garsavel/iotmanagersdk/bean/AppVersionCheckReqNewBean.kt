/*
 * Request body for an app version check; the caller gives only appId, while mac, OS type and
 * version code default from the device.
 */
package com.garsavel.iotmanagersdk.bean

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils

data class AppVersionCheckReqNewBean(
    val appId: String,
    val mac: String? = if (TextUtils.isEmpty(DeviceUtils.getMacAddress()) || "please open wifi" == DeviceUtils.getMacAddress()) "no_mac" else DeviceUtils.getMacAddress(),
    val osType: String = "2",
    val version: String = AppUtils.getAppVersionCode().toString()
)
