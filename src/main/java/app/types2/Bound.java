/*
 * Declares a bound entry that exposes its Kotlin classifier type.
 */
package app.types2;

public interface Bound {
    kotlin.reflect.KClassifier getBoundType();
}
