/*
 * Selects all text in one field of the member register screen: type 0 picks the ID card field, and
 * any other value picks the category field.
 */
package com.garsavel.kpos.ui;

public final class VipRegisterSelectAllRunnable2 implements Runnable {
    public final int type;
    public final VipRegisterActivity activity;

    public VipRegisterSelectAllRunnable2(VipRegisterActivity vipRegisterActivity, int i) {
        this.type = i;
        this.activity = vipRegisterActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        VipRegisterActivity vipRegisterActivity = this.activity;
        switch (i) {
            case 0:
                vipRegisterActivity.etVipIdCard.selectAll();
                return;
            default:
                vipRegisterActivity.etVipCategory.selectAll();
                return;
        }
    }
}
