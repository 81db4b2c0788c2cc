package app.structure;

import app.structure.w_2;
import te.g0_2;

/**
 * 在w_2基础上多了方法：isSealed()、getReturnTypeRef()
 */
public interface ClassDescriptorWithFlags extends w_2 {
    public boolean isSealed();
    /**
     * This returns g0_2, the same type TypeHolder and TypeAliasHolder expose.
     */
    public g0_2 getReturnTypeRef();
}
