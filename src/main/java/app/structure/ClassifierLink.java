package app.structure;

/**
 * 在父接口的方法上多了方法：lf.b_2，lf.e_2
 */
public interface ClassifierLink extends NamedDescriptor {
    public lf.b_2 getClassId();
    /**
     * This is a separate lf.e_2 from the getName() inherited from NamedDescriptor.
     */
    public lf.e_2 getMemberName();
}
