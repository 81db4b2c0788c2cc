/*
 * Sends a shortcut key save reply for ShortcurtKeyPresenter to the view's baseResult unchecked,
 * and error messages to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.ShortcurtKeyPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShortcutKeySaveCallback extends LoadingSubscriber {
    public final ShortcurtKeyPresenter presenter;

    public ShortcutKeySaveCallback(ShortcurtKeyPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        BaseBean bean = (BaseBean) t;
        // This reply goes to baseResult, not baseSaved; ShortcutKeyUpdateCallback sends its reply
        // to baseSaved.
        presenter.view.baseResult(bean);
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
