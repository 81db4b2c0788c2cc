/*
 * Stand-in for MyTextWatcherListener of the YoYo UI base library that the vendored YoYo sources use (the library
 * itself is not available here). Only the members those sources call.
 */
package cn.calmebex.yoyouicore.ui.listener

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher whose callbacks do nothing until overridden.
 */
open class MyTextWatcherListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
