/*
 * Holder and one-argument function that exposes a matching Entry function.
 */
package app.types2;

import kotlin.jvm.functions.Function1;

public interface EntryMap<T, V> extends Holder<V>, Function1<T, V> {
    EntryMap.Entry<T, V> getEntry();
    public interface Entry<T, V> extends Responder, Function1<T, V> {

    }
}
