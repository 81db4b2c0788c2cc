/*
 * Delivers preset tab info to the preset setting presenter's view and sends failure messages to
 * its error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PresetTabInfoBean;
import com.garsavel.kpos.presenter.PresetSettingPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PresetTabInfoCallback extends LoadingSubscriber<PresetTabInfoBean> {
    public final PresetSettingPresenter presenter;

    public PresetTabInfoCallback(PresetSettingPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    /**
     * The bean goes to showPresetTabInfo unchecked, so the view handles any failure code.
     */
    @Override
    public final void onNext(PresetTabInfoBean retResult) {
        presenter.view.showPresetTabInfo(retResult);
    }

    /**
     * Failures from the base subscriber show as a generic tip.
     */
    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
