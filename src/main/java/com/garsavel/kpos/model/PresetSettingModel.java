/*
 * Reads and changes preset tab, class and item settings on the server for the contract's Model
 * interface. Every method gets ApiClient.getInstance(), calls one service endpoint, passes the
 * result through a numbered helper in TextViewUtils or MiscUtils, and wraps that in
 * CommonUtils.composeObservable. The class keeps no state. AppConfig.token is read each time a
 * method runs: the read calls pass it as a separate argument, and the two operate calls add it to
 * the request map as a "token" entry.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.OperatePresetItemsBean;
import com.garsavel.kpos.bean.PresetClsItemsInfoBean;
import com.garsavel.kpos.bean.PresetClsSettingBean;
import com.garsavel.kpos.bean.PresetSettingOperateResultBean;
import com.garsavel.kpos.bean.PresetSettingResultBean;
import com.garsavel.kpos.bean.PresetTabInfoBean;
import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.contract.PresetSettingContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class PresetSettingModel implements PresetSettingContract$Model {
    public PresetSettingModel() {
    }

    @Override
    public final Observable<TabsResultBean> queryPresetTabs(String searchCriteria) {
        ApiClient client = ApiClient.getInstance();
        // The same selector 27 appears again in loadPresetItemsRaw, but there it goes to
        // MiscUtils.convertResponse, not TextViewUtils.mapResult, so each number is paired with
        // its own helper.
        return CommonUtils.composeObservable(TextViewUtils.mapResult(27, client.service.getPresetTabs(AppConfig.token, searchCriteria)));
    }

    @Override
    public final Observable<PresetSettingOperateResultBean> operatePresetSetting(ReqPresetSettingOperateBean requestBean) {
        Map<String, Object> map = JsonUtils.toMap(requestBean);
        // The token is put after JsonUtils.toMap, so the current AppConfig.token replaces any
        // "token" entry the bean conversion produced.
        map.put("token", AppConfig.token);
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.convertResponse(26, client.service.operatePresetSetting(map)));
    }

    @Override
    public final Observable<PresetTabInfoBean> queryPresetTabInfo(String tabId) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(TextViewUtils.mapResult(28, client.service.getPresetTabInfo(AppConfig.token, tabId)));
    }

    @Override
    public final Observable<PresetClsSettingBean> operatePresetItems(OperatePresetItemsBean presetItemsBean) {
        Map<String, Object> map = JsonUtils.toMap(presetItemsBean);
        map.put("token", AppConfig.token);
        ApiClient client = ApiClient.getInstance();
        // This call builds its map the same way as operatePresetSetting but passes it to
        // convertResult rather than convertResponse, and it yields PresetClsSettingBean.
        return CommonUtils.composeObservable(MiscUtils.convertResult(29, client.service.operatePresetItems(map)));
    }

    @Override
    public final Observable<PresetSettingResultBean> queryPresetSettingResult() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.transformResult(0, client.service.getPresetSetting(AppConfig.token)));
    }

    @Override
    public final Observable<PresetTabInfoBean> queryPresetTabInfoById(String tabId) {
        ApiClient client = ApiClient.getInstance();
        // This method uses a different endpoint than queryPresetTabInfo and a different helper
        // with the same 28, so the two are not interchangeable even though both emit
        // PresetTabInfoBean.
        return CommonUtils.composeObservable(MiscUtils.convertResponse(28, client.service.getPresetTabInfoById(AppConfig.token, tabId)));
    }

    @Override
    public final Observable loadPresetItemsRaw(String tabId, String classId) {
        ApiClient client = ApiClient.getInstance();
        // The fourth argument to getPresetItems is fixed at "1", so callers choose only the tab
        // and class ids. The return type is a raw Observable, so subscribers get untyped items and
        // must cast them.
        return CommonUtils.composeObservable(MiscUtils.convertResponse(27, client.service.getPresetItems(AppConfig.token, tabId, classId, "1")));
    }

    @Override
    public final Observable<TabsResultBean> queryAllPresetTabs() {
        ApiClient client = ApiClient.getInstance();
        // Unlike queryPresetTabs, this sends no search criteria, only the token.
        return CommonUtils.composeObservable(MiscUtils.transformResult(1, client.service.getAllPresetTabs(AppConfig.token)));
    }

    @Override
    public final Observable<PresetClsItemsInfoBean> queryPresetClsItems(String tabId, String tabClsId) {
        ApiClient client = ApiClient.getInstance();
        // The fully qualified name refers to the same app.log.layout.MiscUtils that is imported
        // above.
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.mapResponse(0, client.service.getPresetClsItems(AppConfig.token, tabId, tabClsId)));
    }
}
