package subscriber;

import android.content.Context;

import com.garsavel.kpos.bean.AiDownloadBean;
import com.garsavel.kpos.presenter.DownloadStudyPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Result of asking for a study data download: code "0" goes to the view, which tells the wait
 * time; any other code and a failed request go to its error tip.
 */
public final class DownloadStudySubscriber extends LoadingSubscriber<AiDownloadBean> {
    public final DownloadStudyPresenter presenter;

    public DownloadStudySubscriber(DownloadStudyPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(AiDownloadBean bean) {
        if ("0".equals(bean.code)) {
            presenter.view.aiDownloadLoaded(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
