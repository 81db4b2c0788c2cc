package app.focus;

import android.view.View;
import android.widget.EditText;

/**
 * Makes a preset keyboard type into the field that gains focus. keyboard is the home screen's
 * keyboard (com.garsavel.kpos.v2.view.PresetKeyboardView, kind 0) or the old theme's
 * (com.garsavel.kpos.view.PresetKeyboardView, kind 1).
 */
public final class PresetFocusListener implements View.OnFocusChangeListener {
    public final Object keyboard;
    public final EditText editText;
    public final int kind;

    public PresetFocusListener(Object keyboard, EditText editText, int kind) {
        this.keyboard = keyboard;
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        if (kind == 0) {
            ((com.garsavel.kpos.v2.view.PresetKeyboardView) keyboard).currentEditText = editText;
        } else {
            ((com.garsavel.kpos.view.PresetKeyboardView) keyboard).currentEditText = editText;
        }
    }
}
