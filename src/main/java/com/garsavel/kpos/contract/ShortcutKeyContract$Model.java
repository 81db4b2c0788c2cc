/*
 * Declares calls for shortcut-key templates and their keys. Templates can be fetched, updated or
 * deleted, and keys within a template can be saved, fetched, queried or deleted by template
 * number.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface ShortcutKeyContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.ShortcutKeyTemplateBean> getShortcutKeyTemplate(String token);

    rx.Observable<com.garsavel.kpos.bean.ShortcutKeyTemplateDeleteBean> deleteShortcutKeyTemplate(String token);

    rx.Observable<com.garsavel.kpos.bean.BaseBean> saveShortcutKey(String token, String templateNo);

    rx.Observable<com.garsavel.kpos.bean.BaseBean> updateShortcutKeyTemplate(String token, String exName, String isPublic);

    /**
     * Unlike the other calls here, this one takes no token; operate and nos are passed as plain
     * strings.
     */
    rx.Observable<com.garsavel.kpos.bean.BaseBean> deleteShortcutKey(String operate, String nos);

    rx.Observable<com.garsavel.kpos.bean.ShortcutKeyBean> getShortcutKey(String token, String templateNo);

    rx.Observable<com.garsavel.kpos.bean.ShortcutKeyBean> queryShortcutKeys(String token, String templateNo);
}
