package app.structure;

/**
 * 在父接口的方法上多了方法：ClassId，Name
 */
public interface ClassifierLink extends NamedDescriptor {
    public kotlin.reflect.jvm.internal.impl.name.ClassId getClassId();
    /**
     * This is a separate Name from the getName() inherited from NamedDescriptor.
     */
    public kotlin.reflect.jvm.internal.impl.name.Name getMemberName();
}
