package app.enums;

/**
 * Enum values kept as ints: 1 + the constant's ordinal, and 0 for null.
 */
public final class IntEnums {
    public static int ordinal(int value) {
        return value - 1;
    }
}
