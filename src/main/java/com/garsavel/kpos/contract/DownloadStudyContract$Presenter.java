/*
 * Abstract presenter with DownloadCallback as its view type and DownloadStudyContract$Model as its
 * model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.DownloadCallback;

import app.base.BasePresenter;

public abstract class DownloadStudyContract$Presenter extends BasePresenter<DownloadCallback, DownloadStudyContract$Model> {
}
