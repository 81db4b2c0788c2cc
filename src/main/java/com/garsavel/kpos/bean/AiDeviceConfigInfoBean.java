/*
 * Pairs display texts with feature flags; the flags start at fixed defaults and are overwritten by
 * whoever fills the object.
 */
package com.garsavel.kpos.bean;

/**
 * ai 摄像头设备配置信息和手动填充信息类
 */
public class AiDeviceConfigInfoBean {
    public String id;
    public String bindText;
    public String unbindText;
    public String invalidTip;

     /**
      * Of the flags from here down, eight default to true and five, this one included, default to
      * false.
      */
     public boolean hasConfidenceSet = false;
     public boolean hasMiniWeightSet = true;
     public boolean hasUploadDataButton = true;
     public boolean hasDownloadDataButton = true;
     public boolean hasClearDataButton = true;
     public boolean hasExportDataButton = true;
     public boolean hasImportDataButton = true;
     public boolean hasAiSetButton = true;
     public boolean supportShowPic = true;//是否展示图片
     public boolean supportSwitchModal = false;
     public boolean supportPreStudy = false;
     public boolean hasBind = false;
     public String branchNo ="";
     public boolean autoIn =false;

    /**
     * These strings start empty, while id and the three texts at the top start as null.
     */
    public String branchHint = "";
    public String emptyErrorTip = "";
    public String showBindTip  = "";
    public String canTrail  = "";

    public String is_ai_trial  = "";

    public String tryTip = "";
}
