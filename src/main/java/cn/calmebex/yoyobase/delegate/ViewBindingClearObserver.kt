/*
 * Nulls the holder's binding when the owner it is added to reaches ON_DESTROY; the owner argument
 * itself is not used.
 */
package cn.calmebex.yoyobase.delegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import binding.BindingHolder

import androidx.viewbinding.ViewBinding

//view销毁时清除binding
class ViewBindingClearObserver(val holder:BindingHolder<ViewBinding>):LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        holder.binding = null
    }

}
