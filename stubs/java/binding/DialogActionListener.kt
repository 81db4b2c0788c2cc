/*
 * Stand-in for the view-owner observer of the YoYo UI base library's fragment binding delegate,
 * whose observers (cn.calmebex.yoyobase.delegate) are vendored in src/main/java (the library itself
 * is not available here). Only the members those observers call.
 */
package binding

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import cn.calmebex.yoyobase.delegate.ViewBindingClearObserver

/**
 * Watches the fragment's view owners: each new view gets an observer that drops the binding when
 * that view is destroyed. kind is the delegate's observer number; 0 is the only one.
 */
class DialogActionListener(val holder: BindingHolder<ViewBinding>, val kind: Int) : Observer<LifecycleOwner?> {
    override fun onChanged(owner: LifecycleOwner?) {
        owner?.lifecycle?.addObserver(ViewBindingClearObserver(holder))
    }
}
