/*
 * A ValueMember with a JavaType and a flag that tells whether it has a receiver.
 */
package app.structure;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

/**
 * 值成员
 */
public interface ReceiverMember extends ValueMember {
    public JavaType getType();
    boolean hasReceiver();
}
