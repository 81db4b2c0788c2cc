/*
 * Delivers shared device detail to the share device presenter's view and sends failure messages to
 * its error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.RespShareDeviceInfoDetailBean;
import com.garsavel.kpos.presenter.ShareDeviceInfoPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShareDeviceInfoDetailCallback extends LoadingSubscriber<RespShareDeviceInfoDetailBean> {
    public final ShareDeviceInfoPresenter presenter;

    /**
     * Unlike the other callbacks here, it uses the four-argument base constructor, passing the tip
     * text along with true and false.
     */
    public ShareDeviceInfoDetailCallback(ShareDeviceInfoPresenter presenter, Context context, String tip) {
        super(context, tip, true, false);
        this.presenter = presenter;
    }

    /**
     * Forwards the bean unchecked to shareDetailLoaded.
     */
    @Override
    public final void onNext(RespShareDeviceInfoDetailBean retResult) {
        presenter.view.shareDetailLoaded(retResult);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
