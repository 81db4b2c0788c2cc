package watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;

import app.text.SimpleTextWatcher;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.InputBoxView;

/**
 * Follows the text of an InputBoxView: the text size switches between the filled and the empty
 * size, the clear button and backgrounds are refreshed, and the operate listener hears the new
 * value.
 */
public final class InputTextWatcher extends SimpleTextWatcher {
    public final InputBoxView inputBoxView;

    public InputTextWatcher(InputBoxView inputBoxView) {
        this.inputBoxView = inputBoxView;
    }

    @Override // app.text.SimpleTextWatcher, android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        InputBoxView view = this.inputBoxView;
        view.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, !TextUtils.isEmpty(editable) ? view.filledTextSize : view.emptyTextSize);
        ViewStyleUtils.setScaledTextSize(view.editText, view.editText.getTextSize());
        view.refreshState();
        if (view.operateListener != null) {
            view.operateListener.onAmountChanged(view.editText, editable.toString());
        }
    }
}
