/*
 * Limits an EditText to decimal input by handing every text change to AppUtils.filterDecimalInput
 * with the fixed arguments 3 and 5.
 */
package app.adapter;

import android.widget.EditText;

import com.garsavel.kpos.utils.AppUtils;

import app.text.SimpleTextWatcher;

public final class DecimalTextWatcher extends SimpleTextWatcher {
    public final EditText editText;

    public DecimalTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        AppUtils.filterDecimalInput(editText, s, 3, 5);
    }
}
