package com.garsavel.kpos.utils;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Reading and placing the cursor in input fields.
 */
public final class EditTextUtils {

    /**
     * The field's text without surrounding blanks, "" for an empty field.
     */
    public static String getTrimmedText(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(getTrimmedText(editText));
    }

    public static void focusAndSelectAll(EditText editText) {
        ViewStyleUtils.focusAndSelectAll(editText);
    }

    public static void moveCursorToEnd(EditText editText) {
        ViewStyleUtils.moveCursorToEnd(editText);
    }
}
