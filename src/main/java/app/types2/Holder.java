/*
 * Kotlin callable returning V that adds no members of its own.
 */
package app.types2;

public interface Holder<V> extends kotlin.reflect.KCallable<V> {}
