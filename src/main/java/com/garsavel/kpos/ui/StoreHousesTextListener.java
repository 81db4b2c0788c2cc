/*
 * Reloads the store-house list each time the thousands-formatted amount field reports a change.
 * The changed text and the view passed in are not used.
 */
package com.garsavel.kpos.ui;

import app.text.ThousandsInputAdapter;

import com.garsavel.kpos.view.ThousandsEditText;

public final class StoreHousesTextListener extends ThousandsInputAdapter {

    public final StoreHousesActivity activity;

    public StoreHousesTextListener(StoreHousesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText inputView, String text) {
        this.activity.loadStoreHouses();
    }

}
