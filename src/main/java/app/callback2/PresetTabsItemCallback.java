/*
 * Passes the result for one preset tab item to showTabsItem, together with the key given at
 * construction, so the view can match the result to its item. Errors become tips, and no code
 * check is done.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.presenter.PresetSettingPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PresetTabsItemCallback extends LoadingSubscriber {

    public final PresetSettingPresenter presenter;
    public final String itemKey;

    public PresetTabsItemCallback(PresetSettingPresenter presenter, Context context, String title,
                                  String key) {
        super(context, true);
        this.presenter = presenter;
        this.itemKey = key;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        // Every bean reaches the view whatever its code, so the view must handle failure codes
        // itself.
        TabsItemResultBean bean = (TabsItemResultBean) data;
        presenter.view.showTabsItem(bean,itemKey);
    }
}
