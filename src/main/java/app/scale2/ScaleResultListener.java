/*
 * Turns raw scale readings from ScaleManager into text for the controller's resultListener.
 * Integer weight and price in thousandths are formatted to three decimals, and each result marks
 * the controller connected.
 */
package app.scale2;

import com.welterex.common.commonutils.LogUtils2;
import com.galvedex.scalelibrary.ScaleResult;

import app.text.ConfirmCallback;

public final class ScaleResultListener extends ScaleResult {
    public final ScaleController controller;

    public ScaleResultListener(ScaleController controller) {
        this.controller = controller;
    }

    @Override
    public final void getStatus(final boolean mode, final boolean status, final boolean mZero, final boolean mClear) {
    }

    @Override
    public final void getResult(final int weight, final int price, final boolean mClear) {
        // The reading is logged only while connected is false; the line below then sets it true,
        // so later results are not logged.
        if (!controller.connected) {
            LogUtils2.logWithTag("YiminUtils", "-----onWeightResult-----" +
                    String.format("%.3f", weight / 1000.0) + "---" + String.format("%.3f", price / 1000.0) + "--" + mClear);
        }
        controller.connected = true;
        ConfirmCallback listener = controller.resultListener;
        if (listener == null) {
            return;
        }
        // Dividing by 1000.0 gives three decimals: a weight of 1250 becomes 1.250, and 5 becomes
        // 0.005.
        listener.onConfirm(String.format("%.3f", weight / 1000.0), String.format("%.3f", price / 1000.0), mClear);
    }

    @Override
    public final void getPrice(final int weight, final int totalPrice, final int single,
                         final String ean, final String name, final boolean mode, final boolean mClear) {
    }
}
