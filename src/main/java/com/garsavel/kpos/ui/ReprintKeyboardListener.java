package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import app.log.layout.MiscUtils;

public final class ReprintKeyboardListener extends KeypadAdapter {
    public final ReprintActivity activity;

    public ReprintKeyboardListener(ReprintActivity reprintActivity) {
        this.activity = reprintActivity;
    }

    /**
     * The toggle follows the expanded state.
     */
    @Override
    public final void clearInput() {
        ReprintActivity reprintActivity = this.activity;
        reprintActivity.keyboardToggle.setSelected(reprintActivity.keyboardView.isExpanded());
        // When collapsed, a visible list shows the search tip. Otherwise the empty view is shown.
        // When expanded, both the list and the empty view are hidden.
        if (!reprintActivity.keyboardView.isExpanded()) {
            if (reprintActivity.listLayout.getVisibility() == 0) {
                reprintActivity.emptyView.setVisibility(8);
                reprintActivity.searchTipView.setVisibility(0);
            } else {
                reprintActivity.emptyView.setVisibility(0);
                reprintActivity.searchTipView.setVisibility(8);
            }
        } else {
            reprintActivity.emptyView.setVisibility(8);
            reprintActivity.listLayout.setVisibility(8);
        }
    }

    /**
     * All confirm keys read "search". The numeric key gets an "Enter" line above it when the flag
     * check passes.
     */
    @Override
    public final void onKeyPress(int i) {
        ReprintActivity reprintActivity = this.activity;
        reprintActivity.keyboardView.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendFormattedInt(R.string.label_search, new StringBuilder("Enter\n")) : AppUtils.getStringRes(R.string.label_search));
        reprintActivity.keyboardView.setLetterConfirmStr(AppUtils.getStringRes(R.string.label_search));
        reprintActivity.keyboardView.setSymbolConfirmStr(AppUtils.getStringRes(R.string.label_search));
    }

    @Override
    public final void onBackspace() {
        this.activity.submitSearch();
    }
}
