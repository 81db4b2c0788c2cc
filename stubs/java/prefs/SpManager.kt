/*
 * Stand-in for SpManager of the YoYo UI base library that the vendored YoYo sources use (the library
 * itself is not available here). Only the members those sources call.
 */
package prefs

import android.content.SharedPreferences

class SpManager private constructor() {
    val sharedPreferences: SharedPreferences
        get() = com.blankj.utilcode.util.Utils.getApp().getSharedPreferences("sdk_yoyo", android.content.Context.MODE_PRIVATE)

    companion object {
        private val instance = SpManager()

        @JvmStatic
        fun getInstance(): SpManager = instance
    }
}
