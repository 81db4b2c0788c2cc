/*
 * When the inventory amount input becomes empty, clears the activity's strInput buffer too;
 * non-empty changes leave the buffer untouched.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class InventoryOperateTextListener extends ThousandsInputAdapter {
    public final InventoryOperateV2Activity activity;

    @Override
    public void onAmountChanged(ThousandsEditText view, String input) {
        if (TextUtils.isEmpty(input)) {
            // setLength(0) empties the same StringBuilder in place.
            activity.strInput.setLength(0);
        }
    }

    public InventoryOperateTextListener(InventoryOperateV2Activity activity) {
        this.activity = activity;
    }
}
