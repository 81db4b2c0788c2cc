/*
 * A switch chooses the ticket template kind. Checked shows the edit view and sets the kind to "2".
 * Unchecked hides it, calls switchEditState("2"), and sets the kind to "1". Then the print name is
 * reloaded.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.CompoundButton;

public final class TicketTemplateSaveCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TicketTemplateSaveActivity activity;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.tvEdit.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        
        final String switchState;
        
        if (isChecked) {
            switchState = "2";
        }
        else {
            // This call runs while templateKind still holds its previous value.
            activity.switchEditState("2");
            switchState = "1";
        }
        
        // templateKind is assigned before loadPrintName runs.
        activity.templateKind = switchState;
        activity.loadPrintName();
    }

    public TicketTemplateSaveCheckListener(TicketTemplateSaveActivity activity) {
        this.activity = activity;
    }
}
