/*
 * Resets the web view after any reply, whatever it contains, and shows errors passed to showError
 * through showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.presenter.WebPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class WebMessageCallback extends LoadingSubscriber {
    public final WebPresenter presenter;

    @Override
    public final void onSuccess(Object obj) {
        // The response is not read or cast, so any reply, even null, triggers reset.
        presenter.view.reset();
    }

    public WebMessageCallback(WebPresenter webPresenter, Context context) {
        super(context, false);
        this.presenter = webPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
