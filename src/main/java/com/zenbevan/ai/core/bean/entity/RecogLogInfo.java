/*
 * Holds one recognition record: its record and batch ids, creation time, image key and MD5,
 * weight, operator, output limit, version list, timing data, model output, self-learning
 * parameters and an algorithm model number. Two records count as the same record when their
 * identifyID values match, and equals and hashCode both rest on that field alone. RecogLogReq is
 * built from a record, copying most fields and turning algoModel into sceneMode. The public id,
 * localFile and uploadFilename fields stay behind in this class.
 */
package com.zenbevan.ai.core.bean.entity;

import com.zenbevan.ai.core.bean.BaizeOutput;
import com.zenbevan.ai.core.bean.BaseLearnInfo;
import com.zenbevan.ai.core.bean.RecogDurationInfo;
import com.zenbevan.ai.core.bean.VersionInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class RecogLogInfo implements Serializable {

    /**
     * Model number that the RecogLogReq constructor reads through getAlgoModel and stores as
     * sceneMode.
     */
    private int algoModel;
    /**
     * ID
     */
    public int id;
    /**
     * 图片文件
     */
    public String localFile;
    /**
     * 上传后的文件名
     */
    public String uploadFilename;

    /**
     * 版本信息
     */
    private List<VersionInfo> versions;
    /**
     * bz出参
     */
    private BaizeOutput bzOut;
    /**
     * 耗时信息
     */
    private RecogDurationInfo duration;
    /**
     * 创建时间
     */
    private long createAt;
    /**
     * 识别id
     */
    private long identifyID;
    /**
     * 批次id
     */
    private long identifyBatchID;
    /**
     * 图片key
     */
    private String imgKey;
    /**
     * 图片md5
     */
    private String imgMD5;
    /**
     * 权重
     */
    private int weight;
    /**
     * 操作者
     */
    private String operator;
    /**
     * 最大输出数量
     */
    private int outMaxNum;

    /**
     * 自学习时需要的参数
     */
    private BaseLearnInfo learnInfo;

    /**
     * Equality looks only at identifyID, so every other field, including the public id, is
     * ignored; two records with identifyID 42 but different image keys or weights are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        // Comparing runtime classes rather than using instanceof means an instance of a subclass
        // is never equal to a plain RecogLogInfo, even with the same identifyID.
        if(obj == null || getClass() != obj.getClass()){
            return false;
        }
        RecogLogInfo that = (RecogLogInfo)obj;
        return identifyID == that.identifyID;
    }

    public int getAlgoModel() {
        return algoModel;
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

    public int getId() {
        return id;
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

    public String getLocalFile() {
        return localFile;
    }

    public String getOperator() {
        return operator;
    }

    public int getOutMaxNum() {
        return outMaxNum;
    }

    public String getUploadFilename() {
        return uploadFilename;
    }

    public List<VersionInfo> getVersions() {
        return versions;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Hashes the same single field that equals compares, so records that are equal always get the
     * same hash code, as hash-based collections need.
     */
    @Override
    public int hashCode() {
        return Objects.hash(identifyID);
    }

    public void setAlgoModel(int algoModel) {
        this.algoModel = algoModel;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentifyBatchID(long identifyBatchID) {
        this.identifyBatchID = identifyBatchID;
    }

    /**
     * Changing identifyID changes both equality and the hash code, so a record should not have it
     * changed while it sits in a HashSet or serves as a HashMap key, or later lookups will miss
     * it.
     */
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

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOutMaxNum(int outMaxNum) {
        this.outMaxNum = outMaxNum;
    }

    public void setUploadFilename(String uploadFilename) {
        this.uploadFilename = uploadFilename;
    }

    /**
     * The list reference itself is stored and getVersions hands back that same list, so edits made
     * through either one show in both.
     */
    public void setVersions(List<VersionInfo> versions) {
        this.versions = versions;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

}
