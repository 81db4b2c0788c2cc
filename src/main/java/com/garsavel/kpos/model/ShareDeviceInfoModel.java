/*
 * Device-sharing calls: these share device info, list shared devices and read the detail of one,
 * scan a share code, and make one raw call through setLanguage. The three share-info methods
 * convert their request bean with JsonUtils.toMap and add AppConfig.token. scanShareCode sends the
 * bean's fields without a token, and queryShareCode sends only its string. Each reply goes through
 * a numbered helper and CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.ReqShareCodeScanBean;
import com.garsavel.kpos.bean.ReqShareDeviceInfoBean;
import com.garsavel.kpos.bean.ReqShareDeviceInfoListBean;
import com.garsavel.kpos.bean.RespShareCodeScanBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoDetailBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoListBean;
import com.garsavel.kpos.contract.ShareDeviceInfoContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class ShareDeviceInfoModel implements ShareDeviceInfoContract$Model {

    public ShareDeviceInfoModel() {
    }

    @Override
    public final Observable<RespShareDeviceInfoBean> shareDeviceInfo(ReqShareDeviceInfoBean request) {
        Map<String, Object> map = JsonUtils.toMap(request);
        // Put after toMap, so the current token replaces any token field from the request bean.
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.transformResult(9, ApiClient.getInstance().service.shareDeviceInfo(map)));
    }

    @Override
    public final Observable<RespShareDeviceInfoListBean> getShareDeviceInfoList(ReqShareDeviceInfoListBean request) {
        Map<String, Object> map = JsonUtils.toMap(request);
        map.put("token", AppConfig.token);
        // The fully qualified name is the same MiscUtils class that is imported above.
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.mapResponse(8, ApiClient.getInstance().service.getShareDeviceInfoList(map)));
    }

    @Override
    public final Observable<RespShareDeviceInfoDetailBean> getShareDeviceInfoDetail(ReqShareDeviceInfoListBean request) {
        // This takes the same ReqShareDeviceInfoListBean type as the list call, but it calls the
        // detail endpoint and yields RespShareDeviceInfoDetailBean.
        Map<String, Object> map = JsonUtils.toMap(request);
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.transformResponse(5, ApiClient.getInstance().service.getShareDeviceInfoDetail(map)));
    }

    @Override
    public final Observable<RespShareCodeScanBean> scanShareCode(ReqShareCodeScanBean request) {
        Map<String, Object> map = JsonUtils.toMap(request);
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.mapResponse(7, client.service.scanShareCode(map)));
    }

    @Override
    public final Observable queryShareCode(String string) {
        ApiClient client = ApiClient.getInstance();
        // The string goes to the service's setLanguage endpoint. The return is a raw Observable,
        // so subscribers must cast the items they receive.
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(6, client.service.setLanguage(string)));
    }
}
