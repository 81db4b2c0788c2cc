package com.garsavel.kpos.utils;

/**
 * String resources in the language the app is set to.
 */
public final class ResUtils {

    public static String getString(int strId) {
        return AppUtils.getStringRes(strId);
    }
}
