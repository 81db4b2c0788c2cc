/*
 * Lists downloadable study items matching a query and requests a download for a chosen one, both
 * sent with the current AppConfig.token.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.AiDownloadBean;
import com.garsavel.kpos.bean.DownloadStudyListBean;
import com.garsavel.kpos.bean.ReqDownloadStudyBean;
import com.garsavel.kpos.contract.DownloadStudyContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class DownloadStudyModel implements DownloadStudyContract$Model {

    @Override
    public final Observable<DownloadStudyListBean> getDownloadStudyList(String query) {
        ApiClient client = ApiClient.getInstance();
        // The query string goes straight to the service with the token; no paging or filtering
        // happens here.
        return CommonUtils.composeObservable(TextViewUtils.wrapObservable(16, client.service.getDownloadStudyList(AppConfig.token,query)));
    }

    @Override
    public final Observable<AiDownloadBean> downloadStudy(ReqDownloadStudyBean params) {
        Map<String, Object> p = JsonUtils.toMap(params);
        // The download bean becomes a map with the token added under the key token before the
        // request is built.
        p.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.wrapRequest(13, ApiClient.getInstance().service.downloadStudy(p)));
    }
}
