package app.util;

/**
 * Two-dimensional grid of byte values. In the arguments below, x is the column position
 * and y is the row position.
 */
public final class ByteGrid {

    public final int width;
    public final int height;
    public final byte[][] bits;

    /**
     * Creates a {@code ByteGrid} with all values set to 0.
     *
     * @param width  grid width
     * @param height grid height
     */
    public ByteGrid(int width, int height) {
        // Storage is row-major, so (x, y) is stored at [y][x]. An index out of range throws
        // ArrayIndexOutOfBoundsException.
        bits = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) {
        return bits[y][x];
    }

    /**
     * Sets the value at the given position.
     *
     * @param x The horizontal component (i.e. which column)
     * @param y The vertical component (i.e. which row)
     */
    public void set(int x, int y, int bit) {
        // Only the low 8 bits are kept. For example, 257 stores 1 and 255 stores -1.
        bits[y][x] = (byte) bit;
    }

    /**
     * Sets the value at the given position to 1 if {@code bit} is true, else to 0.
     *
     * @param x The horizontal component (i.e. which column)
     * @param y The vertical component (i.e. which row)
     */
    public void setBoolean(int x, int y, boolean bit) {
        bits[y][x] = (byte) (bit ? 1 : 0);
    }

    @Override
    public String toString() {
        // Two chars per cell plus 2. Newlines overflow this and the builder grows.
        StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (byte[] row : bits) {
            for (int x = 0; x < width; x++) {
                byte color = row[x];
                // Values other than 0 and 1 print as two spaces. For example, 2 looks blank.
                result.append(color == 0 ? " 0" : color == 1 ? " 1" : "  ");
            }
            result.append('\n');
        }
        return result.toString();
    }
}
