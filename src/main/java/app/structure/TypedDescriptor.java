package app.structure;

public interface TypedDescriptor extends NamedDescriptor {
    /**
     * getName() is inherited from NamedDescriptor; only the default type is added here.
     */
    public te.e_2 getDefaultType();
}
