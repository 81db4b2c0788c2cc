package app.structure;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

public interface PropertyDescriptor extends ValueMember {
    /**
     * This returns JavaType, as ReceiverMember and ValueParameter also do for getType().
     */
    public JavaType getType();
    public boolean isConst();
    void markLateInit();
}
