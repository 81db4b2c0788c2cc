/*
 * Result of one recognition: the recognised SKU list, the recognition id, the weight and a force
 * flag. The batch id and image path are set afterwards through setters. GetImageJob hands
 * instances of this type from its producer to the waiting consumer.
 */
package com.zenbevan.ai.lib.bean;

import com.zenbevan.ai.core.bean.SkuInfo;

import java.util.List;

public class RecogData {

    private List<SkuInfo> resultList;

    private long recogId;

    private long batchId;

    private int weight;

    private String imagePath;

    private boolean isForce;

    /**
     * Leaves isForce false, batchId 0 and imagePath null.
     */
    public RecogData(List<SkuInfo> resultList, long recogId, int weight) {
        // The list is kept by reference, so later changes by the caller show through
        // getResultList.
        this.resultList = resultList;
        this.recogId = recogId;
        this.weight = weight;
    }

    /**
     * Same as the three-argument form, but also sets the force flag at construction.
     */
    public RecogData(List<SkuInfo> resultList, long recogId, int weight, boolean isForce) {
        this.resultList = resultList;
        this.recogId = recogId;
        this.weight = weight;
        this.isForce = isForce;
    }

    public long getBatchId() {
        return batchId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public long getRecogId() {
        return recogId;
    }

    public List<SkuInfo> getResultList() {
        return resultList;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setRecogId(long recogId) {
        this.recogId = recogId;
    }

    public void setResultList(List<SkuInfo> resultList) {
        this.resultList = resultList;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
