/*
 * Handles a re-add response for ShopCartPresenter. Code "0" passes the bean to reAddResult, and a
 * non-zero code or reported error shows a tip. The logic mirrors MiddleReAddSubscriber.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.RespReAddBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartReAddSubscriber extends LoadingSubscriber<RespReAddBean> {
    public final ShopCartPresenter presenter;

    @Override
    public final void onSuccess(RespReAddBean respReAddBean) {
        // For example, "0" calls reAddResult, while null or "2" shows getMessage(). The
        // literal-first form keeps null from throwing.
        if ("0".equals(respReAddBean.getCode())) {
            this.presenter.view.reAddResult(respReAddBean);
        } else {
            this.presenter.view.showErrorTip(respReAddBean.getMessage());
        }
    }

    public ShopCartReAddSubscriber(ShopCartPresenter shopCartPresenter, Context context) {
        super(context, true);
        this.presenter = shopCartPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
