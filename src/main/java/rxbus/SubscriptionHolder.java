package rxbus;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds a presenter's subscriptions so they can all be cancelled together, and the observables
 * it registered on the dispatcher.
 */
public class SubscriptionHolder {

    public final CompositeSubscription compositeSubscription = new CompositeSubscription();

    public final Map<Object, Observable> observables = new HashMap<>();

    public final Dispatcher dispatcher;

    public SubscriptionHolder() {
        synchronized (Dispatcher.class) {
            if (Dispatcher.instance == null) {
                Dispatcher.instance = new Dispatcher(0);
            }
        }
        dispatcher = Dispatcher.instance;
    }

    public void add(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    public void addSubscription(Subscription subscription) {
        add(subscription);
    }
}
