/*
 * Defines a six-state display lifecycle and an observer contract: observers get create-to-destroy
 * callbacks, plus notices when loading starts or ends that carry the current state.
 */
package com.garsavel.kpos.self.lifecycle

/**
 * 生命周期接口
 */
interface SelfDisplayLifecycle {

    enum class State {
        INITIALIZED, //初始化
        STARTED,
        RESUMED,
        PAUSED,
        STOPPED,
        DESTROYED
    }

    fun addObserver(observer: SelfLifecycleObserver)

    interface SelfLifecycleObserver {
        fun onCreate() {}

        fun onStart() {}

        fun onResume()

        fun onPause() {}

        fun onStop()

        fun onDestroy()

        //正在加载数据
        fun onLoading(loadingState: State)

        fun hideLoading(loadingState: State)
    }
}
