package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the title back area to the activity's shared click handler.
 */
public final class InvoiceRegistrationActivity_ViewBinding$TitleBackClickListener extends DebouncingOnClickListener{
    public final InvoiceRegistrationActivity activity;

    public InvoiceRegistrationActivity_ViewBinding$TitleBackClickListener(InvoiceRegistrationActivity activity){
        this.activity=activity;
    }

    @Override
    public final void doClick(View view){
        activity.onViewClicked(view);
    }
}
