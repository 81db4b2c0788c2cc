package app.structure;

import app.structure.w_2;
import te.g0_2;

/**
 * 实现自{@link w_2}-在父接口上多了：getUnderlyingType()
 */
public interface TypeHolder extends w_2{
    /**
     * This returns the same g0_2 type that TypeAliasHolder uses for getExpandedType().
     */
    public g0_2 getUnderlyingType();
}
