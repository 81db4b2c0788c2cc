/*
 * Exposes one process-wide entry point to a remote scale service that is reached through Android
 * binding. connectService stores a listener and binds. When the platform reports the connection,
 * the binder is wrapped as an IScaleService proxy and kept in a shared field, and every other
 * public method forwards to that proxy. Calls made before the connection arrives, or after it is
 * lost, find the proxy null. Most then throw RemoteException, while others log and return a fixed
 * fallback value, so callers must know which style each method uses. disconnectService drops the
 * listener and unbinds.
 */
package com.galvedex.scalelibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子秤管理类
 * 给调用方提供了很多接口，均转发给电子秤服务 IScaleService
 */
public class ScaleManager {

    /**
     * Package that hosts the service; it is set on the binding intent so the intent names one app
     * rather than being implicit.
     */
    private static final String PKG_NAME = "com.galvedex.peripherservice";
    private static final String TAG = "ScaleManager";

    /**
     * Created lazily; the Context given on the first getInstance call is the one kept for the life
     * of the process.
     */
    private static ScaleManager instance;

    /**
     * Caller's listener, relayed from mServiceConnection; while it is null, nobody is told about
     * connection changes.
     */
    private ScaleServiceConnection scaleServiceConnection;
    /**
     * Proxy to the remote service: null until onServiceConnected runs, and null again after
     * onServiceDisconnected. Each forwarding method checks it before use.
     */
    private IScaleService iScaleService;
    /**
     * Result of the last bindService call; it gates unbindService so that unbinding runs only for
     * a binding the platform accepted.
     */
    private boolean hasBind = false;
    private Context context;

    private ScaleManager(Context context) {
        // Only the application context is kept, so the long-lived singleton never holds on to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static ScaleManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleManager(context);
        }
        return instance;
    }

    /**
     * Receives the platform's binding callbacks and updates iScaleService before telling the
     * caller's listener.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // The proxy is stored before the listener is notified, so the listener can call any
            // forwarding method from inside onServiceConnected.
            iScaleService = IScaleService.Stub.asInterface(service);
            if (scaleServiceConnection != null) {
                scaleServiceConnection.onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            // Cleared before the listener is notified, so calls made from the listener take the
            // disconnected path instead of reaching a dead binder.
            iScaleService = null;
            if (scaleServiceConnection != null) {
                scaleServiceConnection.onServiceDisconnect();
            }
        }
    };

    /**
     * Pattern shared by the throwing methods below: forward when connected, otherwise throw
     * RemoteException, so callers handle a missing service with the same exception type as a
     * failed remote call.
     */
    public void abortCal() throws RemoteException {
        if (iScaleService != null) {
            iScaleService.abortCal();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    /**
     * Both the not-connected case and a RemoteException yield false, so a false result cannot tell
     * a rejected code from a missing service.
     */
    public boolean authorityCode(String code) {
        try {
            if (iScaleService != null) {
                return iScaleService.authorityCode(code);
            } else {
                Log.e(TAG, "authorityCode: Scale service disconnected!");
                return false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**绑定电子秤服务
     *初始化是否成功需通过监听 onServiceConnected/onServiceDisconnected 来区分
     *只要onServiceConnected 执行了 就代表初始化成功放心使用
     * @return 执行绑定服务是否成功
     */
    public boolean bindService() {
        // Even when binding returns true, iScaleService stays null until the platform delivers
        // onServiceConnected, so forwarding calls made right after this returns still take the
        // disconnected path.
        if (context != null) {
            Log.d(TAG, context.getPackageName() + " bindService...");
            Intent intent = new Intent();
            // Package plus action make an explicit service intent; recent Android versions reject
            // implicit intents passed to bindService.
            intent.setPackage(PKG_NAME);
            intent.setAction("com.galvedex.e_scaleservice");
            // BIND_AUTO_CREATE starts the service if it is not already running. A repeated call
            // overwrites hasBind with the newest result.
            hasBind = context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
            Log.d(TAG, "bindService: hasBind= " + hasBind);
            return hasBind;
        }else {
            Log.e(TAG,"bindService must be init mContext!");
            return false;
        }
    }

    /**
     * 取消获取数据
     */
    public void cancelGetData() throws RemoteException {
        if (iScaleService != null) {
            iScaleService.cancelGetData();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void clearCalStatus() throws RemoteException {
        if (iScaleService != null) {
            iScaleService.clearCalStatus();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public boolean closePort() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.closePort();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    /**
     * 绑定电子秤服务
     */
    public void connectService(ScaleServiceConnection scaleServiceConnection) {
        // A null listener is rejected before binding, so no bind happens and hasBind keeps its
        // earlier value.
        if (scaleServiceConnection == null) {
            Log.e(TAG, "connectService: ScaleServiceConnection is null !!!");
        } else {
            // Stored before binding so that the listener is already in place when
            // onServiceConnected arrives.
            this.scaleServiceConnection = scaleServiceConnection;
            bindService();
            Log.d(TAG, "connectService: hasBind = " + hasBind);
        }
    }

    public void digitalTare(int weight) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.digitalTare(weight);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    /**
     * A second call finds hasBind false and skips unbinding; unbindService throws
     * IllegalArgumentException for a connection that is no longer registered.
     */
    public void disconnectService() {
        // The listener is dropped first, so no connection callback reaches it after the caller has
        // asked to disconnect.
        scaleServiceConnection = null;
        Log.i(TAG, "disconnectService: hasBind= " + hasBind);
        if (hasBind) {
            context.unbindService(mServiceConnection);
            hasBind = false;
        }
    }

    public void enterCal() throws RemoteException {
        if (iScaleService != null) {
            iScaleService.enterCal();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public int getAdTemp() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.getAdTemp();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public int getBuzzerStatus() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.getBuzzerStatus();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    /**
     * Regroups the flat array from the service into pairs. Indexes 0 and 1 always form the first
     * pair, and indexes 2 and 3 form a second pair only when at least four values come back. For
     * example, {10, 20, 30, 40} becomes {{10, 20}, {30, 40}}, while {10, 20, 30} becomes {{10,
     * 20}} and the third value is dropped. Fewer than two values throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[][] getCalInfo() throws RemoteException {
        if (iScaleService != null) {
            int[][] mCalInfo;
            int[] c_i = iScaleService.getCalInfo();
            int[] cal_p = new int[]{c_i[0], c_i[1]};
            if (c_i.length >= 4) {
                mCalInfo = new int[][]{cal_p, {c_i[2], c_i[3]}};
            } else {
                mCalInfo = new int[][]{cal_p};
            }
            return mCalInfo;

        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public int getCalStatus() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.getCalStatus();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    /**
     * Returns null both when the service is not connected and when the remote call fails, so
     * callers must null-check the result.
     */
    public int[] getCalibrations() {
        int[] calibrations = null;
        try {
            if (iScaleService != null) {
                calibrations = iScaleService.getCalibrations();
            } else {
                Log.e(TAG, "Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return calibrations;
    }

    public int getChecksum() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.getChecksum();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    /**
     * Starts from an empty list, which is what callers get when the service is not connected or
     * the remote call fails; otherwise the service's list replaces it.
     */
    public List<String> getCityAccelerations() {
        List<String> cityAccelerations = new ArrayList<>();
        try {
            if (iScaleService != null) {
                cityAccelerations = iScaleService.getCityAccelerations();
            } else {
                Log.e(TAG, "Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return cityAccelerations;
    }

    public int[] getClearZeroRange() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.getClearZeroRange();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public int[] getCreepPara() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.getCreepPara();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    /**
     * The callback is a binder stub, so it can be handed across the process boundary to the
     * service.
     */
    public void getData(IScaleCallback.Stub callback) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.getData(callback);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    /**
     * ScaleResult extends IScaleCallback.Stub, so a ScaleResult argument selects this more
     * specific overload. ScaleResult splits each flag word before calling its abstract methods:
     * bit0 gives stable, then bits 1 to 4 give zero, overload, motion and error. For example, flag
     * 0x09 reports stable and motion.
     */
    public void getData(ScaleResult callback) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.getData(callback);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    /**
     * An empty string stands for no serial, whether the service is missing or the call failed.
     */
    public String getEScaleSerial() {
        try {
            if (iScaleService != null) {
                return iScaleService.getEScaleSerial();
            } else {
                Log.e(TAG, "getEScaleSerial: Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The string "-1" is the fallback here and in getMaxRange, unlike the numeric -1 used by the
     * int and float getters.
     */
    public String getErrorRange() {
        String errorRange = "-1";
        try {
            if (iScaleService != null) {
                errorRange = iScaleService.getErrorRange();
            } else {
                Log.e(TAG, "Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return errorRange;
    }

    public int getEventCounter() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.getEventCounter();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public String getFirmwareVersion() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.getFirmwareVersion();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public float getGeo() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.getGeo();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public boolean getGeoEnable() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.getGeoEnable();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public int getMaxKg() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.getMaxKg();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    /**
     * A fallback of -1 covers both no connection and remote failure; getMaxTareWeight,
     * getMaxWeight, getStealStatus, getTareMode and getWeightError use the same -1 convention.
     */
    public int getMaxNetWeight() {
        int maxNetWeight = -1;
        try {
            if (iScaleService != null) {
                maxNetWeight = iScaleService.getMaxNetWeight();
            } else {
                Log.e(TAG, "getMaxNetWeight: Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return maxNetWeight;
    }

    public String getMaxRange() {
        String maxRange = "-1";
        try {
            if (iScaleService != null) {
                maxRange = iScaleService.getMaxRange();
            } else {
                Log.e(TAG, "Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return maxRange;
    }

    public float getMaxTareWeight() {
        float maxTareWeight = -1;
        try {
            if (iScaleService != null) {
                maxTareWeight = iScaleService.getMaxTareWeight();
            } else {
                Log.e(TAG, "Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return maxTareWeight;
    }

    public int getMaxWeight() {
        int maxWeight = -1;
        try {
            if (iScaleService != null) {
                maxWeight = iScaleService.getMaxWeight();
            } else {
                Log.e(TAG, "getMaxWeight: Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return maxWeight;
    }

    /**
     * Unlike getErrorRange and getMaxRange, the string fallback here is empty rather than "-1".
     */
    public String getMinWeight() {
        String minWeight = "";
        try {
            if (iScaleService != null) {
                minWeight = iScaleService.getMinWeight();
            } else {
                Log.e(TAG, "getMinWeight: Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return minWeight;
    }

    /**
     * -101 is returned when no status could be obtained, so callers must treat it separately from
     * any status the service reports.
     */
    public int getScaleStatus() {
        int scaleStatus = -101;
        try {
            if (iScaleService != null) {
                scaleStatus = iScaleService.getScaleStatus();
            } else {
                Log.e(TAG, "getScaleStatus: Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return scaleStatus;
    }

    /**
     * This is the only throwing-style getter that neither throws nor logs when the service is not
     * connected: it returns an empty string. A RemoteException from a connected service still
     * propagates.
     */
    public String getServiceVersion() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.getServiceVersion();
        } else {
            return "";
        }
    }

    public int getStealStatus() {
        int stealStatus = -1;
        try {
            if (iScaleService != null) {
                stealStatus = iScaleService.getStealStatus();
            } else {
                Log.e(TAG, "getStealStatus: Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return stealStatus;
    }

    public int getTareMode() {
        int tareMode = -1;
        try {
            if (iScaleService != null) {
                tareMode = iScaleService.getTareMode();
            } else {
                Log.e(TAG, "getTareMode: Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return tareMode;
    }

    public int getUnit() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.getUnit();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public String getUnitPrice() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.getUnitPrice();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public int getWeightError() {
        int weightError = -1;
        try {
            if (iScaleService != null) {
                weightError = iScaleService.getWeightError();
            } else {
                Log.e(TAG, "getWeightError: Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return weightError;
    }

    public int getZeroTrack() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.getZeroTrack();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    /**
     * The service's boolean is returned as is; the not-connected case throws instead of returning
     * false.
     */
    public boolean openPort() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.openPort();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public int[] readAcceleCalData() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.readAcceleData();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public int[] readAcceleData() throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.readAcceleData();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void readSpan() throws RemoteException {
        if (iScaleService != null) {
            iScaleService.readSpan();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void readTccPara(int[] index, int type) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.readTccPara(index, type);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void readZero() throws RemoteException {
        if (iScaleService != null) {
            iScaleService.readZero();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void reqWeightOutPut() throws RemoteException {
        if (iScaleService != null) {
            iScaleService.reqWeightOutPut();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void restart() throws RemoteException {
        if (iScaleService != null) {
            iScaleService.restart();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void saveCal() throws RemoteException {
        if (iScaleService != null) {
            iScaleService.saveCal();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void setAntiJitter(int antiJitter) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.setAntiJitter(antiJitter);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void setBuzzerStatus(int status) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.setBuzzerStatus(status);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    /**
     * -2 is the fallback for both failure and no connection, and setGravityAcceleration uses the
     * same -2 value.
     */
    public int setCalibrationZero() {
        int calibrationZero = -2;
        try {
            if (iScaleService != null) {
                calibrationZero = iScaleService.setCalibrationZero();
            } else {
                Log.e(TAG, "Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return calibrationZero;
    }

    public void setClearZeroRange(int[] values) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.setClearZeroRange(values);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void setCreepMode(int mode) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.setCreepMode(mode);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void setCreepPara(int index, int paraValue) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.setCreepPara(index, paraValue);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void setFilter(int filterMode, int filter) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.setFilter(filterMode, filter);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void setFilterGeo(int filterMode, int filter, int antiJitter) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.setFilterGeo(filterMode, filter, antiJitter);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void setFirmwareVersionCallback(IFirmwareVersionCallback callback) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.setFirmwareVersionCallback(callback);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public boolean setGeo(float geo) throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.setGeo(geo);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public int setGravityAcceleration(int gravityAcceleration) {
        int acceleration = -2;
        try {
            if (iScaleService != null) {
                acceleration = iScaleService.setGravityAcceleration(gravityAcceleration);
            } else {
                Log.e(TAG, "Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return acceleration;
    }

    public void setMode(int mode) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.setMode(mode);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }

    }

    public void setTcMode(int mode) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.setTcMode(mode);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void setUnit(int unit) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.setUnit(unit);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void setUnitPrice(String unitPrice) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.setUnitPrice(unitPrice);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public boolean setZeroTrack(int zero) throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.setZeroTrack(zero);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void stopWeightOutput() throws RemoteException {
        if (iScaleService != null) {
            iScaleService.stopWeightOutput();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void tare() throws RemoteException {
        if (iScaleService != null) {
            iScaleService.tare();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    /**
     * Unlike tare, which throws when the service is not connected, this returns false on no
     * connection, on remote failure, and when the service itself answers false.
     */
    public boolean tareWithResult() {
        boolean isTareWithResult = false;
        try {
            if (iScaleService != null) {
                isTareWithResult = iScaleService.tareWithResult();
            } else {
                Log.e(TAG, "tareWithResult: Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isTareWithResult;
    }

    public boolean writeGeo(int geo) throws RemoteException {
        if (iScaleService != null) {
            return iScaleService.writeGeo(geo);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }

    public void writeTccPara(int[] tccPara) throws RemoteException {
        if (iScaleService != null) {
            iScaleService.writeTccPara(tccPara);
        } else {
            throw new RemoteException("Scale service disconnected!");
        }
    }


    public void zero() throws RemoteException {

        if (iScaleService != null) {
            iScaleService.zero();
        } else {
            throw new RemoteException("Scale service disconnected!");
        }

    }

    /**
     * Handles errors the same way as tareWithResult, with false covering all three cases.
     */
    public boolean zeroWithResult() {

        boolean isZeroWithResult = false;
        try {
            if (iScaleService != null) {
                isZeroWithResult = iScaleService.zeroWithResult();
            } else {
                Log.e(TAG, "zeroWithResult: Scale service disconnected!");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isZeroWithResult;
    }

    /**
     * Caller-side listener fed by mServiceConnection. disconnectService clears it before
     * unbinding, so onServiceDisconnect is reached only when the platform reports a lost
     * connection while a listener is still set.
     */
    public interface ScaleServiceConnection {
        void onServiceConnected();

        void onServiceDisconnect();
    }


}
