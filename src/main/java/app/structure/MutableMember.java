package app.structure;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

/**
 * 类型成员描述
 * 继承自DeclarationContainer、JavaElement
 */
public interface MutableMember extends DeclarationContainer, JavaElement {

    /**
     * The initializer is typed as Function1, which LazyRefinedScope implements.
     */
    public void setInitializer(kotlin.jvm.functions.Function1 writer);

    void complete();

    kotlin.reflect.jvm.internal.impl.name.FqName getClassId();
}
