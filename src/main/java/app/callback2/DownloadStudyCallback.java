/*
 * Delivers a DownloadStudyListBean to DownloadStudyPresenter's view. Only code "0" reaches
 * studyListLoaded, and every other code, including null, shows the bean's message through
 * showErrorTip, which is also where request errors go.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.DownloadStudyListBean;
import com.garsavel.kpos.presenter.DownloadStudyPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class DownloadStudyCallback extends LoadingSubscriber<DownloadStudyListBean> {
    public final DownloadStudyPresenter presenter;
    public DownloadStudyCallback(DownloadStudyPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }
    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
    @Override
    public final void onSuccess(DownloadStudyListBean downloadStudyListBean) {

        // This is an exact string match, so a code of "00" or " 0" also fails and shows the
        // message.
        if ("0".equals(downloadStudyListBean.code)) {
            presenter.view.studyListLoaded(downloadStudyListBean);
        }else {
            presenter.view.showErrorTip(downloadStudyListBean.message);
        }
    }
}
