package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;

public final class UnattendedBindWatcher extends android.support.v4.media.a_2 {

    public final UnattendedBindActivity activity;

    public UnattendedBindWatcher(UnattendedBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g(EditText editText) {
        // Both input boxes are refreshed. The eye icon shows only when the store key field is the
        // one passed in.
        activity.ibvStoreId.refreshState();
        activity.ibvStoreKey.refreshState();
        activity.ivEye.setVisibility(editText == activity.ibvStoreKey.getEditText() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void b() {
        activity.onConfirmKeyPressed();
    }

}
