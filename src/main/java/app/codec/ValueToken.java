package app.codec;

import com.google.zxing.common.BitArray;

/**
 * A code of bitCount bits (a latch, a shift or a character value).
 */
public final class ValueToken extends BitToken {
    public final short value;
    public final short bitCount;

    public ValueToken(BitToken previous, int value, int bitCount) {
        super(previous);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public void write(BitArray buffer, byte[] text) {
        buffer.appendBits(value, bitCount);
    }
}
