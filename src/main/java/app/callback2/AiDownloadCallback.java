/*
 * Passes an AiDownloadBean reply to DownloadStudyPresenter's view. Code "0" hands the bean to
 * aiDownloadLoaded; otherwise the bean's message, or the request error text, is shown with
 * showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.AiDownloadBean;
import com.garsavel.kpos.presenter.DownloadStudyPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AiDownloadCallback extends LoadingSubscriber<AiDownloadBean> {
    public final DownloadStudyPresenter presenter;
    public AiDownloadCallback(DownloadStudyPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }

    @Override
    public final void onSuccess(AiDownloadBean aiDownloadBean) {
        // Comparing from the literal side means a missing code cannot throw and is treated as a
        // failure.
        if ("0".equals(aiDownloadBean.code)) {
            presenter.view.aiDownloadLoaded(aiDownloadBean);
        }else {
            presenter.view.showErrorTip(aiDownloadBean.message);
        }
    }


}
