/*
 * Applies the same shortcut-key handling as for MiddlePresenter, but to ShopCartPresenter's view.
 * Code "0" passes the ShortcutKeyBean to shortcutKeyLoaded; otherwise the message is shown through
 * showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShortcutKeyShopCartCallback extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    public ShortcutKeyShopCartCallback(ShopCartPresenter presenter, Context context) {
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
        // Only the exact string "0" is success; request failures also end in showErrorTip.
        if ("0".equals(b.getCode())) {
            presenter.view.shortcutKeyLoaded(b);
        } else {
            presenter.view.showErrorTip(b.getMessage());
        }
    }
}
