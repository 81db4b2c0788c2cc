package app.codec;

import com.google.zxing.aztec.encoder.HighLevelEncoder;

import java.lang.reflect.Field;

/**
 * zxing's Aztec mode tables (package-private in HighLevelEncoder): latch codes with their bit
 * length in the high 16 bits, shift codes, and the mode names.
 */
public final class EncoderTables {
    public static final int[][] LATCH_CODES = (int[][]) table("LATCH_TABLE");
    public static final int[][] SHIFT_CODES = (int[][]) table("SHIFT_TABLE");
    public static final String[] MODE_NAMES = (String[]) table("MODE_NAMES");

    private static Object table(String name) {
        try {
            Field field = HighLevelEncoder.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
