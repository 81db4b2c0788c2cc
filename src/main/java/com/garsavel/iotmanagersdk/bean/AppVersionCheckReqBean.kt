package com.garsavel.iotmanagersdk.bean

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils

/**
 * mac falls back to "no_mac" when DeviceUtils.getMacAddress() is empty or returns "please open wifi".
 */
data class AppVersionCheckReqBean(
    val appId: String,
    val clerkId: String,
    val mac: String? = if (TextUtils.isEmpty(DeviceUtils.getMacAddress()) || "please open wifi" == DeviceUtils.getMacAddress()) "no_mac" else DeviceUtils.getMacAddress(),
    val osType: String = "2",
    val version: String = AppUtils.getAppVersionCode().toString()
)
