package util;

/**
 * Joins a log text and a number.
 */
public final class KeyConfig {

    public static String join(String text, int value) {
        return text + value;
    }
}
