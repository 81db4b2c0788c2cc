/*
 * Passes loaded settings to the setting presenter's view through settingLoaded, without checking a
 * result code. Request failures show their message as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.SettingBean;
import com.garsavel.kpos.presenter.SettingPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SettingCallback extends LoadingSubscriber {

    public final SettingPresenter presenter;


    public SettingCallback(SettingPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        // Beans with failure codes also reach settingLoaded.
        SettingBean settingBean = (SettingBean) data;
        presenter.view.settingLoaded(settingBean);
    }
}
