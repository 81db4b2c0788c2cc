package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.presenter.ShortcurtKeyPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShortcutKeyListCallback extends LoadingSubscriber<ShortcutKeyBean> {
    public final ShortcurtKeyPresenter presenter;
    public ShortcutKeyListCallback(ShortcurtKeyPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }

    @Override
    public final void onSuccess(ShortcutKeyBean shortcutKeyBean) {
        // There is no code check. The bean goes to shortcutKeyAdded whatever its code, so failure
        // handling rests with the presenter.
        presenter.view.shortcutKeyAdded(shortcutKeyBean);
    }
}
