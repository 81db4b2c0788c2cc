/*
 * Keypad adapter for TicketFragment. For each edit field it is given, it installs a type-0
 * FocusChangeDispatcher pointing back to this helper.
 */
package app.ai;

import android.widget.EditText;

import com.garsavel.kpos.fragment.TicketFragment;
import app.text.KeypadAdapter;

public final class TicketEditFocusHelper extends KeypadAdapter {

    public final TicketFragment fragment;

    public TicketEditFocusHelper(TicketFragment fragment) {
        this.fragment = fragment;
    }

    // Saves the ticket config whenever the given field gains focus
    @Override
    public final void onEditFocus(EditText editText) {
        // This replaces any focus listener the field already had.
        editText.setOnFocusChangeListener(new FocusChangeDispatcher(this, 0));
    }
}
