/*
 * Passes a package download reply to PackageDownloadPresenter's view. Code "0" delivers the
 * PackageDownloadBean to onPackageDownloaded; other codes and request errors show their message as
 * an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PackageDownloadBean;
import com.garsavel.kpos.presenter.PackageDownloadPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PackageDownloadCallback extends LoadingSubscriber {
    public final PackageDownloadPresenter presenter;

    public PackageDownloadCallback(PackageDownloadPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        PackageDownloadBean b = (PackageDownloadBean) t;
        // A null code, or any code other than "0", is treated as a failure.
        if ("0".equals(b.code)) {
            presenter.view.onPackageDownloaded(b);
        } else {
            presenter.view.showErrorTip(b.message);
        }
    }
}
