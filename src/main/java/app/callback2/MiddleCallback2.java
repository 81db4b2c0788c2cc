/*
 * Reports a save for MiddlePresenter: a BaseBean with code "0" is handed to the view's baseSaved,
 * and any other code shows its message with showErrorTip, as do messages given to showError.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MiddleCallback2 extends LoadingSubscriber {
    public final MiddlePresenter presenter;

    public MiddleCallback2(MiddlePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        BaseBean baseBean = (BaseBean) t;
        // A null getCode compares unequal to "0", so a missing code is treated as failure.
        if (TextUtils.equals("0", baseBean.getCode())) {
            presenter.view.baseSaved(baseBean);
        } else {
            presenter.view.showErrorTip(baseBean.getMessage());
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
