/*
 * Delivers shortcut keys to MiddlePresenter's view. A ShortcutKeyBean with code "0" goes to
 * shortcutKeyLoaded; any other code, or a request error, is shown as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShortcutKeyCallback2 extends LoadingSubscriber {
    public final MiddlePresenter presenter;

    public ShortcutKeyCallback2(MiddlePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        ShortcutKeyBean b = (ShortcutKeyBean) t;
        // The code is read through getCode, and a null code goes to the error branch.
        if ("0".equals(b.getCode())) {
            presenter.view.shortcutKeyLoaded(b);
        } else {
            presenter.view.showErrorTip(b.getMessage());
        }
    }
}
