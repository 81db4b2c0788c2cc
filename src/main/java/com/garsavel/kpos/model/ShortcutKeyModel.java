/*
 * Runs shortcut key and template requests. Each method forwards its strings unchanged, in declared
 * order, to one ApiClient service call and returns the mapped reply through CommonUtils.wrap.
 * Since callers pass the token into six of the seven methods, those requests act for whatever
 * session value the caller supplies.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.ShortcutKeyTemplateBean;
import com.garsavel.kpos.bean.ShortcutKeyTemplateDeleteBean;
import com.garsavel.kpos.contract.ShortcutKeyContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

/**
 * Shortcut key requests. Only deleteShortcutKey sends AppConfig.token. The other calls carry just
 * the token they are given and their own arguments.
 */
public class ShortcutKeyModel implements ShortcutKeyContract$Model {
    /**
     * Sends only the caller's token, with no template number, unlike queryShortcutKeys and
     * getShortcutKey.
     */
    @Override
    public final Observable<ShortcutKeyTemplateBean> getShortcutKeyTemplate(String token) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(22, client.service.getShortcutKeyTemplate(token)));
    }

    /**
     * Also takes just the token, so this request names no template number.
     */
    @Override
    public final Observable<ShortcutKeyTemplateDeleteBean> deleteShortcutKeyTemplate(String token) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(24, client.service.deleteShortcutKeyTemplate(token)));
    }

    /**
     * Takes the same arguments and returns the same type as getShortcutKey, but goes to
     * queryShortcutKeys, the service call ShopCartModel.getCartTemplate also uses.
     */
    @Override
    public final Observable<ShortcutKeyBean> queryShortcutKeys(String token, String templateNo) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(21, client.service.queryShortcutKeys(token, templateNo)));
    }

    /**
     * templateNo is sent as given after the caller's token; the reply is a bare BaseBean.
     */
    @Override
    public final Observable<BaseBean> saveShortcutKey(String token, String templateNo) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(20, client.service.saveShortcutKey(token, templateNo)));
    }

    /**
     * The one call in this class that adds the token, which is read when the method runs, ahead of
     * operate and nos.
     */
    @Override
    public final Observable<BaseBean> deleteShortcutKey(String operate, String nos) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(19, client.service.deleteShortcutKey(AppConfig.token, operate, nos)));
    }

    /**
     * Calls getShortcutKey rather than queryShortcutKeys; both take the token and then templateNo.
     */
    @Override
    public final Observable<ShortcutKeyBean> getShortcutKey(String token, String templateNo) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(23, client.service.getShortcutKey(token, templateNo)));
    }

    /**
     * exName and isPublic are Strings sent in that order; isPublic is not a boolean here, so the
     * caller supplies its text form.
     */
    @Override
    public final Observable<BaseBean> updateShortcutKeyTemplate(String token, String exName, String isPublic) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(20, client.service.updateShortcutKeyTemplate(token, exName, isPublic)));
    }
}
