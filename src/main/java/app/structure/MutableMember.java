package app.structure;

import app.structure.l_2;

/**
 * 类型成员描述
 * 继承自DeclarationContainer、cf.l_2
 */
public interface MutableMember extends DeclarationContainer, l_2 {

    /**
     * The initializer is typed as xd.l_2, which LazyRefinedScope implements.
     */
    public void setInitializer(xd.l_2 writer);

    void complete();

    lf.c_2 getClassId();
}
