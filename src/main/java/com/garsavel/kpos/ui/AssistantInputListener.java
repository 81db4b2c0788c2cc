package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

import com.garsavel.kpos.view.ThousandsEditText;

public final class AssistantInputListener extends a_2 {
    public final UpdateShopAssistantActivity activity;

    public AssistantInputListener(UpdateShopAssistantActivity updateShopAssistantActivity) {
        this.activity = updateShopAssistantActivity;
    }

    @Override // android.support.v4.media.a_2
    public final void d(ThousandsEditText thousandsEditText, String str) {
        this.activity.tvError.setText("");
    }
}
