/*
 * Receives keypad input: key values, submit, backspace, clearing, and EditText focus or blur.
 */
package app.text;

import android.widget.EditText;

public interface KeypadCallback {
    void onKeyPress(int value);

    void onSubmit();

    void onBackspace();

    void clearInput();

    void onEditFocus(EditText editText);

    void onEditBlur(EditText editText);
}
