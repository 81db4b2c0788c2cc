/*
 * Shows a printer setting response together with the printer name given at construction, and turns
 * errors into tips. The response is forwarded without a code check.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.presenter.PrinterSettingPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PrinterSettingSubscriber extends LoadingSubscriber<PrinterSettingBean> {
    public final PrinterSettingPresenter presenter;
    /**
     * Fixed for the life of the instance, so a request for a different printer needs its own
     * subscriber.
     */
    public final String printerName;

    @Override
    public final void onSuccess(PrinterSettingBean printerSettingBean) {
        // The stored name is passed alongside the bean. Failure codes in the bean reach
        // showPrinterSetting too.
        this.presenter.view.showPrinterSetting(printerSettingBean, this.printerName);
    }

    public PrinterSettingSubscriber(PrinterSettingPresenter printerSettingPresenter, Context context, String printerName) {
        super(context, false);
        this.presenter = printerSettingPresenter;
        this.printerName = printerName;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
