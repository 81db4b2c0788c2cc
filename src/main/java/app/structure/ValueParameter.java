/*
 * Describes a value parameter as an annotation-carrying declaration that has its own Name, a
 * JavaType and a crossinline flag.
 */
package app.structure;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

public interface ValueParameter extends DeclarationContainer {
    public kotlin.reflect.jvm.internal.impl.name.Name getName();
    public JavaType getType();
    public boolean isCrossinline();
}
