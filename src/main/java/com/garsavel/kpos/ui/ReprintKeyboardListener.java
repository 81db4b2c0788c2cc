/*
 * Keypad callbacks for the reprint screen. clearInput syncs the keyboard icon and swaps the
 * loading view, search hint and content by keyboard state. onKeyPress labels each confirm key as
 * search, and onBackspace submits the search.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import app.text.KeypadAdapter;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import app.log.layout.MiscUtils;

public final class ReprintKeyboardListener extends KeypadAdapter {
    public final ReprintActivity activity;

    public ReprintKeyboardListener(ReprintActivity reprintActivity) {
        this.activity = reprintActivity;
    }

    @Override
    public final void clearInput() {
        ReprintActivity reprintActivity = this.activity;
        // The icon's selected state mirrors whether the keyboard is showing.
        reprintActivity.keyboardStatusIcon.setSelected(reprintActivity.keyboard.isKeyboardShowing());
        // With the keyboard hidden, visible content keeps the search hint shown and the loading
        // view hidden. Hidden content shows the loading view instead. With the keyboard showing,
        // both the loading view and the content are hidden.
        if (!reprintActivity.keyboard.isKeyboardShowing()) {
            if (reprintActivity.contentLayout.getVisibility() == View.VISIBLE) {
                reprintActivity.loadingView.setVisibility(View.GONE);
                reprintActivity.searchNotifyText.setVisibility(View.VISIBLE);
            } else {
                reprintActivity.loadingView.setVisibility(View.VISIBLE);
                reprintActivity.searchNotifyText.setVisibility(View.GONE);
            }
        } else {
            reprintActivity.loadingView.setVisibility(View.GONE);
            reprintActivity.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onKeyPress(int value) {
        ReprintActivity reprintActivity = this.activity;
        // The numeric confirm key gets an "Enter" line above the search label only when
        // isLFlagZeroOrTwo holds. That text is built by appendFormattedInt onto a builder that
        // already holds "Enter\n". The letter and symbol keys always show the plain search label.
        reprintActivity.keyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendFormattedInt(R.string.label_search, new StringBuilder("Enter\n")) : AppUtils.getStringRes(R.string.label_search));
        reprintActivity.keyboard.setLetterConfirmStr(AppUtils.getStringRes(R.string.label_search));
        reprintActivity.keyboard.setSymbolConfirmStr(AppUtils.getStringRes(R.string.label_search));
    }

    @Override
    public final void onBackspace() {
        this.activity.submitSearch();
    }
}
