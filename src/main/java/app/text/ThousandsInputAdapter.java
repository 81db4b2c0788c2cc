package app.text;

import com.garsavel.kpos.view.ThousandsEditText;

/**
 * ThousandsInputCallback whose methods do nothing, so an input box listener overrides only the
 * events it handles.
 */
public abstract class ThousandsInputAdapter implements ThousandsInputCallback {

    @Override
    public void onAmountChanged(ThousandsEditText view, String value) {
    }

    @Override
    public void clear() {
    }
}
