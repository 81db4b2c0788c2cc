/*
 * Routes a view's focus change to one of two owners picked by the type code. Code 0 treats the
 * target as a TicketEditFocusHelper and saves its fragment's ticket config when focus is gained.
 * Any other code hands the event to DateChooseActivity's year handler.
 */
package app.ai;

import android.view.View;

import com.garsavel.kpos.ui.DateChooseActivity;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

    public final int type;
    public final Object target;

    public FocusChangeDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.type) {
            case 0:
                TicketEditFocusHelper helper = (TicketEditFocusHelper) target;
                helper.getClass();
                // For code 0, losing focus does nothing.
                if (hasFocus) {
                    helper.fragment.saveTicketConfig();
                    return;
                }
                return;
            default:
                DateChooseActivity.onYearFocusChanged((DateChooseActivity) target, v, hasFocus);
                return;
        }
    }
}
