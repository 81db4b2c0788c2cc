package strings;

/**
 * Joins a text and a number.
 */
public final class StringConcat {

    public static String join(String text, int value) {
        return text + value;
    }
}
