/*
 * Delivers an XddInfoBean to MiddlePresenter's view. Code "0" goes to xddInfoLoaded, while other
 * codes and request errors go to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.XddInfoBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MiddleCallback extends LoadingSubscriber<XddInfoBean> {
    public final MiddlePresenter presenter;
    public MiddleCallback(MiddlePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }

    @Override
    public final void onSuccess(XddInfoBean xddInfoBean) {
        // If getCode() returns null, the literal-first comparison yields false instead of
        // throwing.
        if ("0".equals(xddInfoBean.getCode())) {
            presenter.view.xddInfoLoaded(xddInfoBean);
        }else {
            presenter.view.showErrorTip(xddInfoBean.getMessage());
        }
    }
}
