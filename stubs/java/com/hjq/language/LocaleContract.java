/* Stand-in for MultiLanguages' com.hjq.language.LocaleContract (com.hjq MultiLanguages is served by JitPack only). */
package com.hjq.language;

import java.util.Locale;

public final class LocaleContract {

    public static Locale getSimplifiedChineseLocale() {
        return Locale.SIMPLIFIED_CHINESE;
    }

    public static Locale getEnglishLocale() {
        return Locale.ENGLISH;
    }
}
