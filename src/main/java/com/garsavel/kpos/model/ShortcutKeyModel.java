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
 * the device id and their own arguments.
 */
public class ShortcutKeyModel implements ShortcutKeyContract$Model {
    @Override
    public final Observable<ShortcutKeyTemplateBean> getShortcutKeyTemplate(String deviceId) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(22, client.service.getShortcutKeyTemplate(deviceId)));
    }

    @Override
    public final Observable<ShortcutKeyTemplateDeleteBean> deleteShortcutKeyTemplate(String deviceId) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(24, client.service.deleteShortcutKeyTemplate(deviceId)));
    }

    @Override
    public final Observable<ShortcutKeyBean> queryShortcutKeys(String deviceId, String tenantNumber) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(21, client.service.queryShortcutKeys(deviceId, tenantNumber)));
    }

    @Override
    public final Observable<BaseBean> saveShortcutKey(String deviceId, String channelNumber) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(20, client.service.saveShortcutKey(deviceId, channelNumber)));
    }

    /**
     * The one call in this class that adds the token, which is read when the method runs, ahead of
     * deviceId and tenantNumber.
     */
    @Override
    public final Observable<BaseBean> deleteShortcutKey(String deviceId, String tenantNumber) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(19, client.service.deleteShortcutKey(AppConfig.token, deviceId, tenantNumber)));
    }

    @Override
    public final Observable<ShortcutKeyBean> getShortcutKey(String deviceId, String tenantNumber) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(23, client.service.getShortcutKey(deviceId, tenantNumber)));
    }

    /**
     * isPublic travels as a string, not a boolean, so the caller chooses its text form.
     */
    @Override
    public final Observable<BaseBean> updateShortcutKeyTemplate(String deviceId, String exName, String isPublic) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(20, client.service.updateShortcutKeyTemplate(deviceId, exName, isPublic)));
    }
}
