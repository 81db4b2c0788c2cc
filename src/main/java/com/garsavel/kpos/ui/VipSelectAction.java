package com.garsavel.kpos.ui;

public final class VipSelectAction extends android.support.v4.media.a_2 {
    public final VipSelectActivity vipSelectActivity;

    @Override
    public void b() {
        // The search always starts with the argument "0".
        this.vipSelectActivity.searchVip("0");
    }

    public VipSelectAction(VipSelectActivity activity) {
        super();
        this.vipSelectActivity = activity;
    }

    @Override
    public void a() {
        // The keyboard icon's selected state follows whether the search keyboard is showing.
        this.vipSelectActivity.ivKeyboard.setSelected(this.vipSelectActivity.hkvKeyboardSearch.isShowing());
    }
}
