/*
 * Two string builders: one joins two strings, the other starts a StringBuilder from three.
 */
package app.log.layout;

public final class StringUtils {

    public static String concat(String parentId, String id) {
        return new StringBuilder(parentId).append(id).toString();
    }

    /**
     * The builder is returned unfinished so callers can keep appending.
     */
    public static StringBuilder startBuilder(String openDisplayName, String displayName, String closeDisplayName) {
        return new StringBuilder(openDisplayName)
                .append(displayName)
                .append(closeDisplayName);
    }

}
