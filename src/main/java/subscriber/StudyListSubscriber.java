package subscriber;

import android.content.Context;

import com.garsavel.kpos.bean.DownloadStudyListBean;
import com.garsavel.kpos.presenter.DownloadStudyPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Result of fetching the uploaded study data list: code "0" goes to the view's list, any other
 * code and a failed request go to its error tip.
 */
public final class StudyListSubscriber extends LoadingSubscriber<DownloadStudyListBean> {
    public final DownloadStudyPresenter presenter;

    public StudyListSubscriber(DownloadStudyPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(DownloadStudyListBean bean) {
        if ("0".equals(bean.code)) {
            presenter.view.studyListLoaded(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
