/*
 * Stand-in for the binder interface IScaleService of the electronic-scale service, which the partial copy of
 * its client library (com.galvedex.scalelibrary in src/main/java: ScaleManager, ScaleResult,
 * ServiceConnectionCallback) uses: the calls ScaleManager makes. No scale service runs here, so only a
 * service object of this process is reached through Stub.asInterface.
 */
package com.galvedex.scalelibrary;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

public interface IScaleService extends IInterface {

    void abortCal() throws RemoteException;

    boolean authorityCode(String code) throws RemoteException;

    void cancelGetData() throws RemoteException;

    void clearCalStatus() throws RemoteException;

    boolean closePort() throws RemoteException;

    void digitalTare(int weight) throws RemoteException;

    void enterCal() throws RemoteException;

    int getAdTemp() throws RemoteException;

    int getBuzzerStatus() throws RemoteException;

    int[] getCalInfo() throws RemoteException;

    int getCalStatus() throws RemoteException;

    int[] getCalibrations() throws RemoteException;

    int getChecksum() throws RemoteException;

    List<String> getCityAccelerations() throws RemoteException;

    int[] getClearZeroRange() throws RemoteException;

    int[] getCreepPara() throws RemoteException;

    void getData(IScaleCallback callback) throws RemoteException;

    String getEScaleSerial() throws RemoteException;

    String getErrorRange() throws RemoteException;

    int getEventCounter() throws RemoteException;

    String getFirmwareVersion() throws RemoteException;

    float getGeo() throws RemoteException;

    boolean getGeoEnable() throws RemoteException;

    int getMaxKg() throws RemoteException;

    int getMaxNetWeight() throws RemoteException;

    String getMaxRange() throws RemoteException;

    float getMaxTareWeight() throws RemoteException;

    int getMaxWeight() throws RemoteException;

    String getMinWeight() throws RemoteException;

    int getScaleStatus() throws RemoteException;

    String getServiceVersion() throws RemoteException;

    int getStealStatus() throws RemoteException;

    int getTareMode() throws RemoteException;

    int getUnit() throws RemoteException;

    String getUnitPrice() throws RemoteException;

    int getWeightError() throws RemoteException;

    int getZeroTrack() throws RemoteException;

    boolean openPort() throws RemoteException;

    int[] readAcceleData() throws RemoteException;

    void readSpan() throws RemoteException;

    void readTccPara(int[] index, int type) throws RemoteException;

    void readZero() throws RemoteException;

    void reqWeightOutPut() throws RemoteException;

    void restart() throws RemoteException;

    void saveCal() throws RemoteException;

    void setAntiJitter(int antiJitter) throws RemoteException;

    void setBuzzerStatus(int status) throws RemoteException;

    int setCalibrationZero() throws RemoteException;

    void setClearZeroRange(int[] values) throws RemoteException;

    void setCreepMode(int mode) throws RemoteException;

    void setCreepPara(int index, int paraValue) throws RemoteException;

    void setFilter(int filterMode, int filter) throws RemoteException;

    void setFilterGeo(int filterMode, int filter, int antiJitter) throws RemoteException;

    void setFirmwareVersionCallback(IFirmwareVersionCallback callback) throws RemoteException;

    boolean setGeo(float geo) throws RemoteException;

    int setGravityAcceleration(int gravityAcceleration) throws RemoteException;

    void setMode(int mode) throws RemoteException;

    void setTcMode(int mode) throws RemoteException;

    void setUnit(int unit) throws RemoteException;

    void setUnitPrice(String unitPrice) throws RemoteException;

    boolean setZeroTrack(int zero) throws RemoteException;

    void stopWeightOutput() throws RemoteException;

    void tare() throws RemoteException;

    boolean tareWithResult() throws RemoteException;

    boolean writeGeo(int geo) throws RemoteException;

    void writeTccPara(int[] tccPara) throws RemoteException;

    void zero() throws RemoteException;

    boolean zeroWithResult() throws RemoteException;

    abstract class Stub extends Binder implements IScaleService {

        private static final String DESCRIPTOR = "com.galvedex.scalelibrary.IScaleService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static IScaleService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IScaleService ? (IScaleService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
