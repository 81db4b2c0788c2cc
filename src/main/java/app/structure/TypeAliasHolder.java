package app.structure;

import te.g0_2;

public interface TypeAliasHolder extends NamedDescriptor{
    /**
     * getName() comes from NamedDescriptor; only the expanded type is added.
     */
    public g0_2 getExpandedType();
}
