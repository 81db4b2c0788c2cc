package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.DownloadStudyContract$Presenter;

/**
 * Declares a presenter with no members beyond its contract base.
 */
public class DownloadStudyPresenter extends DownloadStudyContract$Presenter {

}
