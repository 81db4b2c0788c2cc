package com.garsavel.kpos.ui;

public final class CreditsExchangeListener extends android.support.v4.media.a_2 {
    public final CreditsExchangeActivity activity;

    public CreditsExchangeListener(CreditsExchangeActivity creditsExchangeActivity) {
        this.activity = creditsExchangeActivity;
    }

    @Override
    public final void b() {
        int i = CreditsExchangeActivity.DEFAULT_VALUE;
        // Delegates straight to submitExchange with no checks of its own.
        this.activity.submitExchange();
    }
}
