/*
 * Registers the owner with the default EventBus when its lifecycle reaches ON_START and
 * unregisters it on ON_STOP, so repeated start/stop cycles register it again each time.
 */
package cn.calmebex.yoyobase.jetpacket

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import cn.calmebex.yoyocore.utils.log.logD

import org.greenrobot.eventbus.EventBus

//eventBus自动感应声明周期监听
class EventBusLifecycleObserver(val owner: LifecycleOwner) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun register() {
        val eventBus = EventBus.getDefault()
        // The check avoids a second register call, which EventBus rejects by throwing for an
        // already registered subscriber.
        val registered = synchronized(eventBus) {
            eventBus.isRegistered(owner)
        }
        if (!registered) {
            EventBus.getDefault().register(
                owner
            );logD("EventBus-->${owner.javaClass.simpleName} registered")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unregister() {
        // No isRegistered check here; EventBus logs a warning instead of throwing for a subscriber
        // that was never registered.
        EventBus.getDefault().unregister(owner)
        logD("EventBus-->${owner.javaClass.simpleName} unregistered")
    }
}
