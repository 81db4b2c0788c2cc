package app.structure;

import app.structure.w_2;

public interface PropertyDescriptor extends ValueMember {
    /**
     * This returns w_2, as ReceiverMember and ValueParameter also do for getType().
     */
    public w_2 getType();
    public boolean isConst();
    void markLateInit();
}
