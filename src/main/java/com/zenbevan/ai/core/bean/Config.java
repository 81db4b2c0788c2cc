/*
 * Bundles the SDK's runtime settings (NPU use, proxy, project type, camera info and parameters, AI
 * mode code) into an Android Parcelable so they can cross process or component boundaries. The
 * Parcel constructor and writeToParcel must handle the fields in the same order, and CREATOR is
 * the hook Android uses to rebuild an instance from a Parcel.
 */
package com.zenbevan.ai.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbevan.ai.lib.bean.CameraInfo;
import com.zenbevan.ai.lib.bean.CameraParamater;
import com.zenbevan.ai.lib.bean.ProxyInfo;

public class Config implements Parcelable {

    /**
     * The only field with a non-default initial value; a new Config uses the NPU unless
     * setUseNpu(false) is called.
     */
    private boolean isUseNpu = true;

    private ProxyInfo proxyInfo;

    private int projectType;

    private CameraInfo cameraInfo;

    private CameraParamater cameraParamater;

    private int aiModeCode;

    public Config() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other corrupts every later value.
     */
    public Config(Parcel in) {
        // A boolean is carried as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        this.isUseNpu = in.readByte() != 0;
        // Each nested Parcelable is read with its own class's loader so the right class can be
        // found; a null written by writeParcelable comes back as null.
        this.proxyInfo = in.readParcelable(ProxyInfo.class.getClassLoader());
        this.projectType = in.readInt();
        this.cameraInfo = in.readParcelable(CameraInfo.class.getClassLoader());
        this.cameraParamater = in.readParcelable(CameraParamater.class.getClassLoader());
        this.aiModeCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes isUseNpu, proxyInfo, projectType, cameraInfo, cameraParamater and aiModeCode, in
        // that order, matching the Parcel constructor.
        dest.writeByte(this.isUseNpu ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.proxyInfo, flags);
        dest.writeInt(this.projectType);
        dest.writeParcelable(this.cameraInfo, flags);
        dest.writeParcelable(this.cameraParamater, flags);
        dest.writeInt(this.aiModeCode);
    }

    /**
     * Android finds this field by name through reflection, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<Config> CREATOR = new Parcelable.Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel source) {
            return new Config(source);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    public int getAiModeCode() {
        return aiModeCode;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public CameraParamater getCameraParamater() {
        return cameraParamater;
    }

    public int getProjectType() {
        return projectType;
    }

    public ProxyInfo getProxyInfo() {
        return proxyInfo;
    }

    public boolean isUseNpu() {
        return isUseNpu;
    }

    public void setAiModeCode(int aiModeCode) {
        this.aiModeCode = aiModeCode;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public void setCameraParamater(CameraParamater cameraParamater) {
        this.cameraParamater = cameraParamater;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public void setProxyInfo(ProxyInfo proxyInfo) {
        this.proxyInfo = proxyInfo;
    }

    public void setUseNpu(boolean useNpu) {
        isUseNpu = useNpu;
    }
}
