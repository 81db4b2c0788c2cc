/*
 * Forwards a ShortcutKeyTemplateDeleteBean reply to ShortcurtKeyPresenter's view through
 * templateDeleted, and sends request errors to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ShortcutKeyTemplateDeleteBean;
import com.garsavel.kpos.presenter.ShortcurtKeyPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShortcutKeyCallback extends LoadingSubscriber<ShortcutKeyTemplateDeleteBean> {
    public final ShortcurtKeyPresenter presenter;
    public ShortcutKeyCallback(ShortcurtKeyPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }

    @Override
    public final void onSuccess(ShortcutKeyTemplateDeleteBean shortcutKeyTemplateDeleteBean) {
        // The bean's code is not checked, so every reply reaches templateDeleted and any failure
        // handling happens in the view.
        presenter.view.templateDeleted(shortcutKeyTemplateDeleteBean);
    }
}
