package app.structure;

import app.structure.w_2;

/**
 * 值成员
 */
public interface ReceiverMember extends ValueMember {
    public w_2 getType();
    boolean hasReceiver();
}
