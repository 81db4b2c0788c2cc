/*
 * Listener with two independent results: an AiDownloadBean and a DownloadStudyListBean, each
 * delivered by its own method.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.AiDownloadBean;
import com.garsavel.kpos.bean.DownloadStudyListBean;

public interface DownloadCallback extends  ErrorTipListener
{
    void aiDownloadLoaded(AiDownloadBean aiDownloadBean);

    void studyListLoaded(DownloadStudyListBean downloadStudyListBean);
}
