package app.structure;

import java.util.Collection;

import app.structure.l_2;

/**
 * 继承于cf.l_2，多定义了注解相关的方法
 */
public interface DeclarationContainer extends l_2 {

    void markResolved();

    /**
     * The result type matches the elements returned by getAnnotations().
     */
    ClassMemberScope findAnnotation(lf.c_2 fqName);

    Collection<ClassMemberScope> getAnnotations();
}
