/*
 * Deferred task that selects all text in one field of the VIP register screen, so typing replaces
 * the old value. Mode 0 targets the category field, and every other mode targets the phone field.
 */
package com.garsavel.kpos.ui;

public final class VipRegisterSelectTask implements Runnable {
    public final int mode;

    public final VipRegisterActivity outer;

    public VipRegisterSelectTask(VipRegisterActivity vipRegisterActivity, int i) {
        this.mode = i;
        this.outer = vipRegisterActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        VipRegisterActivity vipRegisterActivity = this.outer;
        switch (i) {
            case 0:
                vipRegisterActivity.etVipCategory.selectAll();
                return;
            default:
                vipRegisterActivity.etVipPhone.selectAll();
                return;
        }
    }
}
