/*
 * Receives scale readings for a ScaleController. Each result stores the raw weight and tare on the
 * controller, formats both in thousandths as "0.000" strings for the listener, and marks the
 * controller connected.
 */
package app.callback2;

import com.sunmi.scalelibrary.ScaleResult;

public final class ScaleResultHandler extends ScaleResult {
    public final ScaleController controller;

    @Override
    public void getPrice(int i, int i1, int i2, String s, String s1, boolean b, boolean b1) {

    }

    @Override
    public void getResult(int weight, int tare, boolean isStable) {
        ScaleController.weight = weight;
        controller.tareMode = tare;
        if (controller.listener != null) {
            // Example: a weight of 1250 gives "1.250". Multiplying by 1.0f makes the division
            // floating-point rather than integer.
            String w = controller.weightFormat.format((weight * 1.0f) / 1000);
            String t = controller.weightFormat.format((controller.tareMode * 1.0f) / 1000);
            controller.listener.onConfirm(w, t, isStable);
        }

        // A reading marks the controller connected, which enables its zero and tare.
        if (!controller.connected) {
            controller.connected = true;
        }
    }

    @Override
    public void getStatus(boolean b, boolean b1, boolean b2, boolean b3) {

    }

    public ScaleResultHandler(ScaleController controller) {
        super();
        this.controller = controller;
    }
}
