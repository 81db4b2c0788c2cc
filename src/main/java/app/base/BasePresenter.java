/*
 * Holds a presenter's context, view, model and Rx subscriptions, and undoes those subscriptions on
 * teardown.
 */
package app.base;

import android.content.Context;

import java.util.List;
import java.util.Map;

import rxbus.Dispatcher;
import rxbus.SubscriptionHolder;

import rx.Observable;
import rx.subjects.Subject;

public abstract class BasePresenter<T, E> {

    public Context context;

    public T view;

    public E model;

    public final SubscriptionHolder subscriptions = new SubscriptionHolder();

    public final void clearSubscriptions() {

        if (subscriptions != null) {
            // Cancels every Rx subscription in the composite before the dispatcher entries are
            // cleaned up.
            subscriptions.compositeSubscription.unsubscribe();
            for (Object object : subscriptions.observables.entrySet()) {
                Map.Entry entry = (Map.Entry) object;
                Object key = entry.getKey();
                Observable value = (Observable) entry.getValue();
                Dispatcher dispatcher = subscriptions.dispatcher;
                if (value != null) {
                    // Each stored subject is removed from the dispatcher's list under the same
                    // key, and the key is removed once its list is empty; null entries are
                    // skipped.
                    List list = dispatcher.subjects.get(key);
                    if (list != null) {
                        list.remove((Subject) value);
                        if (list.isEmpty()) {
                            dispatcher.subjects.remove(key);
                        }
                    }
                }
                // 确保 Dispatcher 单例已创建
                synchronized (Dispatcher.class) {
                    // Runs once per entry and creates the Dispatcher singleton under the class
                    // lock only when none exists yet.
                    if (Dispatcher.instance == null) {
                        Dispatcher.instance = new Dispatcher(0);
                    }
                }

            }
        }

    }

}
