package com.garsavel.kpos.ui;

public final class VipChargeClickAction extends android.support.v4.media.a_2 {
    public final SettlementPayCallback2 state;

    public VipChargeClickAction(SettlementPayCallback2 state) {
        this.state = state;
    }

    @Override
    public final void k() {
        // Launches the charge screen from the wrapped callback's activity, using that callback's
        // operator and remark.
        SettlementPayCallback2 state = this.state;
        VipChargeActivity.launch(state.activity.activity, state.operator, state.remark, state.operator, "3", "");
    }

}
