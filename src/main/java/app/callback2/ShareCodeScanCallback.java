/*
 * Passes a share-code scan response to the share-device view through shareCodeScanned, without a
 * code check. Request errors go to showErrorTip. The title given at construction is handed to the
 * superclass constructor along with two flags.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.RespShareCodeScanBean;
import com.garsavel.kpos.presenter.ShareDeviceInfoPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShareCodeScanCallback extends LoadingSubscriber {
    public final ShareDeviceInfoPresenter presenter;

    public ShareCodeScanCallback(ShareDeviceInfoPresenter presenter, Context context, String title) {
        super(context, title, true, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        // A cast to the wrong bean type would throw ClassCastException here.
        RespShareCodeScanBean scanBean = (RespShareCodeScanBean) data;
        presenter.view.shareCodeScanned(scanBean);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
