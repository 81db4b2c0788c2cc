/*
 * Kotlin classifier that also lists its upper bounds as Bound entries.
 */
package app.types2;

import java.util.List;

public interface Bounds extends kotlin.reflect.KClassifier {
    List<Bound> getUpperBounds();
}
