package cn.calmebex.yoyouicore.ui.mvvm.setting

import androidx.annotation.LayoutRes
import base.BaseFragment
import cn.calmebex.yoyocore.utils.log.logI

abstract class LazyFragment(@LayoutRes layoutId: Int) :
    BaseFragment(layoutId) {

    private var isFragmentLoaded = false

    abstract fun lazyInit()

    override fun onDestroyView() {
        super.onDestroyView()
        isFragmentLoaded = false
    }

    override fun onPause() {
        super.onPause()
        // Pause always reports invisible and resume always reports visible, including the resume
        // that ran lazyInit.
        onVisibilityChanged(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !isFragmentLoaded && isResumed) {
            logI(" --> onHiddenChanged" + this::class.java.simpleName)
            lazyInit() // 懒加载数据
            isFragmentLoaded = true
        }
    }

    override fun onResume() {
        super.onResume()
        // lazyInit runs once per view: on the first resume while not hidden, or when shown later
        // while resumed. onDestroyView clears the flag, so a recreated view loads again.
        if (!isFragmentLoaded && !isHidden) {
            logI(" --> onResume" + this::class.java.simpleName)
            lazyInit() // 懒加载数据
            isFragmentLoaded = true
        }
        onVisibilityChanged(true)
    }

    open fun onVisibilityChanged(visible: Boolean) {
        logI(this::class.java.simpleName + ">>onVisibilityChanged = " + visible)
    }
}
