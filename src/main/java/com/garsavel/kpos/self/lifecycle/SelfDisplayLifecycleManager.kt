/*
 * Keeps one current lifecycle state and a list of observers, and sends each state change to every
 * registered observer as a single callback. setCurrentState maps the new state to an event and
 * passes it to notifyLifecycleEvent. addObserver replays the callbacks that lead up to the current
 * state for an observer added late. The two loading methods pass the current state to onLoading or
 * hideLoading. Each observer call in the fan-out methods has its own try, so one observer that
 * throws does not stop the others.
 */
package com.garsavel.kpos.self.lifecycle

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 生命周期管理者
 */
class SelfDisplayLifecycleManager : SelfDisplayLifecycle {
    /**
     * CopyOnWriteArrayList iterates over a snapshot, so adding or clearing observers inside a
     * callback causes no ConcurrentModificationException; the loop already running just does not
     * see the change.
     */
    private val observers = CopyOnWriteArrayList<SelfDisplayLifecycle.SelfLifecycleObserver>()
    private var state: SelfDisplayLifecycle.State = SelfDisplayLifecycle.State.INITIALIZED

    /**
     * 获取当前状态
     */
    fun getCurrentState(): SelfDisplayLifecycle.State = state

    /**
     * 设置当前状态
     */
    fun setCurrentState(newState: SelfDisplayLifecycle.State) {
        // Setting the same state again sends nothing. A change sends exactly one event, and no
        // in-between events are filled in: going from STARTED straight to STOPPED calls only
        // onStop.
        if (state != newState) {
            state = newState
            notifyLifecycleEvent(getEventForState(newState))
        }
    }

    /**
     * 生命周期事件枚举
     */
    enum class LifecycleEvent {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY
    }

    /**
     * 将状态映射为事件
     */
    private fun getEventForState(state: SelfDisplayLifecycle.State): LifecycleEvent {
        return when (state) {
            // INITIALIZED maps to ON_CREATE, so moving back to INITIALIZED from any other state
            // calls onCreate again.
            SelfDisplayLifecycle.State.INITIALIZED -> LifecycleEvent.ON_CREATE
            SelfDisplayLifecycle.State.STARTED -> LifecycleEvent.ON_START
            SelfDisplayLifecycle.State.RESUMED -> LifecycleEvent.ON_RESUME
            SelfDisplayLifecycle.State.PAUSED -> LifecycleEvent.ON_PAUSE
            SelfDisplayLifecycle.State.STOPPED -> LifecycleEvent.ON_STOP
            SelfDisplayLifecycle.State.DESTROYED -> LifecycleEvent.ON_DESTROY
        }
    }

    override fun addObserver(observer: SelfDisplayLifecycle.SelfLifecycleObserver) {
        // contains compares by equals, so adding an equal observer a second time neither registers
        // it twice nor replays its callbacks.
        if (!observers.contains(observer)) {
            observers.add(observer)
            // 立即通知新观察者当前状态
            notifyCurrentState(observer)
        }
    }

    /**
     * The state is left as it is, so observers added after clearing still get the replay for that
     * state.
     */
    fun clearAllObservers() {
        observers.clear()
    }

    /**
     * 通知所有观察者生命周期事件
     */
    fun notifyLifecycleEvent(event: LifecycleEvent) {
        observers.forEach { observer ->
            try {
                when (event) {
                    LifecycleEvent.ON_CREATE -> observer.onCreate()
                    LifecycleEvent.ON_START -> observer.onStart()
                    LifecycleEvent.ON_RESUME -> observer.onResume()
                    LifecycleEvent.ON_PAUSE -> observer.onPause()
                    LifecycleEvent.ON_STOP -> observer.onStop()
                    LifecycleEvent.ON_DESTROY -> observer.onDestroy()
                }
            } catch (e: Exception) {
                // The exception is printed and swallowed, and the loop moves on to the next
                // observer.
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the current state, not a transition; each observer decides what to do with it. For
     * example, ResetCountDownTextView stops its countdown here.
     */
    fun setCurrentLoadingState() {
        observers.forEach { observer ->
            try {
                observer.onLoading(getCurrentState())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * ResetCountDownTextView restarts only when the state passed here is RESUMED.
     */
    fun setCurrentHideLoadingState() {
        observers.forEach { observer ->
            try {
                observer.hideLoading(getCurrentState())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 通知观察者当前状态（用于新添加的观察者）
     */
    private fun notifyCurrentState(observer: SelfDisplayLifecycle.SelfLifecycleObserver) {
        try {
            // Replays every callback from onCreate up to the one for the current state, in order;
            // PAUSED gives onCreate, onStart, onResume, onPause. One try covers the whole
            // sequence, so a throw ends the rest of that observer's replay.
            when (state) {
                SelfDisplayLifecycle.State.INITIALIZED,
                    -> observer.onCreate()

                SelfDisplayLifecycle.State.STARTED -> {
                    observer.onCreate()
                    observer.onStart()
                }

                SelfDisplayLifecycle.State.RESUMED -> {
                    observer.onCreate()
                    observer.onStart()
                    observer.onResume()
                }

                SelfDisplayLifecycle.State.PAUSED -> {
                    observer.onCreate()
                    observer.onStart()
                    observer.onResume()
                    observer.onPause()
                }

                SelfDisplayLifecycle.State.STOPPED -> {
                    observer.onCreate()
                    observer.onStart()
                    observer.onResume()
                    observer.onPause()
                    observer.onStop()
                }

                SelfDisplayLifecycle.State.DESTROYED -> {
                    observer.onCreate()
                    observer.onStart()
                    observer.onResume()
                    observer.onPause()
                    observer.onStop()
                    observer.onDestroy()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
