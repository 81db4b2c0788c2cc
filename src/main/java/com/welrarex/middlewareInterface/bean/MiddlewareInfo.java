package com.welrarex.middlewareInterface.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * It packages the middleware version information.
 *
 */
public class MiddlewareInfo implements Parcelable {

    /**
     * A creator class that will in charge of the generating this class from
     * parcel
     */
    public static final Creator<MiddlewareInfo> CREATOR = new Creator<MiddlewareInfo>() {

        @Override
        public MiddlewareInfo createFromParcel(Parcel source) {
            return new MiddlewareInfo(source);
        }

        @Override
        public MiddlewareInfo[] newArray(int size) {
            return new MiddlewareInfo[size];
        }
    };

    /**
     * The middleware version.
     */
    private String ver;

    /**
     * The expire time of the middleware.(<code>System.currentTimeMillis()</code> for reference)
     */
    private long expireTime;

    /**
     * The sdk version that the middleware corresponds to.
     */
    private String sdk;

    /**
     * The version of firmware that the middleware corresponds to.
     */
    private String firmware;

    /**
     * The deviceSerial of middleware
     */
    private String deviceSerial;

    /**
     * The cpuArch of middleware
     */
    private String cpuArch;

    /**
     * The max count of the feature.
     */
    private String featureCount;


    /**
     * Whether the Middleware is a probation version.
     */
    private boolean probation;

    /**
     * Create a default instance of {@link MiddlewareInfo}
     */
    public MiddlewareInfo() {
    }

    /**
     * Create a instance of {@link MiddlewareInfo} from parcel
     *
     * @param source the parcel that contains the middleware information
     */
    public MiddlewareInfo(Parcel source) {
        ver = source.readString();
        expireTime = source.readLong();
        sdk = source.readString();
        firmware = source.readString();
        featureCount = source.readString();
        deviceSerial = source.readString();
        cpuArch = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return the cpuArch
     */
    public String getCpuArch() {
        return cpuArch;
    }

    /**
     * @return the deviceSerial
     */
    public String getDeviceSerial() {
        return deviceSerial;
    }

    /**
     * Get the middleware expire time.
     *
     * @return time in ms.
     */
    public long getExpireTime() {
        return expireTime;
    }

    /**
     * @return the featureCount
     */
    public String getFeatureCount() {
        return featureCount;
    }

    /**
     * @return the firmware
     */
    public String getFirmware() {
        return firmware;
    }

    /**
     * @return the sdk
     */
    public String getSdk() {
        return sdk;
    }

    /**
     * Get the middleware version.
     *
     * @return the version of middleware
     */
    public String getVer() {
        return ver;
    }

    /**
     * Whether this middleware is a active version.
     *
     * @return <code>true</code> if the {@link #expireTime} is greater than &quot;
     * <code>System.currentTimeMillis()</code>&quot;, otherwise returns
     * <code>false</code>.
     */
    public boolean isActivator() {
        return expireTime > System.currentTimeMillis();
    }

    /**
     * @return the probation
     */
    public boolean isProbation() {
        return probation;
    }

    /**
     * @param cpuArch the cpuArch to set
     */
    public void setCpuArch(String cpuArch) {
        this.cpuArch = cpuArch;
    }

    /**
     * @param deviceSerial the deviceSerial to set
     */
    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    /**
     * Sets the expire time of middleware
     *
     * @param expireTime the expire time in ms
     */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * @param featureCount the featureCount to set
     */
    public void setFeatureCount(String featureCount) {
        this.featureCount = featureCount;
    }

    /**
     * @param firmware the firmware to set
     */
    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    /**
     * @param probation the probation to set
     */
    public void setProbation(boolean probation) {
        this.probation = probation;
    }

    /**
     * @param sdk the sdk to set
     */
    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    /**
     * Sets the version of middleware
     *
     * @param ver the version of middleware.
     */
    public void setVer(String ver) {
        this.ver = ver;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ver);
        dest.writeLong(expireTime);
        dest.writeString(sdk);
        dest.writeString(firmware);
        dest.writeString(featureCount);
        dest.writeString(deviceSerial);
        dest.writeString(cpuArch);
    }
}
