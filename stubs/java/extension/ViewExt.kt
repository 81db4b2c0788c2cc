/*
 * Stand-in for the click helper (extension) of the YoYo UI base library that the vendored YoYo sources use (the library
 * itself is not available here). Only the members those sources call.
 */
package extension

import android.view.View

fun View.setOnClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
