package app.text;

import android.widget.EditText;

/**
 * KeypadCallback whose methods do nothing, so a keyboard listener overrides only the events it
 * handles.
 */
public abstract class KeypadAdapter implements KeypadCallback {

    @Override
    public void onKeyPress(int value) {
    }

    @Override
    public void onSubmit() {
    }

    @Override
    public void onBackspace() {
    }

    @Override
    public void clearInput() {
    }

    @Override
    public void onEditFocus(EditText editText) {
    }

    @Override
    public void onEditBlur(EditText editText) {
    }
}
