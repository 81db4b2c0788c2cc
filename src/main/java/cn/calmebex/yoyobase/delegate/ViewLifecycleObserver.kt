/*
 * Couples an observer of the fragment's view-lifecycle-owner LiveData to the host's lifecycle,
 * starting it on ON_CREATE and removing it on ON_DESTROY.
 */
package cn.calmebex.yoyobase.delegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import binding.BindingHolder
import binding.DialogActionListener

import androidx.viewbinding.ViewBinding

//随宿主生命周期注册和移除viewLifecycleOwner的观察者
class ViewLifecycleObserver(val holder:BindingHolder<ViewBinding>):LifecycleObserver{
    //观察view的回调
    val observer = DialogActionListener(holder, 0)


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        // observeForever is not tied to any owner, so only the removeObserver call with this same
        // instance stops the callbacks.
        holder.fragment.viewLifecycleOwnerLiveData.observeForever(observer)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        holder.fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
    }
}
