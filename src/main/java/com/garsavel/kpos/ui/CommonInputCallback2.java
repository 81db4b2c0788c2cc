package com.garsavel.kpos.ui;

import app.ai2.TaskDispatcher;
import app.text.TextCallback;
import loader.ImageLoader;

public final class CommonInputCallback2 implements app.text.TextCallback {
    public final CommonInputContentActivity activity;

    public CommonInputCallback2(CommonInputContentActivity activity) {
        this.activity = activity;
    }

    /**
     * The read text goes to the search callback on the UI thread, whichever thread delivers it.
     */
    @Override
    public final void onText(String s) {
        activity.runOnUiThread(new TaskDispatcher(8, activity, s));
    }

    /**
     * Only t1 is converted into the error text.
     */
    @Override
    public final void onTextPair(String t1, String t2) {
        activity.tvError.setText(ImageLoader.toErrorText(t1));
    }
}
