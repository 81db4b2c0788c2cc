/*
 * Requests package download data for an order, passing orderNo and channel_order_no unchanged
 * beside AppConfig.token. The service Observable goes through TextViewUtils.castResult and
 * CommonUtils.exceptionTransformer, and no state is kept between calls.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.PackageDownloadBean;
import com.garsavel.kpos.contract.PackageDownloadContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class PackageDownloadModel implements PackageDownloadContract$Model {
    @Override
    public Observable<PackageDownloadBean> downloadPackage(String orderNo, String channel_order_no) {
        return CommonUtils.exceptionTransformer(TextViewUtils.castResult(24, ApiClient.getInstance().service.fetchPackageDownload(AppConfig.token,orderNo,channel_order_no)));
    }
}
