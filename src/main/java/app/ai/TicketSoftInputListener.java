/*
 * Mirrors the soft keyboard's visibility into TicketFragment's keyboardOpen flag.
 */
package app.ai;

import android.view.WindowManager;
import com.welterex.common.commonutils.SoftKeyboardWatcher;
import com.garsavel.kpos.fragment.TicketFragment;

public final class TicketSoftInputListener implements SoftKeyboardWatcher.SoftKeyboardListener {

    public final TicketFragment fragment;

    public TicketSoftInputListener(TicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onKeyboardShown() {
        this.fragment.keyboardOpen = true;
    }

    @Override
    public final void onKeyboardHidden() {
        TicketFragment self = this.fragment;
        // FLAG_ALT_FOCUSABLE_IM is added to the activity window on each hide, and nothing here
        // clears it.
        self.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        self.keyboardOpen = false;
        if (self.getActivity() != null) {
            // Calls the activity's onWindowFocusChanged(true) directly so its focus-regained work
            // runs again. This is skipped once the fragment has no activity.
            self.getActivity().onWindowFocusChanged(true);
        }
    }
}
