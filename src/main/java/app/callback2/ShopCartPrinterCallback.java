/*
 * Hands printer settings to the shop cart view through printerSettingLoaded, with no code check.
 * Request failures show the message as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartPrinterCallback extends LoadingSubscriber {

    public final ShopCartPresenter presenter;
    public ShopCartPrinterCallback(ShopCartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        PrinterSettingBean psBean = (PrinterSettingBean) data;
        // Every returned bean reaches the view, including those carrying failure codes.
        presenter.view.printerSettingLoaded(psBean);
    }
}
