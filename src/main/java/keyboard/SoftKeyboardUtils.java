package keyboard;

import android.graphics.Outline;
import android.widget.EditText;

/**
 * Small view helpers: fields that take input only from the app's own keyboards, and an empty
 * outline.
 */
public final class SoftKeyboardUtils {

    /**
     * The field keeps focus and cursor but no longer opens the system soft keyboard.
     */
    public static void disableShowSoftInput(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    public static void disableSoftInput(EditText editText) {
        disableShowSoftInput(editText);
    }

    public static void prepareEditText(EditText editText) {
        disableShowSoftInput(editText);
    }

    /**
     * An outline that casts no shadow.
     */
    public static void clearOutline(Outline outline) {
        outline.setAlpha(0.0f);
    }
}
