package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

public final class ContributionClickListener extends b_2 {
    public final ContributionActivity activity;

    public ContributionClickListener(ContributionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        this.activity.onViewClicked(view);
    }
}
