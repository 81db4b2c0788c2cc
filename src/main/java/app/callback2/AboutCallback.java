package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.SystemAboutBean;
import com.garsavel.kpos.presenter.AboutPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AboutCallback extends LoadingSubscriber {
    public final AboutPresenter presenter;

    public AboutCallback(AboutPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    /**
     * The about data is shown as received. No code is checked, so showSystemAbout must handle failure
     * content.
     */
    @Override
    public final void onSuccess(Object t) {
        // The cast fails for any other type.
        SystemAboutBean bean = (SystemAboutBean) t;
        presenter.view.showSystemAbout(bean);
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
