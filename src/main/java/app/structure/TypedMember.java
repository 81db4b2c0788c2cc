package app.structure;

import app.structure.w_2;

/**
 * 继承于w_2（元素）-在父接口方法上多了，ke.k_2方法
 * 有显式类型定义的元素描述
 */
public interface TypedMember extends w_2 {
    /**
     * Unlike the other getType() methods in this package, this one returns ke.k_2.
     */
    public ke.k_2 getType();
}
