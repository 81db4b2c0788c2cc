package app.structure;

/**
 * 继承于DeclarationContainer、Annotated、Named
 * 表示值成员的接口
 */
public interface ValueMember extends DeclarationContainer, Annotated, Named {

    /**
     * Named here is the JavaElement-based interface, not NamedDescriptor.
     */
    public kotlin.reflect.jvm.internal.impl.descriptors.Visibility getVisibilityLocal();
}
