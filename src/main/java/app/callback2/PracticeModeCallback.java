package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Result of switching the POS into practice mode: code "0" goes to baseSaved, which marks practice
 * printing and tells the cashier; any other code shows the server message.
 */
public final class PracticeModeCallback extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    public PracticeModeCallback(ShopCartPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        BaseBean bean = (BaseBean) data;
        if ("0".equals(bean.getCode())) {
            presenter.view.baseSaved(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
