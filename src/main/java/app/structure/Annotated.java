/*
 * Adds a modality and abstract, static and external flags to a kotlin-reflect JavaElement.
 */
package app.structure;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

public interface Annotated extends JavaElement {
    Modality getModality();
    boolean isAbstract();
    boolean isStatic();
    boolean isExternal();

}
