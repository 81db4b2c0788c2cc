package com.garsavel.kpos.ui;

import android.view.View;

import app.utils.DebouncingClickListener;

/**
 * Forwards each debounced click to onViewClicked, where the view id decides between back and
 * delete.
 */
public final class ShortcutKeyTemplateActivity_ViewBinding$b extends DebouncingClickListener {

    public final ShortcutKeyTemplateActivity activity;

    public ShortcutKeyTemplateActivity_ViewBinding$b(ShortcutKeyTemplateActivity shortcutKeyTemplateActivity) {
        this.activity = shortcutKeyTemplateActivity;
    }

    @Override
    public final void onDebouncingClick(View view) {
        this.activity.onViewClicked(view);
    }
}
