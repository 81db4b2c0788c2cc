/*
 * Holds either a 16-slot Object array or an empty string, together with index and size counters.
 */
package app.info;

import java.io.Serializable;

public final class ArrayHolder {
    public Serializable data;
    public int index;
    public int size;

    public ArrayHolder(int type) {
        // Type 1 selects the array; any other value selects the empty string.
        switch (type) {
            case 1:
                data = new Object[16];
                break;
            default:
                data = "";
                break;
        }
    }
}
