/*
 * Notify callback whose second button confirms payment through the settlement presenter with code
 * "200", the pay value fixed at construction and an empty third argument.
 */
package com.garsavel.kpos.ui;

public final class SettlementTask extends callback.NotifyCallback {
    public SettlementTask(SettlementActivity activity, String pay) {
        super(9);
        this.activity = activity;
        value = pay;
    }

    public final SettlementActivity activity;
    public final String value;

    @Override
    public final void onSecondButtonClick() {
        activity.presenter.confirmPayment("200", value, "");
    }
}
