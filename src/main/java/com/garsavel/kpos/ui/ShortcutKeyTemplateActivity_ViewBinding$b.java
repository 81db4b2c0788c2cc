/*
 * A second debounced listener with the same behavior: it keeps a ShortcutKeyTemplateActivity
 * reference and passes each accepted click on to onViewClicked for dispatch by view id.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShortcutKeyTemplateActivity_ViewBinding$b extends DebouncingOnClickListener {

    public final ShortcutKeyTemplateActivity activity;

    public ShortcutKeyTemplateActivity_ViewBinding$b(ShortcutKeyTemplateActivity shortcutKeyTemplateActivity) {
        this.activity = shortcutKeyTemplateActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
