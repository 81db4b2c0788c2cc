package app.structure;

import java.util.ArrayList;
import java.util.Collection;

import app.structure.i_2;
import app.structure.k_2;
import app.structure.y_2;

/**
 * Through Annotated, implementations must also supply modality and the abstract, static and
 * external flags.
 */
public interface ClassDescriptor extends i_2, Annotated, y_2 {

    public Collection<FunctionDescriptor> getCompanionCallables();

    public Collection<PropertyDescriptor> getFields();

    public Collection<k_2> getNestedTypes();

    public ArrayList getSuperTypes();

    public Collection<FunctionDescriptor> getFunctions();

    public boolean isInline();

    public boolean isData();

    boolean isValue();

    void computeSealed();

    /**
     * Returns lf.c_2 here, whereas ClassMemberScope and ClassifierLink return lf.b_2 from
     * getClassId().
     */
    lf.c_2 getClassId();

    te.s_2 getVisibility();

    void release();

    boolean isExpect();

    boolean isFun();

    Collection<lf.e_2> getTypeNames();

    Collection<ParameterDescriptor> getConstructors();

}
