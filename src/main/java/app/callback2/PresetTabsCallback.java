package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.presenter.PresetSettingPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Hands the tabs result to the view without checking its code, so every result code reaches
 * showTabsResult.
 */
public final class PresetTabsCallback extends LoadingSubscriber {

    public final PresetSettingPresenter presenter;

    public PresetTabsCallback(PresetSettingPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        // Throws ClassCastException if data is not a TabsResultBean.
        TabsResultBean tabs = (TabsResultBean) data;
        presenter.view.showTabsResult(tabs);
    }
}
