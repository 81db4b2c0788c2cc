/*
 * Lazily created singleton that binds to the built-in printer service on construction. It keeps
 * the delivered SunmiPrinterService in printerService only while connected: the field is null
 * until onConnected arrives, after onDisconnected, and when binding throws. Callers must therefore
 * check printerService for null before printing.
 */
package velririx;

import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import app.base.AppContextHolder;

public final class VelriRixManager {
    public static VelriRixManager instance;
    public SunmiPrinterService printerService;

    public static VelriRixManager getInstance() {
        if (instance == null) {
            instance = new VelriRixManager();
        }
        return instance;
    }

    public VelriRixManager() {
        InnerPrinterCallback callback = new InnerPrinterCallback() {

            @Override // com.sunmi.peripheral.printer.InnerPrinterCallback
            public final void onConnected(SunmiPrinterService velriRixService) {
                VelriRixManager velriRixManager = VelriRixManager.this;
                velriRixManager.printerService = velriRixService;
                try {
                    // The hasPrinter result is discarded, and an exception is only printed, so
                    // printerService stays set either way.
                    InnerPrinterManager.getInstance().hasPrinter(velriRixService);
                } catch (InnerPrinterException e) {
                    e.printStackTrace();
                }
            }

            @Override // com.sunmi.peripheral.printer.InnerPrinterCallback
            public final void onDisconnected() {
                VelriRixManager.this.printerService = null;
            }
        };
        AppContextHolder appContextHolder = AppContextHolder.instance;
        try {
            // Binding is asynchronous; printerService is filled later by onConnected, not by this
            // call.
            InnerPrinterManager.getInstance().bindService(appContextHolder, callback);
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }
}
