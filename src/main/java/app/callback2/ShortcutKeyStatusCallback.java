/*
 * Checks a shortcut key status reply for ShortcurtKeyPresenter: code "0" triggers the view's
 * templateReset with no data, and any other code shows the reply message through showErrorTip.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.ShortcurtKeyPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShortcutKeyStatusCallback extends LoadingSubscriber{
    public final ShortcurtKeyPresenter presenter;

    public ShortcutKeyStatusCallback(ShortcurtKeyPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        BaseBean baseBean = (BaseBean) t;
        // A null code compares unequal to "0" under TextUtils.equals, so it shows getMessage
        // rather than calling templateReset.
        if (TextUtils.equals("0",baseBean.getCode())){
            presenter.view.templateReset();
        }else {
            presenter.view.showErrorTip(baseBean.getMessage());
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
