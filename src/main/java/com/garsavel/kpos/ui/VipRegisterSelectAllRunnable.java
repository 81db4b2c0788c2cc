/*
 * Runnable that selects all text in one field of the member registration screen: mode 0 selects
 * the category field, and any other mode selects the memo field.
 */
package com.garsavel.kpos.ui;

public final class VipRegisterSelectAllRunnable implements Runnable {
    public VipRegisterSelectAllRunnable(VipRegisterActivity vipRegisterActivity, int mode) {
        this.mode = mode;
        this.activity = vipRegisterActivity;
    }

    public final int mode;

    public final VipRegisterActivity activity;

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                this.activity.etVipCategory.selectAll();
                return;
            }
            default: {
                this.activity.etMemo.selectAll();
                return;
            }
        }
    }
}
