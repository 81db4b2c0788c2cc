/*
 * Stand-in for HardwareServiceHelper of the Meituan hardware service SDK, missing from the partial
 * copy of its client (com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter): the connection to the
 * terminal's hardware service (scale, printer, scanner). No such service is installed here: bind
 * reports that it could not be bound, and every request answers as an unbound helper does (-1,
 * false, an empty text or nothing); a print job is reported failed to its callback.
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

class HardwareServiceHelper {

    private static final String TAG = "HardwareServiceHelper";
    private static final String NOT_BOUND = "hardware service not bound";

    interface OnHardwareServiceListener {
        void onHardwareServiceConnected(boolean bound);
    }

    private final Context context;

    HardwareServiceHelper(Context context) {
        this.context = context;
    }

    boolean bind(OnHardwareServiceListener listener) {
        Log.w(TAG, NOT_BOUND);
        if (listener != null) {
            listener.onHardwareServiceConnected(false);
        }
        return false;
    }

    void unBind() {
    }

    int toTare() {
        return -1;
    }

    int toZero() {
        return -1;
    }

    int resetScale() {
        return -1;
    }

    int getHidposCommType() {
        return -1;
    }

    byte[] getHidposEncryptKey() {
        return null;
    }

    int getHidposEncryptStatus() {
        return -1;
    }

    int getPrintedLength() {
        return -1;
    }

    String getPrinterBrandName() {
        return "";
    }

    int getPrinterConnectionType() {
        return -1;
    }

    int getPrinterCutPaperTimes() {
        return -1;
    }

    String getPrinterFirmwareVersion() {
        return "";
    }

    String getPrinterHardwareVersion() {
        return "";
    }

    int getPrinterPaperType() {
        return -1;
    }

    String getPrinterSerialNo() {
        return "";
    }

    int getPrinterStatus() {
        return -1;
    }

    int getDisplayBrightness() {
        return -1;
    }

    boolean getScaleDisplayEnable(int posType) {
        return false;
    }

    int getDisplayRate() {
        return -1;
    }

    String getScaleFirmwareVersion() {
        return "";
    }

    String getScaleVendor() {
        return "";
    }

    String getScaleSDKVersion() {
        return "";
    }

    String getScaleSerialNo() {
        return "";
    }

    float getSupportMaxTareWeight() {
        return -1f;
    }

    int getScaleRange() {
        return -1;
    }

    int getScanStatus() {
        return -1;
    }

    int getScannerCodeMode() {
        return -1;
    }

    int getScannerCommType() {
        return -1;
    }

    int getScannerFaultValue() {
        return -1;
    }

    HidposInfo getScannerInfo() {
        return null;
    }

    int getScannerLedState() {
        return -1;
    }

    WeightInfo getWeightInfo() {
        return null;
    }

    int rebootScanner() {
        return -1;
    }

    boolean isHidposSupported() {
        return false;
    }

    boolean isScaleSupported() {
        return false;
    }

    boolean isHidposConnected() {
        return false;
    }

    boolean checkPrinterConnection() {
        return false;
    }

    boolean isPrinterExist() {
        return false;
    }

    boolean isScaleConnected() {
        return false;
    }

    int isTare() {
        return -1;
    }

    int toPreTare(float weight) {
        return -1;
    }

    int print(byte[] printJobData, IPrintCallback printCallback) {
        if (printCallback != null) {
            try {
                printCallback.onFailure(-1, NOT_BOUND);
            } catch (RemoteException e) {
                Log.w(TAG, "print callback: " + e);
            }
        }
        return -1;
    }

    int registerWeightListener(IWeightListener weightListener) {
        return -1;
    }

    int sendHidposData(byte[] data) {
        return -1;
    }

    int setHidposCommType(int commType) {
        return -1;
    }

    int setHidposEncryptKey(String keyPath) {
        return -1;
    }

    int setHidposEncryptStatus(int encryptStatus) {
        return -1;
    }

    int setHidposListener(IHidposListener listener) {
        return -1;
    }

    boolean setHidposPackageTimeOut(long timeout) {
        return false;
    }

    int setDisplayBrightness(int brightness) {
        return -1;
    }

    int setScaleDisplayEnable(int posType, boolean enabled) {
        return -1;
    }

    int setDisplayRate(int rate) {
        return -1;
    }

    int setScannerCodeMode(int codeMode) {
        return -1;
    }

    int setScannerCommType(int commType) {
        return -1;
    }

    int setScannerFaultValue(int ms) {
        return -1;
    }

    int setScannerLedState(int ledState) {
        return -1;
    }

    boolean setDeviceID(int vendorID, int productID) {
        return false;
    }

    int setPrices(float unitPrice, float totalPrice) {
        return -1;
    }

    int resetScanner() {
        return -1;
    }

    int startScannerUpgrade(String path) {
        return -1;
    }

    int stopScannerUpgrade() {
        return -1;
    }

    int unregisterWeightListener(IWeightListener weightListener) {
        return -1;
    }

}
