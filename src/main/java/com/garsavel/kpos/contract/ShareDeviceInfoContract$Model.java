/*
 * Declares the data calls for sharing device info: fetching a share's detail or list, creating a
 * share, and scanning or querying a share code. Each call hands back an RxJava 1 Observable for
 * the caller to subscribe to.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface ShareDeviceInfoContract$Model extends BaseModel {
    /**
     * Takes the same request type as getShareDeviceInfoList, so one request object can drive both
     * the list and the detail.
     */
    rx.Observable<com.garsavel.kpos.bean.RespShareDeviceInfoDetailBean> getShareDeviceInfoDetail(com.garsavel.kpos.bean.ReqShareDeviceInfoListBean req);
    rx.Observable<com.garsavel.kpos.bean.RespShareDeviceInfoBean> shareDeviceInfo(com.garsavel.kpos.bean.ReqShareDeviceInfoBean req);
    rx.Observable<com.garsavel.kpos.bean.RespShareDeviceInfoListBean> getShareDeviceInfoList(com.garsavel.kpos.bean.ReqShareDeviceInfoListBean req);
    rx.Observable<com.garsavel.kpos.bean.RespShareCodeScanBean> scanShareCode(com.garsavel.kpos.bean.ReqShareCodeScanBean body);
    /**
     * Returns a raw Observable, so subscribers get untyped items and must cast them.
     */
    rx.Observable queryShareCode(String str);
}
