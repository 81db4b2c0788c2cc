package com.garsavel.kpos.ui;

import android.widget.EditText;

public final class UpdateShopAssistantListener extends android.support.v4.media.a_2 {
    public final UpdateShopAssistantActivity activity;

    @Override
    public void b() {
        // Forwards to confirmOrFilter.
        activity.confirmOrFilter();
    }

    public UpdateShopAssistantListener(UpdateShopAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g(EditText view) {
        // Clears ibvInput's text for the given field.
        activity.ibvInput.clearInput();
    }
}
