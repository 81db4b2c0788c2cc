/*
 * Keypad callbacks for the shortcut-key screen. clearInput syncs the template icon with keyboard
 * visibility and, through a posted DelayedActionRunnable2 mode 6, re-reads the keyboard's screen
 * bounds; backspace sets edit mode to "1".
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class ShortcutKeyListener extends KeypadAdapter {
    public final ShortcutKeySaveActivity outer;

    public ShortcutKeyListener(ShortcutKeySaveActivity shortcutKeySaveActivity) {
        this.outer = shortcutKeySaveActivity;
    }

    @Override
    public final void clearInput() {
        this.outer.ivTemplate.setSelected(this.outer.hkvKeyboard.isKeyboardShowing());
        this.outer.llKeyboard.post(new DelayedActionRunnable2(this.outer, 6));
    }

    @Override
    public final void onBackspace() {
        this.outer.setEditMode("1");
    }
}
