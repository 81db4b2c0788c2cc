/*
 * Forwards a status reply for SecondarySelfSettingPresenter to the view's unattendedBaseResult as
 * a BaseBean, and error messages to showErrorTip; unlike SecondarySelfSettingCallback2, it targets
 * the result method rather than the saved one.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.SecondarySelfSettingPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SecondarySelfSettingStatusCallback extends LoadingSubscriber{
    public final SecondarySelfSettingPresenter presenter;

    public SecondarySelfSettingStatusCallback(SecondarySelfSettingPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    /**
     * The status result goes to the view unchecked, so unattendedBaseResult must read the code
     * itself.
     */
    @Override
    public final void onSuccess(Object t) {
        // A null reply passes the cast, so unattendedBaseResult can receive null.
        BaseBean baseBean = (BaseBean) t;
        presenter.view.unattendedBaseResult(baseBean);
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
