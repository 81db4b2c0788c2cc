package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.PackageDownloadContract$Presenter;

/**
 * 下载包
 */
public class PackageDownloadPresenter extends PackageDownloadContract$Presenter {



}
