/*
 * Stand-in for the view-binding holder of the YoYo UI base library's fragment binding delegate,
 * whose observers (cn.calmebex.yoyobase.delegate) are vendored in src/main/java (the library itself
 * is not available here). Only the members those observers call.
 */
package binding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The fragment and the binding of its current view; null while it has no view.
 */
class BindingHolder<T : ViewBinding>(val fragment: Fragment) {
    var binding: T? = null
}
