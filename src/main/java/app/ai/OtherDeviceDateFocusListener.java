/*
 * Focus listener for two screens, picked by the type code. Code 0 asks OtherDeviceFragment to show
 * its keyboard for the field when that field gains focus. Any other code forwards the view and
 * focus flag to DateChooseActivity's day handler.
 */
package app.ai;

import android.view.View;
import android.widget.EditText;

import com.garsavel.kpos.fragment.OtherDeviceFragment;
import com.garsavel.kpos.ui.DateChooseActivity;

public final class OtherDeviceDateFocusListener implements View.OnFocusChangeListener {

    public final int type;
    public final Object target;

    public OtherDeviceDateFocusListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.type) {
            case 0:
                OtherDeviceFragment otherDeviceFragment = (OtherDeviceFragment) target;
                otherDeviceFragment.getClass();
                if (hasFocus) {
                    // For code 0, the view must be an EditText because it is cast without a check;
                    // losing focus does nothing.
                    otherDeviceFragment.showKeyboardForEditText((EditText) v);
                    return;
                }
                return;
            default:
                DateChooseActivity.onDayFocusChanged((DateChooseActivity) target, v, hasFocus);
                return;
        }
    }
}
