/*
 * Stand-in for the binder interface ISmdtManagerNew of the SMDT board service, which the partial copy of its
 * client (android.app.smdt.SmdtManager in src/main/java) uses: the calls SmdtManager and SmdtManagerNew make. No such board service runs
 * here, so only a service object of this process is reached through Stub.asInterface.
 */
package android.app.smdt;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

public interface ISmdtManagerNew extends IInterface {

    void sys_printApiDebug(int level, String msg) throws RemoteException;

    int sys_setGpioDirection(int number, int direction, int value) throws RemoteException;

    int sys_getGpioDirection(int number) throws RemoteException;

    int sys_setExGpioDirection(int index, int io, int value) throws RemoteException;

    int sys_getExGpioDirection(int index) throws RemoteException;

    int sys_getExGpioValue(int index) throws RemoteException;

    int sys_setControl(int id, boolean state) throws RemoteException;

    int sys_getControl(int id) throws RemoteException;

    int sys_getGpioValue(int number) throws RemoteException;

    int disp_setLcdBackLightEnable(int index, boolean enable) throws RemoteException;

    int disp_getLcdBackLightEnable(int index) throws RemoteException;

    List<String> dev_getUdiskPath() throws RemoteException;

    String dev_getSDcardPath() throws RemoteException;

    String info_getCpuUsage() throws RemoteException;

    String info_getAppUsedMemory(int pid) throws RemoteException;

    String info_getCpuFrequency() throws RemoteException;

    String info_getHardwareVersion() throws RemoteException;

    String info_getMCUVersion() throws RemoteException;

    String info_getModel() throws RemoteException;

    String info_getAndroidVersion() throws RemoteException;

    String info_getSoftwareVersion() throws RemoteException;

    String info_getBoardType() throws RemoteException;

    String info_getKernelVersion() throws RemoteException;

    String info_getAvailMemory() throws RemoteException;

    String info_getTotalMemory() throws RemoteException;

    String info_getTotalStorage() throws RemoteException;

    String info_getApiVersion() throws RemoteException;

    String net_getCurrentNetType() throws RemoteException;

    String dev_getUartPath(String number) throws RemoteException;

    String[] dev_getSerialPorts() throws RemoteException;

    void sys_setPowerOffOnAlarm(String onTime, String offTime, String repeat) throws RemoteException;

    void sys_setPowerOff() throws RemoteException;

    void sys_doSilentInstallApp(String apkPath, IAppInstallObserver observer) throws RemoteException;

    void sys_doSilentUninstallApp(String packageName, IAppDeleteObserver observer) throws RemoteException;

    void sys_addBlackWhiteList(String packageName, int listType, int operation) throws RemoteException;

    void sys_delBlackWhiteList(String packageName, int listType, int operation) throws RemoteException;

    List<String> sys_getBlackWhiteList(int listType, int operation) throws RemoteException;

    int dev_setCashboxOpen(int index) throws RemoteException;

    int dev_getCashboxState(int index) throws RemoteException;

    void sys_setNtpServer(String ntpServer) throws RemoteException;

    String sys_getNtpServer() throws RemoteException;

    int disp_getGestureBar() throws RemoteException;

    void disp_setGestureBar(boolean enabled) throws RemoteException;

    void sys_doSuCmd(String cmd) throws RemoteException;

    int sys_setInVolume(int index, boolean on) throws RemoteException;

    void disp_setDisplayRotation(int display, int rotation) throws RemoteException;

    void sys_setSoftKeyboard(boolean shown) throws RemoteException;

    void sys_setVolumeStates(int volume) throws RemoteException;

    int sys_getVolume() throws RemoteException;

    int sys_setVolume(int volume) throws RemoteException;

    void sys_setKeyReport(boolean report) throws RemoteException;

    void sys_setTouchReport(boolean report) throws RemoteException;

    int custom_getEncryptionResult(int fileType) throws RemoteException;

    void sys_setOnKeyListener(IOnclickListener listener) throws RemoteException;

    byte[] dev_readPublicPartition(int area, int block, int sector, int size, int pos) throws RemoteException;

    int dev_writePublicPartition(int area, int block, int sector, int size, int pos, byte[] data) throws RemoteException;

    byte[] dev_readPrivatePartition(int area, int block, int sector, int size, int pos) throws RemoteException;

    int dev_writePrivatePartition(int area, int block, int sector, int size, int pos, byte[] data) throws RemoteException;

    byte[] dev_readMipsPartition(int area, int block, int sector, int size, int pos) throws RemoteException;

    int dev_writeMipsPartition(int area, int block, int sector, int size, int pos, byte[] data) throws RemoteException;

    int disp_setLcdBackLight(int index, int duty, int frequency, boolean save) throws RemoteException;

    int disp_getLcdBackLight(int index) throws RemoteException;

    int disp_getLcdPwmFrequency(int index) throws RemoteException;

    int disp_getScreenModel() throws RemoteException;

    int sys_getPreviewDegree() throws RemoteException;

    int sys_setTime(long timeMillis) throws RemoteException;

    int disp_setStatusBar(boolean visible) throws RemoteException;

    int disp_setNavigationBar(boolean visible) throws RemoteException;

    int disp_getStatusBar() throws RemoteException;

    int disp_getNavigationBar() throws RemoteException;

    int disp_setHdmiInAudio(boolean enable) throws RemoteException;

    int disp_getHdmiInStatus() throws RemoteException;

    void setAllowInstallOrUnInstall(int which, boolean allow) throws RemoteException;

    int getAllowInstallOrUnInstall(int which) throws RemoteException;

    int sys_setNetworkTimeSync(boolean enable) throws RemoteException;

    int dev_setUSBEnable(boolean enable) throws RemoteException;

    int sys_setOTGMode(int mode) throws RemoteException;

    int dev_setUsbPower(int pin, int number, boolean on) throws RemoteException;

    void sys_setAdbDebug(int which, boolean open) throws RemoteException;

    void sys_doUpdatePackage(int mode, String path) throws RemoteException;

    void sys_setReboot() throws RemoteException;

    void sys_rebootRecovery() throws RemoteException;

    int sys_setWatchDog(boolean enable, int timeout) throws RemoteException;

    int sys_setWatchDogFeed() throws RemoteException;

    void dev_unmountExternalStorage(String path, boolean force, boolean removeEncryption) throws RemoteException;

    int net_setNetWork(String iface, boolean enable) throws RemoteException;

    NetworkInfoData net_getNetWorkInf(String iface) throws RemoteException;

    String net_getMacAddress(String iface) throws RemoteException;

    int net_getNetWork(String iface) throws RemoteException;

    void net_setNetWorkModel(String iface, int mode, String ip, String gateway, String mask, String dns, String dns2) throws RemoteException;

    int sys_setAutoPowerOnOffOld(int control, int startHour, int startMins, int endHour, int endMins) throws RemoteException;

    int disp_getScreenWidth(int display) throws RemoteException;

    int disp_getScreenHeight(int display) throws RemoteException;

    void disp_getScreenShot(String path) throws RemoteException;

    Bitmap disp_getScreenShotBitmap() throws RemoteException;

    int custom_sendWiegandCard(String cardId, int cardType) throws RemoteException;

    int custom_sendWiegandCardHIDPID(String facilityCode, String idCode, int mode) throws RemoteException;

    String custom_readWiegandDataStr() throws RemoteException;

    abstract class Stub extends Binder implements ISmdtManagerNew {

        private static final String DESCRIPTOR = "android.app.smdt.ISmdtManagerNew";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static ISmdtManagerNew asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ISmdtManagerNew ? (ISmdtManagerNew) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
