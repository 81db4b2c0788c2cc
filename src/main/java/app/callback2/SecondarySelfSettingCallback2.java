/*
 * Delivers the reply to a save for SecondarySelfSettingPresenter to the view's
 * unattendedBaseSaved, and routes error messages to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.SecondarySelfSettingPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SecondarySelfSettingCallback2 extends LoadingSubscriber{
    public final SecondarySelfSettingPresenter presenter;

    public SecondarySelfSettingCallback2(SecondarySelfSettingPresenter presenter, Context context) {
        // Passes true to the superclass constructor, as the status callback for the same presenter
        // does.
        super(context, true);
        this.presenter = presenter;
    }

    /**
     * Every response, failure codes included, reaches unattendedBaseSaved. The view has to check the
     * code.
     */
    @Override
    public final void onSuccess(Object t) {
        // A reply of another type fails this cast with ClassCastException before the view is
        // called.
        BaseBean bean = (BaseBean) t;
        presenter.view.unattendedBaseSaved(bean);
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
