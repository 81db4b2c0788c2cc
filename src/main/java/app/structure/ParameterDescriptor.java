package app.structure;

import java.util.List;

import app.structure.y_2;
import te.g0_2;

/**
 * 继承自 ValueMember , cf.y_2
 */
public interface ParameterDescriptor extends ValueMember, y_2 {
    /**
     * Through ValueMember this is also a DeclarationContainer, Annotated and Named.
     */
    public g0_2 getDefaultValue();
    public boolean isVararg();
    public List<ValueParameter> getBounds();
}
