/*
 * Handles a re-add response for MiddlePresenter. Code "0" passes the bean to reAddResult, and a
 * non-zero code or reported error shows a tip. ShopCartReAddSubscriber applies the same logic for
 * ShopCartPresenter.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.RespReAddBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MiddleReAddSubscriber extends LoadingSubscriber<RespReAddBean> {
    public final MiddlePresenter presenter;

    @Override
    public final void onSuccess(RespReAddBean respReAddBean) {
        // For example, code "0" calls reAddResult, while null or "1" shows getMessage() as a tip.
        // The literal-first form keeps null from throwing.
        if ("0".equals(respReAddBean.getCode())) {
            this.presenter.view.reAddResult(respReAddBean);
        } else {
            this.presenter.view.showErrorTip(respReAddBean.getMessage());
        }
    }

    public MiddleReAddSubscriber(MiddlePresenter middlePresenter, Context context) {
        super(context, true);
        this.presenter = middlePresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
