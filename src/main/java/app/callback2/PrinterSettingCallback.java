/*
 * Hands printer settings to the middle presenter's view through printerSettingLoaded, with no code
 * check. A failed request shows its message as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PrinterSettingCallback extends LoadingSubscriber {

    public final MiddlePresenter presenter;
    public PrinterSettingCallback(MiddlePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        // A non-zero code in the bean still reaches printerSettingLoaded.
        PrinterSettingBean psBean = (PrinterSettingBean) data;
        presenter.view.printerSettingLoaded(psBean);
    }
}
