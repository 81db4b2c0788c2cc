package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Sends clicks on the title back area to the activity's shared click handler.
 */
public final class TitleBackClickListener extends s3.b_2{
    public final InvoiceRegistrationActivity activity;

    public TitleBackClickListener(InvoiceRegistrationActivity activity){
        this.activity=activity;
    }

    @Override
    public final void a(View view){
        activity.onViewClicked(view);
    }
}
