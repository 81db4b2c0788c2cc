package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

public final class VipChargeClickAction extends AuthorizeListener {
    public final SettlementPayCallback2 state;

    public VipChargeClickAction(SettlementPayCallback2 state) {
        this.state = state;
    }

    @Override
    public final void onAuthorized() {
        // Launches the charge screen from the wrapped callback's activity, using that callback's
        // vipNo and vipClsNo.
        VipChargeActivity.launch(state.activity.activity, state.vipNo, state.vipClsNo, state.vipNo, "3", "");
    }

}
