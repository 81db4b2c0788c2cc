package com.garsavel.kpos.ui;

/**
 * 提交谈判价
 */
public final class UpdateOrderBargainAction extends android.support.v4.media.a_2 {
    public final UpdateOrderBargainActivity activity;

    public UpdateOrderBargainAction(UpdateOrderBargainActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is checked here; everything happens in submitNegotiatedAmt.
     */
    @Override
    public final void b() {
        activity.submitNegotiatedAmt();
    }
}
