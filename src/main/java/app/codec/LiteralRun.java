/*
 * Token that writes a stored slice of the input bytes as a literal run, with shift-marker headers
 * that carry the run length.
 */
package app.codec;

import com.google.zxing.common.BitArray;

public final class LiteralRun extends BitToken {
   public final short byteStart;
   public final short byteCount;

   public LiteralRun(BitToken previous, int start, int count) {
      super(previous);
      this.byteStart = (short) start;
      this.byteCount = (short) count;
   }

   @Override
   public final void write(BitArray buffer, byte[] text) {
      for (int i = 0; i < this.byteCount; ++i) {
         int count = this.byteCount;
         // A shift marker with the run length precedes the first byte, and again byte 31 of a run up to 62 bytes
         if (i == 0 || i == 31 && count <= 62) {
            buffer.appendBits(31, 5);
            if (count > 62) {
               // Runs over 62 bytes get a single header whose 16-bit field holds count - 31, so
               // 100 bytes write 69.
               buffer.appendBits(count - 31, 16);
            } else if (i == 0) {
               // For a 40-byte run the headers carry 31 before byte 0 and 9 before byte 31.
               buffer.appendBits(Math.min(count, 31), 5);
            } else {
               buffer.appendBits(count - 31, 5);
            }
         }

         buffer.appendBits(text[this.byteStart + i], 8);
      }

   }

   @Override
   public final String toString() {
      return "<" + this.byteStart + "::" + (this.byteStart + this.byteCount - 1) + ">";
   }
}
