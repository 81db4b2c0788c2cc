/*
 * Wraps the SharedPreferences from SpManager in private read and write helpers; only the
 * cloud_cdKey getter and setter are public.
 */
package cn.calmebex.yoyouicore.utils

import prefs.SpManager

/**
 * A missing key returns the default, which is an empty string unless one is passed.
 */
private fun getDbInfo(key: String, defaultValue: String = ""): String =
    SpManager.getInstance().sharedPreferences.getString(key, defaultValue) ?: defaultValue

/**
 * Only String, Boolean, Int and Long are stored; null or any other type is ignored without a
 * message, and apply writes in the background.
 */
private fun saveDbInfo(key: String, vaule: Any?) = when (vaule) {
    is String -> SpManager.getInstance().sharedPreferences.edit().putString(key, vaule).apply()
    is Boolean -> SpManager.getInstance().sharedPreferences.edit().putBoolean(key, vaule).apply()
    is Int -> SpManager.getInstance().sharedPreferences.edit().putInt(key, vaule).apply()
    is Long -> SpManager.getInstance().sharedPreferences.edit().putLong(key, vaule).apply()
    else -> Unit
}

fun getCdKey(): String = getDbInfo("cloud_cdKey")
fun setCdKey(cdKey: String) = saveDbInfo("cloud_cdKey", cdKey)
