package strings;

/**
 * Joins texts.
 */
public final class AiErrorCodes {

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
