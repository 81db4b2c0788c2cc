/*
 * Moves a card number read by the reader onto the UI thread and into the authorization screen. run
 * sends the reader another poll, then posts a MultiActionRunnable built with code 2, this object
 * and the text. fillCardAndSubmit fills the card box and confirms, but only in card mode.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.fragment.MultiActionRunnable;

public final class ShowInputRunnable implements Runnable {
    public final String text;
    public final AuthorizationActivity activity;

    @Override
    public final void run() {
        AuthorizationActivity ct = this.activity;
        // Polls the reader again before the number is handled.
        ct.cardSwipeHelper.sendPollCommand();
        ct.runOnUiThread(new MultiActionRunnable(2, this, this.text));
    }

    // Puts the read card number into the card box and confirms it in card mode
    public static void fillCardAndSubmit(ShowInputRunnable input, String cardNo) {
        AuthorizationActivity ct = input.activity;
        if (TextUtils.equals("1", ct.inputMode)) {
            ct.cardEdit.setText(cardNo);
            // Selects the whole number, so the next input replaces it.
            ct.cardEdit.setSelection(0, cardNo.length());
            ct.cardEdit.requestFocus();
            // Confirms only when the box ended up non-empty; in other modes the number is ignored.
            if (!TextUtils.isEmpty(ct.cardEdit.getText().toString())) {
                ct.okBt.performClick();
            }
        }
    }

    public ShowInputRunnable(AuthorizationActivity authorizationActivity, String text) {
        this.activity = authorizationActivity;
        this.text = text;
    }
}
