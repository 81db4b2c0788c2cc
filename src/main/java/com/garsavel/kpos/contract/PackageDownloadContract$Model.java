/*
 * Single model call that takes an app id and a type and delivers the package result through an
 * Observable.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.PackageDownloadBean;

import app.base.BaseModel;

import rx.Observable;

public interface PackageDownloadContract$Model extends BaseModel{
  //下载程序包
  Observable<PackageDownloadBean> downloadPackage(String appId, String type);
}
