/*
 * Watches a start or end date field on the duration chooser. On each change it clears that field's
 * error styling if the field was marked invalid, then marks it valid again. For the start field it
 * also moves focus to the end date once the input looks complete. The type passed in picks which
 * validity flag is read and set.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garsavel.kpos.R;

import app.text.SimpleTextWatcher;
import skin.support.content.res.SkinCompatResources;

public final class DateDurationTextWatcher extends SimpleTextWatcher {

    public DateDurationTextWatcher(DateDurationChooseActivity activity, int type, EditText editText) {
        this.activity = activity;
        this.type = type;
        this.editText = editText;
    }

    @Override
    public final void onTextChanged(CharSequence input, int start, int lengthBefore, int lengthAfter) {
        DateDurationChooseActivity activity = this.activity;
        // Type 1 reads startValid and any other type reads endValid; restyling happens only while
        // that flag is false.
        if (!(type == 1 ? activity.startValid : activity.endValid)) {
            EditText editText = this.editText;
            editText.setBackgroundResource(R.drawable.stroke_r12_main_standard);
            editText.setTextColor(SkinCompatResources.getColor(activity.context, R.color.txt_stress_text));
            editText.setHighlightColor(SkinCompatResources.getColor(activity.context, R.color.txt_placeholder30));
            // 1: start date field, 2: end date field
            int field;
            // The error label is chosen by comparing the watched field to the activity's two date
            // fields by identity; a field that is neither gets no label hidden.
            if (editText == activity.etStartDate) {
                field = 1;
            } else if (editText == activity.etEndDate) {
                field = 2;
            } else {
                field = 0;
            }
            if (field == 1) {
                activity.tvErrorStart.setVisibility(View.INVISIBLE);
            } else if (field == 2) {
                activity.tvErrorEnd.setVisibility(View.INVISIBLE);
            }
        }
        if (type == 1) {
            activity.startValid = true;
            // Focus jumps when the input is exactly eight characters, all digits, or exactly ten
            // characters of any kind.
            if ((input.length() == 8 && TextUtils.isDigitsOnly(input)) || (input.length() == 10)) {
                activity.etEndDate.requestFocus();
            }
        } else {
            activity.endValid = true;
        }
    }

    public final DateDurationChooseActivity activity;
    public final int type;
    public final EditText editText;
}
