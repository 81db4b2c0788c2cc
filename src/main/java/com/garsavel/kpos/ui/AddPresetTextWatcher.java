/*
 * Keeps the search field's cursor at the end of its text after each edit, and shows the clear icon
 * only while there is text and AppUtils.isLFlagZeroOrTwo() returns false.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import app.text.SimpleTextWatcher;
import com.garsavel.kpos.utils.AppUtils;

public final class AddPresetTextWatcher extends SimpleTextWatcher {
    public final AddPresetItemActivity activity;

    public AddPresetTextWatcher(AddPresetItemActivity addPresetItemActivity) {
        this.activity = addPresetItemActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int len = editable.length();
        AddPresetItemActivity addPresetItemActivity = this.activity;
        // Setting the selection to the text length puts the cursor after the last character, so
        // typing continues at the end.
        addPresetItemActivity.searchEt.setSelection(len);
        ImageView imageView = addPresetItemActivity.delIv;
        // The icon starts as GONE, so an empty field or a true flag leaves it hidden.
        int visibility = View.GONE;
        if (len > 0 && !AppUtils.isLFlagZeroOrTwo()) {
            visibility = View.VISIBLE;
        }
        imageView.setVisibility(visibility);
    }
}
