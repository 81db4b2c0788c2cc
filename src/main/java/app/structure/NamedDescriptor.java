/*
 * Root naming interface with no supertype; ClassifierLink, ClassifierWithMembers, TypeAliasHolder
 * and TypedDescriptor extend it.
 */
package app.structure;

/**
 * 表示具有“名称”的描述符的接口
 */
public interface NamedDescriptor {
    public kotlin.reflect.jvm.internal.impl.name.Name getName();
}
