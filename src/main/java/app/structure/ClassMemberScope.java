/*
 * Extends JavaElement with nested classes, a ClassId and visibility, plus the calls clearCaches
 * and unload.
 */
package app.structure;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

/**
 * 相比于JavaElement多了nestedClasses、classId、visibility
 */
public interface ClassMemberScope extends JavaElement {
    /**
     * Returns a raw ArrayList, so the element type is unchecked at compile time.
     */
    public ArrayList getNestedClasses();
    public kotlin.reflect.jvm.internal.impl.name.ClassId getClassId();
    public kotlin.reflect.jvm.internal.impl.descriptors.Visibility getVisibility();

    void clearCaches();

    void unload();
}
