package app.enums;

/**
 * Checks and names for enum values kept as ints (see IntEnums).
 */
public final class IntEnumSupport {
    /** 0 stands for a null enum value, which a non-null parameter refuses. */
    public static void checkNotNull(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** The name of a TypeUsage value: SUPERTYPE or COMMON, and "null" for any other code. */
    public static String typeUsageName(int usage) {
        if (usage == 1) {
            return "SUPERTYPE";
        }
        return usage == 2 ? "COMMON" : "null";
    }
}
