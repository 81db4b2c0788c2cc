/*
 * Forwards every click that passes ButterKnife's debounce to the held
 * ShortcutKeyTemplateActivity's onViewClicked, which uses the view id to choose between going back
 * and deleting.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShortcutKeyTemplateActivity_ViewBinding$a extends DebouncingOnClickListener {

    public final ShortcutKeyTemplateActivity activity;

    public ShortcutKeyTemplateActivity_ViewBinding$a(ShortcutKeyTemplateActivity shortcutKeyTemplateActivity) {
        this.activity = shortcutKeyTemplateActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
