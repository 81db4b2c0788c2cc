package subscriber;

import android.content.Context;

import com.garsavel.kpos.bean.PackageDownloadBean;
import com.garsavel.kpos.presenter.PackageDownloadPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Result of asking the service for an installable package: every reply goes to the view, which
 * checks the file path itself; a failed request goes to its error tip.
 */
public final class PackageDownloadSubscriber extends LoadingSubscriber<PackageDownloadBean> {
    public final PackageDownloadPresenter presenter;

    public PackageDownloadSubscriber(PackageDownloadPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(PackageDownloadBean bean) {
        presenter.view.onPackageDownloaded(bean);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
