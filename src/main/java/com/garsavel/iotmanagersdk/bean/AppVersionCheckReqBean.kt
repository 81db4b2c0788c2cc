package com.garsavel.iotmanagersdk.bean

import android.text.TextUtils
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.b_2

/**
 * mac falls back to "no_mac" when b_2.b() is empty or returns "please open wifi".
 */
data class AppVersionCheckReqBean(
    val appId: String,
    val clerkId: String,
    val mac: String? = if (TextUtils.isEmpty(b_2.b()) || "please open wifi" == b_2.b()) "no_mac" else b_2.b(),
    val osType: String = "2",
    val version: String = a_2.a().toString()
)
