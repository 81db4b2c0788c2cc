package com.garsavel.kpos.ui;

import android.util.Log;

import app.text.TextCallback;

/**
 * The test screen's card reader callback: what a reader delivers is written to the log.
 */
public final class TestCardReadCallback implements TextCallback {

    @Override
    public final void onText(String value) {
        Log.d("tester", "--card---" + value);
    }

    @Override
    public final void onTextPair(String key, String value) {
        Log.d("tester", "--card---" + key + "---" + value);
    }
}
