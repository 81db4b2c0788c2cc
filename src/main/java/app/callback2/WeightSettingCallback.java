/*
 * Passes a WeightSettingBean to WeightSettingPresenter's view via weightSettingLoaded along with a
 * key fixed in the constructor, without a code check; a failed request shows an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.WeightSettingBean;
import com.garsavel.kpos.presenter.WeightSettingPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class WeightSettingCallback extends LoadingSubscriber {
    public final WeightSettingPresenter presenter;
    /**
     * Always "200" for this class; weightSettingLoaded takes it before the bean, the reverse of
     * SecondarySelfConfigCallback's argument order.
     */
    public final String settingKey;

    public WeightSettingCallback(WeightSettingPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
        settingKey = "200";
    }

    @Override
    public final void onSuccess(Object result) {
        WeightSettingBean bean = (WeightSettingBean) result;
        presenter.view.weightSettingLoaded(settingKey, bean);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
