package com.garsavel.kpos.ui;

public final class TicketTemplateCallback extends android.support.v4.media.a_2 {
    public final TicketTemplateSaveActivity activity;

    @Override
    public final void a() {
        // The icon's selected state follows keyboard visibility. The follow-up task runs later on
        // the keyboard container's queue, not inline.
        activity.ivTemplate.setSelected(activity.hkvKeyboard.isKeyboardVisible());
        activity.llKeyboard.post(new com.symetor.core.date.c_2(activity, 29));
    }

    @Override
    public final void b() {
        int mode = TicketTemplateSaveActivity.initialMode;
        // Switches the template to edit state "1".
        activity.switchEditState("1");
    }

    public TicketTemplateCallback(TicketTemplateSaveActivity activity01) {
        activity = activity01;
    }
}
