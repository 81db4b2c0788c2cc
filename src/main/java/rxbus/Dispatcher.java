package rxbus;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.subjects.Subject;

/**
 * Process-wide bus of subjects keyed by tag. BasePresenter removes a presenter's subjects from
 * here when it clears its subscriptions.
 */
public class Dispatcher {

    public static Dispatcher instance;

    public final ConcurrentHashMap<Object, List<Subject>> subjects = new ConcurrentHashMap<>();

    public Dispatcher(int id) {
    }
}
