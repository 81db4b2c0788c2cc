package app.structure;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

/**
 * 继承于JavaType（元素）-在父接口方法上多了，PrimitiveType方法
 * 有显式类型定义的元素描述
 */
public interface TypedMember extends JavaType {
    /**
     * Unlike the other getType() methods in this package, this one returns PrimitiveType.
     */
    public kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType getType();
}
