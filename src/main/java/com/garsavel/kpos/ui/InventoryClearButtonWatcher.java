/*
 * Shows the delete icon on InventoryOperateActivity while the watched field holds text and hides
 * it once the field is empty; only afterTextChanged does any work.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class InventoryClearButtonWatcher implements TextWatcher {
    public final InventoryOperateActivity activity;

    public InventoryClearButtonWatcher(InventoryOperateActivity inventoryOperateActivity) {
        this.activity = inventoryOperateActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE also frees the icon's space in the layout while the field is
        // empty.
        if (s.toString().length() > 0) {
            this.activity.deleteIv.setVisibility(View.VISIBLE);
        } else {
            this.activity.deleteIv.setVisibility(View.GONE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
