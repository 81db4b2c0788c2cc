/*
 * Handles a takeout print-template reply for TakeOutPintPresenter. Code "0" passes the bean, with
 * the print tag given at construction, to onPrintTemplateSaved; other codes show the message, and
 * a failed request shows the error text.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TakeoutPrintTemplateBean;
import com.garsavel.kpos.presenter.TakeOutPintPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TakeOutPrintCallback extends LoadingSubscriber {
    public final TakeOutPintPresenter presenter;
    /**
     * Supplied by the caller and returned unchanged with a successful reply, letting the view tell
     * which print request answered.
     */
    public final String printTag;

    public TakeOutPrintCallback(TakeOutPintPresenter presenter, Context context, String printTag) {
        super(context, false);
        this.presenter = presenter;
        this.printTag = printTag;
    }

    @Override
    public final void onSuccess(Object result) {
        TakeoutPrintTemplateBean bean = (TakeoutPrintTemplateBean) result;
        if ("0".equals(bean.code)) {
            presenter.view.onPrintTemplateSaved(bean, printTag);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
