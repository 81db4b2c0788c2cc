/*
 * Stand-in for AppContext of the YoYo UI base library that the vendored YoYo sources use (the library
 * itself is not available here). Only the members those sources call.
 */
package common

import android.content.Context

object AppContext {
    val context: Context
        get() = com.blankj.utilcode.util.Utils.getApp()
}
