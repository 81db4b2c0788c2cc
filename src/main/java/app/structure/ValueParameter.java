package app.structure;

import app.structure.w_2;

/**
 * This extends only DeclarationContainer, so it is not a ValueMember even though
 * ParameterDescriptor lists it as bounds.
 */
public interface ValueParameter extends DeclarationContainer {
    public lf.e_2 getName();
    public w_2 getType();
    public boolean isCrossinline();
}
