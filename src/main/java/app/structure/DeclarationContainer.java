/*
 * Annotations here are typed as ClassMemberScope: findAnnotation looks one up by FqName and
 * getAnnotations lists them all, while markResolved takes no input.
 */
package app.structure;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

/**
 * 继承于JavaElement，多定义了注解相关的方法
 */
public interface DeclarationContainer extends JavaElement {

    void markResolved();

    ClassMemberScope findAnnotation(kotlin.reflect.jvm.internal.impl.name.FqName fqName);

    Collection<ClassMemberScope> getAnnotations();
}
