package common;

/**
 * Text helpers of the recognition middleware.
 */
public final class AiErrorCodes {

    private AiErrorCodes() {
    }

    /**
     * Joins the parts in order, e.g. ("123", "_", "apple") gives "123_apple".
     */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
