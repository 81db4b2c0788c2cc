/*
 * Handles the check made before payment for the PayPresenter. A PayBeforeBean with code "0" is
 * passed to onPayBeforeChecked together with the string given at construction. Any other code
 * shows the bean's message, and messages passed to showError are also shown as tips.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.PayBeforeBean;
import com.garsavel.kpos.presenter.PayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PayBeforeCallback extends LoadingSubscriber {
    public final PayPresenter presenter;
    /**
     * Returned unchanged to onPayBeforeChecked, and only with an accepted reply.
     */
    public final String value;

    public PayBeforeCallback(Context context, PayPresenter presenter, String value) {
        super(context, true);
        this.presenter = presenter;
        this.value = value;
    }

    @Override
    public final void onSuccess(Object data) {
        PayBeforeBean bean = (PayBeforeBean) data;
        // TextUtils.equals returns false for a null code, so such a reply ends in the error tip.
        if (TextUtils.equals("0", bean.code)) {
            presenter.view.onPayBeforeChecked(bean, value);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
