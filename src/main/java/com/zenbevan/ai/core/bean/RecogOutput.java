/*
 * Gathers everything one recognition call returns: ids, the raw label/SKU output, version and
 * timing info, the resulting SKU list, the camera frame and the log record.
 */
package com.zenbevan.ai.core.bean;

import com.zenbevan.ai.core.bean.entity.RecogLogInfo;
import com.zenbevan.ai.lib.bean.CameraFrame;

import java.util.List;

public class RecogOutput {

    private long recogId;
    private long batchId;

    /**
     * Raw output holding the label array and SKU matches, kept apart from the final data list.
     */
    private BaizeOutput bzOut;

    private VersionInfo algoVersion;
    private VersionInfo baizeVersion;
    private RecogDurationInfo duration;

    /**
     * Final SKU list of the result; it is null until setData is called.
     */
    private List<SkuInfo> data; // 数据

    /**
     * Exposed through getImageData and setImageData, not through accessors named after the field.
     */
    private CameraFrame cameraFrame;

    private RecogLogInfo recogLogInfo;

    public VersionInfo getAlgoVersion() {
        return algoVersion;
    }

    public VersionInfo getBaizeVersion() {
        return baizeVersion;
    }

    public long getBatchId() {
        return batchId;
    }

    public BaizeOutput getBzOut() {
        return bzOut;
    }

    public List<SkuInfo> getData() {
        return data;
    }

    public RecogDurationInfo getDuration() {
        return duration;
    }

    public CameraFrame getImageData() {
        return cameraFrame;
    }

    public long getRecogId() {
        return recogId;
    }

    public RecogLogInfo getRecogLogInfo() {
        return recogLogInfo;
    }

    public void setAlgoVersion(VersionInfo algoVersion) {
        this.algoVersion = algoVersion;
    }

    public void setBaizeVersion(VersionInfo baizeVersion) {
        this.baizeVersion = baizeVersion;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public void setBzOut(BaizeOutput bzOut) {
        this.bzOut = bzOut;
    }

    public void setData(List<SkuInfo> data) {
        this.data = data;
    }

    public void setDuration(RecogDurationInfo duration) {
        this.duration = duration;
    }

    public void setImageData(CameraFrame cameraFrame) {
        this.cameraFrame = cameraFrame;
    }

    public void setRecogId(long recogId) {
        this.recogId = recogId;
    }

    public void setRecogLogInfo(RecogLogInfo recogLogInfo) {
        this.recogLogInfo = recogLogInfo;
    }

    @Override
    public String toString() {
        // Prints only recogId and data; the other fields are left out, and data is printed through
        // List.toString, which calls each SkuInfo's toString.
        return "RecogOutput{" + "recogId=" + recogId + ", data=" + data + '}';
    }
}
