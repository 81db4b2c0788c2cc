/*
 * Routes a gift info response to the gift certificate presenter's view, separating success from a
 * failure reported by the server through its code.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.presenter.GiftCertificatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class GiftInfoCallback extends LoadingSubscriber<GiftInfoBean> {
    public final GiftCertificatePresenter presenter;

    public GiftInfoCallback(GiftCertificatePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    /**
     * Code "0" means success. Any other code shows the response's message, and so does a null
     * code, because the literal is the receiver of equals. retResult itself must be non-null.
     */
    @Override
    public final void onNext(GiftInfoBean retResult) {
        if ("0".equals(retResult.getCode()))
            presenter.view.giftInfoLoaded(retResult);
        else
            presenter.view.showErrorTip(retResult.getMessage());
    }

    /**
     * Failures reported by the base subscriber reach the same error tip.
     */
    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
