package app.codec;

import com.google.zxing.common.BitArray;

/**
 * One step of an encoding, linked to the step before it; write appends this step's bits.
 */
public abstract class BitToken {
    /** The start of every chain: nothing before it, and nothing to write. */
    public static final BitToken EMPTY = new BitToken(null) {
        @Override
        public void write(BitArray buffer, byte[] text) {
        }
    };

    public final BitToken previous;

    public BitToken(BitToken previous) {
        this.previous = previous;
    }

    public abstract void write(BitArray buffer, byte[] text);
}
