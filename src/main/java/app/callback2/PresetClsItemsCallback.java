/*
 * Returns preset class items to the preset setting presenter's view along with the class key
 * supplied at construction, so each answer stays tied to the key it was requested for.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PresetClsItemsInfoBean;
import com.garsavel.kpos.presenter.PresetSettingPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PresetClsItemsCallback extends LoadingSubscriber<PresetClsItemsInfoBean> {
    public final PresetSettingPresenter presenter;
    /**
     * Fixed for the life of the callback, so one callback serves one key.
     */
    public final String clsKey;

    public PresetClsItemsCallback(PresetSettingPresenter presenter, Context context, String clsKey) {
        super(context, true);
        this.presenter = presenter;
        this.clsKey = clsKey;
    }

    /**
     * Passes the bean and the key on as they are, with no code check.
     */
    @Override
    public final void onNext(PresetClsItemsInfoBean retResult) {
        presenter.view.showPresetClsItems(retResult, clsKey);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
