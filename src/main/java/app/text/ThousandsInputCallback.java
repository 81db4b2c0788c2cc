/*
 * Reports an amount changed in a ThousandsEditText and asks for the input to be cleared.
 */
package app.text;

import com.garsavel.kpos.view.ThousandsEditText;

public interface ThousandsInputCallback {
    void onAmountChanged(ThousandsEditText view, String value);

    void clear();
}
