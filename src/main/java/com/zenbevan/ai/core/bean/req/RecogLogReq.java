/*
 * Builds a request from one RecogLogInfo record by copying its ids, creation time, image key and
 * MD5, weight, operator, output limit, versions, timing, learning parameters and model output. The
 * record's algoModel is stored here as sceneMode. The record's id, localFile and uploadFilename
 * are not copied. Setters let a caller change any field after construction without touching the
 * source record.
 */
package com.zenbevan.ai.core.bean.req;

import com.zenbevan.ai.core.bean.BaizeOutput;
import com.zenbevan.ai.core.bean.BaseLearnInfo;
import com.zenbevan.ai.core.bean.RecogDurationInfo;
import com.zenbevan.ai.core.bean.VersionInfo;
import com.zenbevan.ai.core.bean.entity.RecogLogInfo;

import java.util.List;

public class RecogLogReq {

    private long createAt;
    private long identifyID;
    private long identifyBatchID;
    private String imgKey;
    private String imgMD5;
    private int weight;
    private String operator;
    private int outMaxNum;

    private List<VersionInfo> versions;
    private RecogDurationInfo duration;
    private BaseLearnInfo learnInfo;
    private BaizeOutput bzOut;

    private int sceneMode;

    /**
     * logInfo must be non-null, since the first getter call on a null argument throws
     * NullPointerException before any field is set.
     */
    public RecogLogReq(RecogLogInfo logInfo) {
        // Primitive values are copied, so a later setCreateAt or setWeight on the source record
        // leaves this request unchanged.
        this.createAt = logInfo.getCreateAt();
        this.identifyID = logInfo.getIdentifyID();
        this.identifyBatchID = logInfo.getIdentifyBatchID();
        // The key is copied as is, so a null key stays null here, like imgMD5 or operator.
        this.imgKey = logInfo.getImgKey();
        this.imgMD5 = logInfo.getImgMD5();
        this.weight = logInfo.getWeight();
        this.operator = logInfo.getOperator();
        this.outMaxNum = logInfo.getOutMaxNum();
        // Versions, duration, learnInfo and bzOut are taken as references, so changes made inside
        // those objects or the list through the record also show here, and the reverse.
        this.versions = logInfo.getVersions();
        this.duration = logInfo.getDuration();
        this.learnInfo = logInfo.getLearnInfo();
        this.bzOut = logInfo.getBzOut();
        // The value is renamed rather than changed; a record with algoModel 3 yields sceneMode 3,
        // and setSceneMode afterwards changes only this request.
        this.sceneMode = logInfo.getAlgoModel();
    }

    public BaizeOutput getBzOut() {
        return bzOut;
    }

    public long getCreateAt() {
        return createAt;
    }

    public RecogDurationInfo getDuration() {
        return duration;
    }

    public long getIdentifyBatchID() {
        return identifyBatchID;
    }

    public long getIdentifyID() {
        return identifyID;
    }

    public String getImgKey() {
        return imgKey;
    }

    public String getImgMD5() {
        return imgMD5;
    }

    public BaseLearnInfo getLearnInfo() {
        return learnInfo;
    }

    public String getOperator() {
        return operator;
    }

    public int getOutMaxNum() {
        return outMaxNum;
    }

    public int getSceneMode() {
        return sceneMode;
    }

    public List<VersionInfo> getVersions() {
        return versions;
    }

    public int getWeight() {
        return weight;
    }

    public void setBzOut(BaizeOutput bzOut) {
        this.bzOut = bzOut;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setDuration(RecogDurationInfo duration) {
        this.duration = duration;
    }

    public void setIdentifyBatchID(long identifyBatchID) {
        this.identifyBatchID = identifyBatchID;
    }

    public void setIdentifyID(long identifyID) {
        this.identifyID = identifyID;
    }

    public void setImgKey(String imgKey) {
        this.imgKey = imgKey;
    }

    public void setImgMD5(String imgMD5) {
        this.imgMD5 = imgMD5;
    }

    public void setLearnInfo(BaseLearnInfo learnInfo) {
        this.learnInfo = learnInfo;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOutMaxNum(int outMaxNum) {
        this.outMaxNum = outMaxNum;
    }

    public void setSceneMode(int sceneMode) {
        this.sceneMode = sceneMode;
    }

    public void setVersions(List<VersionInfo> versions) {
        this.versions = versions;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

}
