package app.structure;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

/**
 * 在JavaType基础上多了方法：isSealed()、getReturnTypeRef()
 */
public interface ClassDescriptorWithFlags extends JavaType {
    public boolean isSealed();
    /**
     * This returns JavaType, the same type TypeHolder and TypeAliasHolder expose.
     */
    public JavaType getReturnTypeRef();
}
