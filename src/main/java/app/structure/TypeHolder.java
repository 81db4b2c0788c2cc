package app.structure;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

/**
 * 实现自{@link JavaType}-在父接口上多了：getUnderlyingType()
 */
public interface TypeHolder extends JavaType{
    /**
     * This returns the same JavaType that TypeAliasHolder uses for getExpandedType().
     */
    public JavaType getUnderlyingType();
}
