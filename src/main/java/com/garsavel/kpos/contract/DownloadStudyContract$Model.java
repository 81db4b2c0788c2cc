/*
 * Model interface that fetches DownloadStudyListBean for an isOneKey string and downloads through
 * a ReqDownloadStudyBean, emitting AiDownloadBean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.AiDownloadBean;
import com.garsavel.kpos.bean.DownloadStudyListBean;
import com.garsavel.kpos.bean.ReqDownloadStudyBean;

import app.base.BaseModel;

import rx.Observable;

public interface DownloadStudyContract$Model extends BaseModel {
    Observable<DownloadStudyListBean> getDownloadStudyList(String isOneKey);

    Observable<AiDownloadBean> downloadStudy(ReqDownloadStudyBean req);
}
