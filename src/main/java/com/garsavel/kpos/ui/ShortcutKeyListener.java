package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

public final class ShortcutKeyListener extends a_2 {
    public final ShortcutKeySaveActivity outer;

    public ShortcutKeyListener(ShortcutKeySaveActivity shortcutKeySaveActivity) {
        this.outer = shortcutKeySaveActivity;
    }

    @Override
    public final void a() {
        this.outer.ivTemplate.setSelected(this.outer.hkvKeyboard.isKeyboardShowing());
        // Posted to the keyboard view so its screen position is read on a later pass, not during
        // the visibility change.
        this.outer.llKeyboard.post(new DelayedActionRunnable2(this.outer, 6));
    }

    @Override
    public final void b() {
        this.outer.setEditMode("1");
    }
}
