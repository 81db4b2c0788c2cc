/*
 * Immutable search state for a bit-cost encoder. Each step returns a new state that extends a
 * linked chain of BitToken nodes and carries the current mode, the open byte-run length and the
 * total bits. advance grows the run, closeRun turns it into a LiteralRun, withLatch and
 * withLatchPair append switch and value tokens, and isCheaperThan lets costlier states be dropped.
 */
package app.codec;

public final class EncodingState {
    public static final EncodingState EMPTY = new EncodingState(BitToken.EMPTY, 0, 0, 0);
    public final BitToken node;
    public final int mode;
    public final int count;
    public final int bits;

    public EncodingState(BitToken node, int mode, int count, int bits) {
      this.node = node;
      this.mode = mode;
      this.count = count;
      this.bits = bits;
   }

    public final EncodingState advance(int index) {
      BitToken token = this.node;
      int newMode = this.mode;
      int newBits = this.bits;
      // From modes 4 and 2 a latch to mode 0 is appended before the byte is counted.
      if (newMode == 4 || newMode == 2) {
         int latch = EncoderTables.LATCH_CODES[newMode][0];
         newMode = 0;
         // Each LATCH_CODES entry packs the bit length in its upper 16 bits and the code in its
         // lower 16.
         int latchBits = latch >> 16;
         token = new ValueToken(token, latch & '\uffff', latchBits);
         newBits += latchBits;
      }

      int newCount = this.count;
      int extraBits;
      // Bytes 1 and 32 of a run cost 18 bits (5-bit marker, 5-bit length, 8 data bits), and byte
      // 63 costs 9 (one 21-bit header replaces two 10-bit ones, plus 8 data bits), matching
      // LiteralRun.write.
      if (newCount != 0 && newCount != 31) {
         if (newCount == 62) {
            extraBits = 9;
         } else {
            extraBits = 8;
         }
      } else {
         extraBits = 18;
      }

      ++newCount;
      EncodingState state = new EncodingState(token, newMode, newCount, newBits + extraBits);
      // At 2078 bytes the run is closed at once, with index + 1 as the end just past the added
      // byte.
      return newCount == 2078 ? state.closeRun(index + 1) : state;
   }

    public final EncodingState closeRun(int index) {
      int runLength = this.count;
      if (runLength == 0) {
         return this;
      } else {
         // The run covers the count bytes ending before index; for example, index 10 and count 4
         // give start 6.
         BitToken token = new LiteralRun(this.node, index - runLength, runLength);
         return new EncodingState(token, this.mode, 0, this.bits);
      }
   }

    public final EncodingState withLatch(int targetMode, int value) {
      int newBits = this.bits;
      BitToken token = this.node;
      int currentMode = this.mode;
      if (targetMode != currentMode) {
         int latch = EncoderTables.LATCH_CODES[currentMode][targetMode];
         int latchBits = latch >> 16;
         token = new ValueToken(token, latch & '\uffff', latchBits);
         newBits += latchBits;
      }

      int valueBits;
      if (targetMode == 2) {
         valueBits = 4;
      } else {
         valueBits = 5;
      }

      token = new ValueToken(token, value, valueBits);
      return new EncodingState(token, targetMode, 0, newBits + valueBits);
   }

    /**
     * Writes a shift code sized by the current mode (4 bits in mode 2, else 5), then a 5-bit
     * value, and keeps the current mode.
     */
    public final EncodingState withLatchPair(int targetMode, int value) {
      int currentMode = this.mode;
      int shiftBits;
      if (currentMode == 2) {
         shiftBits = 4;
      } else {
         shiftBits = 5;
      }

      int shiftCode = EncoderTables.SHIFT_CODES[currentMode][targetMode];
      ValueToken token = new ValueToken(this.node, shiftCode, shiftBits);
      token = new ValueToken(token, value, 5);
      return new EncodingState(token, currentMode, 0, this.bits + shiftBits + 5);
   }

    public final boolean isCheaperThan(EncodingState other) {
      // Adds the cost of latching into the other state's mode, plus 10 bits when the other has an
      // open run and this has none or a longer one; ties count as cheaper.
      int cost = this.bits + (EncoderTables.LATCH_CODES[this.mode][other.mode] >> 16);
      if (other.count > 0) {
         int runLength = this.count;
         if (runLength == 0 || runLength > other.count) {
            cost += 10;
         }
      }

      return cost <= other.bits;
   }

    @Override
    public final String toString() {
      return String.format("%s bits=%d bytes=%d", EncoderTables.MODE_NAMES[this.mode], this.bits, this.count);
   }
}
