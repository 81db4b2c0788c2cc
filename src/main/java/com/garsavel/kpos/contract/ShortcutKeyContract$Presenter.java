/*
 * Presenter base type that binds ShortcutKeyCallback to the shortcut-key Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.ShortcutKeyCallback;

import app.base.BasePresenter;

public abstract class ShortcutKeyContract$Presenter extends BasePresenter<ShortcutKeyCallback, ShortcutKeyContract$Model> {
}
