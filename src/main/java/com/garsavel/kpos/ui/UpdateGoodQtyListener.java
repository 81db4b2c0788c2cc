package com.garsavel.kpos.ui;

public final class UpdateGoodQtyListener extends android.support.v4.media.a_2 {

    public UpdateGoodQtyListener(UpdateGoodQtyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b() {
        // Submits the quantity with no checks here.
        activity.submitQty();
    }

    public final UpdateGoodQtyActivity activity;
}
