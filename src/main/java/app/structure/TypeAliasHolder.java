/*
 * A named descriptor that exposes the JavaType its alias expands to.
 */
package app.structure;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

public interface TypeAliasHolder extends NamedDescriptor{
    public JavaType getExpandedType();
}
