package com.garsavel.kpos.contract;

import app.base.BaseModel;

/**
 * Shortcut key and template operations. All parameters are positional Strings, so argument order
 * is the only guard.
 */
public interface ShortcutKeyContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.ShortcutKeyTemplateBean> getShortcutKeyTemplate(String str);

    rx.Observable<com.garsavel.kpos.bean.ShortcutKeyTemplateDeleteBean> deleteShortcutKeyTemplate(String str);

    rx.Observable<com.garsavel.kpos.bean.BaseBean> saveShortcutKey(String str, String str2);

    /**
     * Three same-typed String arguments, so a reordering compiles silently.
     */
    rx.Observable<com.garsavel.kpos.bean.BaseBean> updateShortcutKeyTemplate(String str, String str2, String str3);

    rx.Observable<com.garsavel.kpos.bean.BaseBean> deleteShortcutKey(String str, String str2);

    rx.Observable<com.garsavel.kpos.bean.ShortcutKeyBean> getShortcutKey(String str, String str2);

    /**
     * Returns the same ShortcutKeyBean as getShortcutKey.
     */
    rx.Observable<com.garsavel.kpos.bean.ShortcutKeyBean> queryShortcutKeys(String str, String str2);
}
