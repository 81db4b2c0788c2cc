/*
 * On each edit of the reprint search field, resets its text size, applies scaled sizing when it is
 * empty, keeps the cursor at the end and shows the delete icon only while text exists.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import app.text.SimpleTextWatcher;

import com.garsavel.kpos.utils.ViewStyleUtils;

public final class ReprintTextWatcher extends SimpleTextWatcher {
    public final ReprintActivity outer;

    public ReprintTextWatcher(ReprintActivity reprintActivity) {
        this.outer = reprintActivity;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.outer.searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.outer.textSize);
        // The pixel size above is applied on every change; the scaled helper runs only once the
        // field is empty, e.g. after the last character is deleted.
        if (TextUtils.isEmpty(charSequence)) {
            ViewStyleUtils.setScaledTextSize(this.outer.searchEdit, this.outer.textSize);
        }
        this.outer.searchEdit.setSelection(charSequence.length());
        this.outer.deleteIcon.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
