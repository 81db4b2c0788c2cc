package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

import com.garsavel.kpos.view.ThousandsEditText;

public final class StoreHousesTextListener extends a_2 {

    public final StoreHousesActivity activity;

    public StoreHousesTextListener(StoreHousesActivity activity) {
        this.activity = activity;
    }

    /**
     * Every text change reloads the list; the typed text itself is not read here.
     */
    @Override
    public final void d(ThousandsEditText inputView, String text) {
        this.activity.loadStoreHouses();
    }

}
