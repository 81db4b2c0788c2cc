/*
 * Abstract presenter pairing PackageDownloadCallback as its view with the package download model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.PackageDownloadCallback;

import app.base.BasePresenter;

public abstract class PackageDownloadContract$Presenter extends BasePresenter<PackageDownloadCallback, PackageDownloadContract$Model>{
}
