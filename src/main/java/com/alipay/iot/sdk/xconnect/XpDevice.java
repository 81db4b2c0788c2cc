/*
 * Holds one device's identity (type, product key, name, xpId), its local and remote connection
 * flags, a string property map, and per-service maps of package names and CloudBusListener
 * callbacks. Only xpId, type, product key, name, the two flags and the properties go through
 * writeToParcel and the Parcel constructor, in one fixed order; mPkg, mServicePkg and
 * mServiceListener never cross a parcel. equals and hashCode look only at product key and device
 * name. The map getters return the device's own maps, so callers change the device's state
 * directly through them.
 */
package com.alipay.iot.sdk.xconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.iot.sdk.xconnect.ack.CloudBusListener;

import java.util.HashMap;

public class XpDevice implements Parcelable {
    private String mXpId;
    private String mDeviceType;
    private String mProductKey;
    private String mDeviceName;
    private boolean mConnectStateRemote;

    private boolean mConnectStateLocal;

    private String mPkg;
    /**
     * Maps a service key to a package name; neither parceled nor taken over by the copy
     * constructor.
     */
    private HashMap<String,String> mServicePkg = new HashMap<>();
    //for service
    private HashMap<String,CloudBusListener> mServiceListener = new HashMap<>();
    private HashMap<String,String> mProperties = new HashMap<>();

    /**
     * HashMap.put replaces any listener already stored under the same key.
     */
    public void addServiceListener(String key,CloudBusListener serviceListener){
        mServiceListener.put(key,serviceListener);
    }
    public void addServicePkg(String key,String pkg){
        mServicePkg.put(key,pkg);
    }

    public static final Creator<XpDevice> CREATOR = new Creator<XpDevice>() {
        @Override
        public XpDevice createFromParcel(Parcel source) {
            return new XpDevice(source);
        }

        @Override
        public XpDevice[] newArray(int size) {
            return new XpDevice[size];
        }
    };

    public String getDeviceName() {
        return mDeviceName;
    }

    public boolean getConnectStateLocal() {
        return mConnectStateLocal;
    }

    public boolean getConnectStateRemote() {
        return mConnectStateRemote;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getProductKey() {
        return mProductKey;
    }

    public void setDeviceName(String deviceName){
        mDeviceName = deviceName;
    }

    public void setConnectStateLocal(boolean a){
        mConnectStateLocal = a;
    }

    public void setConnectStateRemote(boolean a){
        mConnectStateRemote = a;
    }

    public HashMap<String,String> getProperties(){
        return mProperties;
    }

    public void setProductKey(String key){
        mProductKey = key;
    }

    public void setXpId(String xpId){mXpId = xpId;}

    public String getXpId(){return mXpId;}

    public void setPkg(String pkg){mPkg = pkg;}

    public String getPkg(){return mPkg;}

    public String getPkgByServiceKey(String key){return mServicePkg.get(key);}

    public void removeServicePkg(String key){mServicePkg.remove(key);}

    public HashMap<String,CloudBusListener> getServiceListener(){return mServiceListener;}

    public HashMap<String,String> getServicePkg(){return mServicePkg;}

    public void removeServiceListener(String key){
        mServiceListener.remove(key);
    }

    /**
     * mXpId stays null until setXpId, so XpDeviceManager.getXpDevice(String) cannot find a device
     * made here before that call.
     */
    public XpDevice (String deviceType,String productKey,String deviceName){
        mDeviceType = deviceType;
        mProductKey = productKey;
        mDeviceName = deviceName;
        //in init state ,conn is false
        mConnectStateLocal = false;
        mConnectStateRemote = false;
    }

    /**
     * The product key also serves as name and xpId, e.g. XpDevice("t", "pk") has name "pk" and
     * xpId "pk".
     */
    public XpDevice (String deviceType,String productKey){
        mDeviceType = deviceType;
        mProductKey = productKey;
        mDeviceName = productKey;
        mXpId = productKey;
        //in init state ,conn is false
        mConnectStateLocal = false;
        mConnectStateRemote = false;
    }

    /**
     * mPkg and mServicePkg are not taken over; the listener and property maps get new HashMaps
     * holding the same entries, so listener objects are shared with the source device.
     */
    public XpDevice(XpDevice dev){
        mXpId = dev.getXpId();
        mDeviceType = dev.getDeviceType();
        mProductKey = dev.getProductKey();
        mDeviceName = dev.getDeviceName();
        mConnectStateRemote = dev.getConnectStateRemote();
        mConnectStateLocal = dev.getConnectStateLocal();
        mServiceListener.putAll(dev.getServiceListener());
        mProperties.putAll(dev.getProperties());
    }

    /**
     * Reads must follow writeToParcel's order exactly: four strings, remote flag byte, local flag
     * byte, then the property map; any non-zero byte counts as true.
     */
    public XpDevice(Parcel in) {
        mXpId = in.readString();
        mDeviceType = in.readString();
        mProductKey = in.readString();
        mDeviceName = in.readString();
        mConnectStateRemote = in.readByte() != 0;
        mConnectStateLocal = in.readByte() != 0;
        mProperties.putAll(in.readHashMap(HashMap.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mXpId);
        dest.writeString(mDeviceType);
        dest.writeString(mProductKey);
        dest.writeString(mDeviceName);
        // Booleans travel as one byte each, 1 for true and 0 for false.
        dest.writeByte((byte) (mConnectStateRemote ? 1 : 0));
        dest.writeByte((byte) (mConnectStateLocal ? 1 : 0));
        dest.writeMap(mProperties);
    }

    @Override
    public String toString() {
        return "XpDevice{" +
                "mXpId='" + mXpId + '\'' +
                ", mDeviceType='" + mDeviceType + '\'' +
                ", mProductKey='" + mProductKey + '\'' +
                ", mDeviceName='" + mDeviceName + '\'' +
                ", mOnlineStateRemote=" + mConnectStateRemote +
                ", mOnlineStateLocal=" + mConnectStateLocal +
                ", mPkg='" + mPkg + '\'' +
                ", mServicePkg=" + mServicePkg +
                ", mServiceListener=" + mServiceListener.keySet() +
                ", mProperties=" + mProperties.keySet() +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        XpDevice dev = (XpDevice)o;
        // Only product key and name decide equality, so devices differing in type, xpId or
        // connection state still compare equal; XpDeviceManager.removeXpDevice relies on this
        // through List.remove.
        if (!mProductKey.equals(dev.mProductKey)
            || !mDeviceName.equals(dev.mDeviceName)){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int a = 17;
        int result = 0;
        // Starts from 17 * 31 = 527 plus the product key's hash, then multiplies by 31 and adds
        // the name's hash; a null field adds 0, and the same two fields as equals keep the two
        // methods consistent.
        result = a * 31 + (mProductKey != null ? mProductKey.hashCode() : 0);
        result = result * 31 + (mDeviceName != null ? mDeviceName.hashCode() : 0);
        return result;
    }
}
