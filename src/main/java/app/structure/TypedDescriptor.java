/*
 * A named descriptor whose getDefaultType result is typed as JavaAnnotation.
 */
package app.structure;

public interface TypedDescriptor extends NamedDescriptor {
    public kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation getDefaultType();
}
