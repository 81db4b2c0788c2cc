package text;

import com.garsavel.kpos.utils.AppUtils;

/**
 * Texts built from string resources.
 */
public final class ResTextUtils {

    /**
     * Appends the string resource and then suffix to the caller's builder and returns its whole
     * content.
     */
    public static String appendStringResWithSuffix(int strId, StringBuilder builder, String suffix) {
        builder.append(AppUtils.getStringRes(strId));
        builder.append(suffix);
        return builder.toString();
    }
}
