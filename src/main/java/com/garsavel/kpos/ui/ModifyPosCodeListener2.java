package com.garsavel.kpos.ui;

import android.widget.EditText;

public final class ModifyPosCodeListener2 extends android.support.v4.media.a_2 {
    public final ModifyPosCodeActivity activity;

    public ModifyPosCodeListener2(ModifyPosCodeActivity modifyPosCodeActivity) {
        this.activity = modifyPosCodeActivity;
    }

    @Override
    public final void a() {
        this.activity.ivKeyboard.setSelected(this.activity.hkvKeyboard.isKeyboardShowing());
    }

    @Override
    public final void b() {
        this.activity.submitPosCode();
    }

    @Override
    public final void g(EditText editText) {
        this.activity.ibvInput.refresh();
    }
}
