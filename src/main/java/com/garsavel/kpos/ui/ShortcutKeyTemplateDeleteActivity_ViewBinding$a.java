/*
 * Hands each click that survives ButterKnife's debounce to the stored
 * ShortcutKeyTemplateDeleteActivity's onViewClicked, where the view id selects closing the screen
 * or starting the delete flow.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShortcutKeyTemplateDeleteActivity_ViewBinding$a extends DebouncingOnClickListener {

    public final ShortcutKeyTemplateDeleteActivity activity;

    public ShortcutKeyTemplateDeleteActivity_ViewBinding$a(ShortcutKeyTemplateDeleteActivity shortcutKeyTemplateDeleteActivity) {
        this.activity = shortcutKeyTemplateDeleteActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
