/*
 * Checks and styles one date field of a start/end range form as it gains or loses focus. When the
 * field gains focus and the other field already holds a valid date within lowerBound to
 * upperBound, it records pendingState as the activity's selectedField, refreshes the wheel range
 * and selects the field's text. When the field loses focus, it checks the text and shows one of
 * two error tips, or hides the tip and normalizes the text. Bounds are compared through their
 * DateEntity.toString() form.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.welterex.common.commonutils.DateUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

public final class DateDurationFocusListener implements View.OnFocusChangeListener {
    public final DateDurationChooseActivity activity;
    public final int dateType;
    public final EditText dateInput;
    public final TextView tipView;
    public final int pendingState;

    public DateDurationFocusListener(DateDurationChooseActivity activity, int dateType, EditText dateInput,
                                     TextView tipView, int pendingState) {
        this.activity = activity;
        this.dateType = dateType;
        this.dateInput = dateInput;
        this.tipView = tipView;
        this.pendingState = pendingState;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        DateDurationChooseActivity activity = this.activity;
        int dateType = this.dateType;
        // dateType 1 picks the start-date tip. Any other value picks the end-date tip.
        String tip = AppUtils.getStringRes(dateType == 1 ? R.string.tip_enter_start_date : R.string.tip_enter_end_date);
        if (hasFocus) {
            final EditText dateInput = this.dateInput;
            // While an error tip is visible the field keeps its current style, so the focus style
            // does not replace the error state.
            if (tipView.getVisibility() != View.VISIBLE) {
                activity.setFieldStyle(v, hasFocus, tip);
            }
            // The wheel is retargeted only if the opposite field holds a valid date inside lowerBound
            // to upperBound. The range check is skipped when either bound is null.
            EditText relatedInput = dateType == 1 ? activity.etEndDate : activity.etStartDate;
            String relatedDate = relatedInput.getText().toString();
            if (!DateDurationChooseActivity.isValidDate(relatedDate)) {
                return;
            }
            DateEntity startDate = activity.lowerBound;
            if (startDate != null && activity.upperBound != null && !DateUtils.isDateInRange(relatedDate, startDate.toString(), activity.upperBound.toString())) {
                return;
            }
            activity.selectedField = pendingState;
            activity.updateWheelRange();
            // The select-all runs 5 ms later through the field's message queue instead of inline
            // in the focus callback.
            dateInput.postDelayed(new FocusSelectAllRunnable(dateInput, 0), 5L);
            return;
        }
        activity.setFieldStyle(v, hasFocus, tip);
        // The text is trimmed before it is checked, so surrounding spaces do not make a date
        // invalid.
        String trim = dateInput.getText().toString().trim();
        // An unparseable entry gets the general date-input tip, error styling, and an
        // ActionRunnable with argument 15 posted after 5 ms.
        if (!DateDurationChooseActivity.isValidDate(trim)) {
            tipView.setText(AppUtils.getStringRes(R.string.tip_date_input));
            tipView.setVisibility(View.VISIBLE);
            activity.setError(dateInput, true);
            dateInput.postDelayed(new ActionRunnable(dateInput, 15), 5);
            return;
        }
        DateEntity startDate = activity.lowerBound;
        // A missing bound skips the range check, so any valid date passes when either lowerBound
        // or upperBound is null.
        if (startDate == null || activity.upperBound == null || DateUtils.isDateInRange(trim, startDate.toString(), activity.upperBound.toString())) {
            tipView.setVisibility(View.INVISIBLE);
            // Only an eight-character entry is rewritten through formatDateString. Entries of
            // other lengths are left as typed.
            if (trim.length() == 8) {
                dateInput.setText(DateDurationChooseActivity.formatDateString(trim));
                return;
            }
            return;
        }
        // A valid date outside the bounds gets a different tip from an unparseable one, with the
        // same error styling and delayed runnable.
        tipView.setText(AppUtils.getStringRes(R.string.tip_date_input_legal));
        tipView.setVisibility(View.VISIBLE);
        activity.setError(dateInput, true);
        dateInput.postDelayed(new ActionRunnable(dateInput, 15), 5);
    }

}
