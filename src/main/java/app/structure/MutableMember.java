package app.structure;

import app.structure.l_2;

/**
 * 类型成员描述
 * 继承自DeclarationContainer、cf.l_2
 */
public interface MutableMember extends DeclarationContainer, l_2 {

    /**
     * The initializer is typed as Function1, which LazyRefinedScope implements.
     */
    public void setInitializer(kotlin.jvm.functions.Function1 writer);

    void complete();

    lf.c_2 getClassId();
}
