package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the system keyboard view to the activity's shared click handler.
 */
public final class InvoiceRegistrationActivity_ViewBinding$SystemKeyboardClickListener extends DebouncingOnClickListener{
    public final InvoiceRegistrationActivity activity;

    public InvoiceRegistrationActivity_ViewBinding$SystemKeyboardClickListener(InvoiceRegistrationActivity activity){
        this.activity=activity;
    }

    @Override
    public final void doClick(View view){
        activity.onViewClicked(view);
    }
}
