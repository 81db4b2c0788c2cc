/*
 * Exposes one process-wide entry point for scale, printer, HID-POS and scanner operations, each of
 * which forwards to a shared HardwareServiceHelper and returns its result unchanged. init stores
 * the Context, unbinds any previous helper, builds a new one and starts binding. Once the
 * connection callback reports success, listeners saved earlier are registered again on the new
 * helper before the caller's callback runs. The forwarding methods first create a helper from the
 * stored Context if none exists, without binding it, so init is expected to run before them.
 * release unbinds but keeps the helper reference, so later calls reuse that object until init
 * replaces it.
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.content.Context;
import android.util.Log;

public class MTHardwareCenter {
    /**
     * Published through double-checked locking in get; volatile makes the fully constructed
     * instance visible to threads that skip the synchronized block.
     */
    private static volatile MTHardwareCenter sInstance = null;

    /**
     * Replaced only by init, or created lazily by a forwarding method while still null; release
     * unbinds it but does not clear it.
     */
    private HardwareServiceHelper mHardwareHelper;
    /**
     * Remembered so that a reconnect in init can register it again on the new helper; set by
     * registerWeightListener and cleared by unregisterWeightListener.
     */
    private IWeightListener mWeightListener;
    /**
     * Remembered by setHidposListener so that init's connection callback can reattach it; nothing
     * in this class clears it.
     */
    private IHidposListener mHidposListener;
    /**
     * Set only by init; the lazy-creation branches pass it to HardwareServiceHelper as it stands,
     * so before init they pass null.
     */
    private Context mContext;


    /**
     * Reports the outcome of the asynchronous binding started by init: true after saved listeners
     * were reattached, false when the service did not bind.
     */
    public interface OnHSInitCallback {
        void OnHSInitResult(boolean isSucc);
    }

    /**
     * Returns the single shared instance, creating it on first use; the second null check inside
     * the lock stops two threads that both saw null from each constructing one.
     */
    public static MTHardwareCenter get() {
        if (sInstance == null) {
            synchronized (MTHardwareCenter.class) {
                if (sInstance == null) {
                    sInstance = new MTHardwareCenter();
                }
            }
        }

        return sInstance;
    }

    /**
     * Each forwarding method below has this shape: create an unbound helper from mContext if none
     * exists, then return the helper's result unchanged, so return codes and their meaning come
     * from HardwareServiceHelper.
     */
    public int doTaring() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.toTare();
    }

    public int doZeroing() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.toZero();
    }

    /**
     * Forwards to resetScale rather than toZero, unlike doZeroing.
     */
    public int forceZeroing() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.resetScale();
    }

    public int getHidposCommType() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getHidposCommType();
    }

    public byte[] getHidposEncryptKey() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getHidposEncryptKey();
    }

    public int getHidposEncryptStatus() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getHidposEncryptStatus();
    }

    public int getPrintedLength() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getPrintedLength();
    }

    public String getPrinterBrandName() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getPrinterBrandName();
    }

    public int getPrinterConnectionType() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getPrinterConnectionType();
    }

    public int getPrinterCutPaperTimes() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getPrinterCutPaperTimes();
    }

    public String getPrinterFirmwareVersion() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getPrinterFirmwareVersion();
    }

    public String getPrinterHardwareVersion() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getPrinterHardwareVersion();
    }

    public int getPrinterPaperType() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getPrinterPaperType();
    }

    public String getPrinterSerialNo() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getPrinterSerialNo();
    }

    public int getPrinterStatus() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getPrinterStatus();
    }

    public int getScaleDisplayBrightness() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getDisplayBrightness();
    }

    public boolean getScaleDisplayEnable(int posType) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getScaleDisplayEnable(posType);
    }

    public int getScaleDisplayRate() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getDisplayRate();
    }

    public String getScaleFirmwareVersion() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getScaleFirmwareVersion();
    }

    /**
     * The manufacturer name comes from the helper's getScaleVendor.
     */
    public String getScaleManufacturer() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getScaleVendor();
    }

    public String getScaleSDKVersion() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getScaleSDKVersion();
    }

    public String getScaleSerialNo() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getScaleSerialNo();
    }

    /**
     * Reports the helper's maximum supported tare weight as a float, whereas the weight range
     * below is an int from getScaleRange.
     */
    public float getScaleTareWeightRange() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getSupportMaxTareWeight();
    }

    public int getScaleWeightRange() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getScaleRange();
    }

    public int getScanStatus() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getScanStatus();
    }

    public int getScannerCodeMode() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getScannerCodeMode();
    }

    public int getScannerCommType() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getScannerCommType();
    }

    public int getScannerFaultValue() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getScannerFaultValue();
    }

    public HidposInfo getScannerInfo() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getScannerInfo();
    }

    public int getScannerLedState() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getScannerLedState();
    }

    public WeightInfo getWeightInfo() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.getWeightInfo();
    }

    /**
     * Maps to rebootScanner; softRebootScanner maps to resetScanner instead.
     */
    public int hardRebootScanner() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.rebootScanner();
    }

    /**
     * Returns only what the helper's bind returns; the real connection outcome arrives later
     * through callback. mContext is stored first so that later lazy creation uses this Context,
     * and any previous helper is unbound before it is replaced.
     */
    public boolean init(Context context, OnHSInitCallback callback) {
        mContext = context;
        if (mHardwareHelper != null) {
            mHardwareHelper.unBind();
        }
        mHardwareHelper = new HardwareServiceHelper(context);
        // The anonymous listener reads the mHardwareHelper field when the connection arrives, so
        // if a later init has replaced the field, it acts on that newer helper.
        return mHardwareHelper.bind(new HardwareServiceHelper.OnHardwareServiceListener() {
            @Override
            public void onHardwareServiceConnected(boolean bound) {
                Log.d("HardwareServiceCenter", "onHardwareServiceConnected---bound = " + bound);
                if (bound) {
                    // Reattaches through the public setters, which store the same listener again.
                    // Each is skipped when the device lacks that hardware or no listener was
                    // saved; for example, a scale-only device with both listeners saved gets only
                    // its weight listener back.
                    if (mHardwareHelper.isHidposSupported() && mHidposListener != null) {
                        setHidposListener(mHidposListener);
                    }
                    if (mHardwareHelper.isScaleSupported() && mWeightListener != null) {
                        registerWeightListener(mWeightListener);
                    }
                    // A null callback is allowed; the listeners are still reattached before this
                    // check.
                    if (callback == null) {
                        return;
                    }
                    callback.OnHSInitResult(true);
                } else {
                    if(callback == null) {
                        return;
                    }
                    callback.OnHSInitResult(false);
                }
            }
        });
    }

    public boolean isHidposConnected() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.isHidposConnected();
    }

    public boolean isHidposSupported() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.isHidposSupported();
    }

    /**
     * Connection state comes from checkPrinterConnection, and support comes from isPrinterExist.
     */
    public boolean isPrinterConnected() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.checkPrinterConnection();
    }

    public boolean isPrinterSupported() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.isPrinterExist();
    }

    public boolean isScaleConnected() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.isScaleConnected();
    }

    public boolean isScaleSupported() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.isScaleSupported();
    }

    /**
     * The helper reports tare as an int, and only exactly 1 maps to true; any other value, e.g. 0
     * or -1, gives false.
     */
    public boolean isTareState() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return 1 == mHardwareHelper.isTare();
    }

    public int preSetTareWeight(float weight) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.toPreTare(weight);
    }

    public int print(byte[] printJobData, IPrintCallback printCallback) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.print(printJobData, printCallback);
    }

    /**
     * The listener is stored before the helper call, so it is kept for reattachment in init even
     * if this registration fails.
     */
    public int registerWeightListener(IWeightListener weightListener) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        mWeightListener = weightListener;
        return mHardwareHelper.registerWeightListener(weightListener);
    }

    /**
     * Unbinds without nulling mHardwareHelper or the saved listeners. Forwarding calls after
     * release therefore reach the same unbound helper instead of creating a new one, and a later
     * init reattaches the saved listeners.
     */
    public void release() {
        if (mHardwareHelper != null) {
            mHardwareHelper.unBind();
        }
    }

    public int sendHidposData(byte[] data) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.sendHidposData(data);
    }

    public int setHidposCommType(int commType) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.setHidposCommType(commType);
    }

    public int setHidposEncryptKey(String keyPath) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.setHidposEncryptKey(keyPath);
    }

    public int setHidposEncryptStatus(int encryptStatus) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.setHidposEncryptStatus(encryptStatus);
    }

    /**
     * As with the weight listener, it is saved before the helper call, so init can reattach it
     * whatever this call returns.
     */
    public int setHidposListener(IHidposListener listener) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        mHidposListener = listener;
        return mHardwareHelper.setHidposListener(listener);
    }

    /**
     * Takes a long timeout and returns a boolean, unlike the int status codes of the other HID-POS
     * setters.
     */
    public boolean setHidposPackageTimeout(long timeout) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.setHidposPackageTimeOut(timeout);
    }

    public int setScaleDisplayBrightness(int brightness) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.setDisplayBrightness(brightness);
    }

    public int setScaleDisplayEnable(int posType, boolean enabled) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.setScaleDisplayEnable(posType,enabled);
    }

    public int setScaleDisplayRate(int rate) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.setDisplayRate(rate);
    }

    public int setScannerCodeMode(int codeMode) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.setScannerCodeMode(codeMode);
    }

    public int setScannerCommType(int commType) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.setScannerCommType(commType);
    }

    public int setScannerFaultValue(int ms) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.setScannerFaultValue(ms);
    }

    public int setScannerLedState(int ledState) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.setScannerLedState(ledState);
    }

    /**
     * Passes the vendor and product IDs to the helper's setDeviceID.
     */
    public boolean setScannerVidPid(int vendorID, int productID) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.setDeviceID(vendorID,productID);
    }

    public int setUnitAndTotalPrices(float unitPrice, float totalPrice) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.setPrices(unitPrice,totalPrice);
    }

    public int softRebootScanner() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.resetScanner();
    }

    public int startScannerUpgrade(String path) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.startScannerUpgrade(path);
    }

    public int stopScannerUpgrade() {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        return mHardwareHelper.stopScannerUpgrade();
    }

    /**
     * Clears the saved listener whatever argument is passed, so init will reattach no weight
     * listener afterwards; only the given one is unregistered from the helper.
     */
    public int unregisterWeightListener(IWeightListener weightListener) {
        if(mHardwareHelper == null){
            mHardwareHelper = new HardwareServiceHelper(mContext);
        }
        mWeightListener = null;
        return mHardwareHelper.unregisterWeightListener(weightListener);
    }
}
