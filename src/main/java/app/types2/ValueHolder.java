/*
 * Holder that can also be invoked as a no-argument function returning V.
 */
package app.types2;

import kotlin.jvm.functions.Function0;

public interface ValueHolder<V> extends Holder<V>, Function0<V> {

}
