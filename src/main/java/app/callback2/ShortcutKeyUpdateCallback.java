/*
 * Hands a shortcut key update reply for ShortcurtKeyPresenter to the view's baseSaved without a
 * code check, and error messages to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.ShortcurtKeyPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShortcutKeyUpdateCallback extends LoadingSubscriber{
    public final ShortcurtKeyPresenter presenter;

    public ShortcutKeyUpdateCallback(ShortcurtKeyPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        BaseBean bean = (BaseBean) t;
        // Failure codes reach baseSaved too, so the view must inspect the bean.
        presenter.view.baseSaved(bean);
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
