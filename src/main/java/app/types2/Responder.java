/*
 * Kotlin callable returning R that adds no members of its own.
 */
package app.types2;

public interface Responder<R> extends kotlin.reflect.KCallable<R> {}
