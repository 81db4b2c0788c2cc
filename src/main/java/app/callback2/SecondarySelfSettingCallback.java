/*
 * Delivers a SecondarySelfConfigInfoBean to SecondarySelfSettingPresenter's view together with the
 * extra string given at construction, while request errors go to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.SecondarySelfConfigInfoBean;
import com.garsavel.kpos.presenter.SecondarySelfSettingPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SecondarySelfSettingCallback extends LoadingSubscriber<SecondarySelfConfigInfoBean> {
    public final SecondarySelfSettingPresenter presenter;
    /**
     * This value is fixed for the life of the callback and is handed back unchanged with the reply
     * in onSuccess.
     */
    public final String extra;
    public SecondarySelfSettingCallback(SecondarySelfSettingPresenter presenter, Context context, String extra) {
        super(context, false);
        this.presenter = presenter;
        this.extra = extra;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }

    @Override
    public final void onSuccess(SecondarySelfConfigInfoBean secondarySelfConfigInfoBean) {
        // There is no code check, so the bean is forwarded whatever its code.
        presenter.view.secondarySelfConfigLoaded(secondarySelfConfigInfoBean, extra);
    }
}
