package app.structure;

/**
 * 继承于DeclarationContainer、Annotated、Named
 * 表示值成员的接口
 */
public interface ValueMember extends DeclarationContainer, Annotated, Named {

    /**
     * Named here is the l_2-based interface, not NamedDescriptor.
     */
    public te.s_2 getVisibilityLocal();
}
