package com.garsavel.kpos.ui;

import android.widget.EditText;

public final class VipIntegralDumpListener extends android.support.v4.media.a_2 {
    public final VipIntegralDumpActivity activity;

    public VipIntegralDumpListener(VipIntegralDumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void g(EditText v) {
        activity.ibvInput.refresh();
    }

    @Override
    public final void b() {
        int i = VipIntegralDumpActivity.DEFAULT_CODE10;
        // Completing the input runs the dump preview.
        activity.previewDump();
    }

}
