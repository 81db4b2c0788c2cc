/*
 * Keypad listener for saving ticket templates. clearInput mirrors keyboard visibility on the
 * template icon and posts the keyboard repositioning to the keyboard layout's queue, and backspace
 * sets edit state "1".
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class TicketTemplateCallback extends KeypadAdapter {
    public final TicketTemplateSaveActivity activity;

    @Override
    public final void clearInput() {
        activity.ivTemplate.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.llKeyboard.post(() -> TicketTemplateSaveActivity.updateKeyboardLocation(activity));
    }

    @Override
    public final void onBackspace() {
        activity.switchEditState("1");
    }

    public TicketTemplateCallback(TicketTemplateSaveActivity activity) {
        this.activity = activity;
    }
}
