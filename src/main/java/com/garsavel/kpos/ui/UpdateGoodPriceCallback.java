package com.garsavel.kpos.ui;

public final class UpdateGoodPriceCallback extends android.support.v4.media.a_2 {
    public final UpdateGoodPriceActivity activity;

    @Override
    public final void b() {
        int i = UpdateGoodPriceActivity.DEFAULT_VALUE;
        // Submits the price held by the activity.
        activity.submitPrice();
    }

    public UpdateGoodPriceCallback(UpdateGoodPriceActivity activity) {
        super();
        this.activity = activity;
    }
}
