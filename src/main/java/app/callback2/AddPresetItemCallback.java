/*
 * Hands a preset item query result to the add-preset presenter's view together with the string
 * given at construction, so the view can pair each answer with what was asked.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.QueryPresetItemBean;
import com.garsavel.kpos.presenter.AddPresetItemPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AddPresetItemCallback extends LoadingSubscriber<QueryPresetItemBean> {
    public final AddPresetItemPresenter presenter;
    /**
     * Set once and passed back unchanged with the result.
     */
    public final String value;

    public AddPresetItemCallback(AddPresetItemPresenter presenter, Context context, String value) {
        super(context, false);
        this.presenter = presenter;
        this.value = value;
    }

    /**
     * There is no code check here; the view receives the bean and the stored value as they are.
     */
    @Override
    public final void onNext(QueryPresetItemBean retResult) {
        presenter.view.showQueryPresetItem(retResult, value);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
