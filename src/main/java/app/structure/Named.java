/*
 * Gives a JavaElement a Kotlin Name; ValueMember gets its naming through this interface.
 */
package app.structure;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

/**
 * 拥有名称的类
 */
public interface Named extends JavaElement {
    public kotlin.reflect.jvm.internal.impl.name.Name getName();
}
