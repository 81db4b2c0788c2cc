/*
 * Delivers an XddInfoBean to ShopCartPresenter's view through xddInfoLoaded when its code is "0",
 * and otherwise shows its message with showErrorTip, the same method that showError uses.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.XddInfoBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class XddInfoCallback extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    public XddInfoCallback(ShopCartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        XddInfoBean xddInfoBean = (XddInfoBean) t;
        // Unlike LoginValidCallback for the same presenter, this reply is checked here, so
        // xddInfoLoaded only sees code "0".
        if (TextUtils.equals("0",xddInfoBean.getCode())){
            presenter.view.xddInfoLoaded(xddInfoBean);
        }else {
            presenter.view.showErrorTip(xddInfoBean.getMessage());
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
