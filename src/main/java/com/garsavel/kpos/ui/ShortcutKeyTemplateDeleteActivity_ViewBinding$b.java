/*
 * Same forwarding as its sibling listener: holds a ShortcutKeyTemplateDeleteActivity and calls its
 * onViewClicked for each debounced click, letting the view id pick back or delete.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShortcutKeyTemplateDeleteActivity_ViewBinding$b extends DebouncingOnClickListener {

    public final ShortcutKeyTemplateDeleteActivity activity;

    public ShortcutKeyTemplateDeleteActivity_ViewBinding$b(ShortcutKeyTemplateDeleteActivity shortcutKeyTemplateDeleteActivity) {
        this.activity = shortcutKeyTemplateDeleteActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
