/*
 * Reacts to each edit of the search box by toggling the clear icon and, in search mode, posting a
 * delayed handler message.
 */
package com.garsavel.kpos.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import api.AppConfig;
import app.text.SimpleTextWatcher;

/**
 * Watcher for the search box of {@link MainRightFragment}.
 */
public final class SearchTextWatcher extends SimpleTextWatcher {
    public final MainRightFragment fragment;

    public SearchTextWatcher(MainRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        this.fragment.searchClearIv.setVisibility(text.length() > 0 ? 0 : 8);
        // Drops every pending message and callback, so only the last edit within 100 ms leaves its
        // message queued.
        this.fragment.handler.removeCallbacksAndMessages(null);
        if (this.fragment.isSearchMode()) {
            this.fragment.searchEdit.requestFocus();
            this.fragment.searchEdit.setSelection(this.fragment.searchEdit.getText().length());
            // A first character resets the item list and hides both page views; at that length no
            // message is sent.
            if (text.length() == 1) {
                this.fragment.itemAdapter.clear();
                this.fragment.itemPageView.setVisibility(View.GONE);
                this.fragment.searchPageView.setVisibility(View.GONE);
            }
            if (TextUtils.equals(AppConfig.menuMode, "1") && text.length() != 1) {
                this.fragment.handler.sendEmptyMessageDelayed(1000, 100);
            }
        }
    }
}
