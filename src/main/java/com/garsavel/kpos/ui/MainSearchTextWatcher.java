/*
 * After each edit, shows MainActivity's deleteIv when the watched text has at least one character.
 * When the text is empty it sets deleteIv to GONE, so it takes no layout space.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;
import android.view.View;

import app.text.SimpleTextWatcher;

public final class MainSearchTextWatcher extends SimpleTextWatcher {
    public final MainActivity activity;

    public MainSearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (s.toString().length() > 0) {
            activity.deleteIv.setVisibility(View.VISIBLE);
        } else {
            activity.deleteIv.setVisibility(View.GONE);
        }
    }
}
