package com.garsavel.kpos.view;

import android.text.TextUtils;

import format.AmountFormatter;

/**
 * Typing on the number panels of the old-theme line editor (UpdateItemActivity): digits and "."
 * extend the text, "back" removes its last character. When replace is set the first typed key
 * starts the text afresh (the panel shows the current value selected).
 */
final class KeyedInput {

    private KeyedInput() {
    }

    /** The text after key, cut back to the formatter's limits; null for keys that type nothing. */
    static String type(CharSequence current, String key, boolean replace, AmountFormatter formatter) {
        String text = replace || current == null ? "" : current.toString();
        if ("back".equalsIgnoreCase(key)) {
            return replace || text.isEmpty() ? "" : text.substring(0, text.length() - 1);
        }
        if (TextUtils.isEmpty(key) || !(key.equals(".") || TextUtils.isDigitsOnly(key))) {
            return null;
        }
        text = text + key;
        return formatter == null ? text : formatter.limit(text);
    }
}
