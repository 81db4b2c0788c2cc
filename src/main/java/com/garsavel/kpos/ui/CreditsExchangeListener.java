/*
 * Routes the keypad's onBackspace event on CreditsExchangeActivity to submitExchange, so that key
 * submits the credits exchange.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class CreditsExchangeListener extends KeypadAdapter {
    public final CreditsExchangeActivity activity;

    public CreditsExchangeListener(CreditsExchangeActivity creditsExchangeActivity) {
        this.activity = creditsExchangeActivity;
    }

    @Override
    public final void onBackspace() {
        this.activity.submitExchange();
    }
}
