/*
 * Kotlin classifier and declaration container that also supplies a title and subtitle.
 */
package app.types2;

public interface Described<T> extends kotlin.reflect.KDeclarationContainer, kotlin.reflect.KClassifier {
    String getTitle();
    String getSubtitle();
}
