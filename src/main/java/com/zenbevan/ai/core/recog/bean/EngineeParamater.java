/*
 * Mutable settings bean for the recognition engine: AI model, recognition area, product level and
 * the NPU flag, each with a getter and setter, plus a toString for logging.
 */
package com.zenbevan.ai.core.recog.bean;

import com.zenbevan.ai.core.bean.RecogAreaInfo;

public class EngineeParamater {

    /**
     * Unset values default to 0 for the ints, null for recogArea and false for useNPU. This
     * differs from Configuration, whose NPU flag defaults to true.
     */
    private int aiModel;

    private RecogAreaInfo recogArea;

    private int productLevel;

    private boolean useNPU;

    public int getAiModel() {
        return aiModel;
    }

    public int getProductLevel() {
        return productLevel;
    }

    public RecogAreaInfo getRecogArea() {
        return recogArea;
    }

    public boolean isUseNPU() {
        return useNPU;
    }

    public void setAiModel(int aiModel) {
        this.aiModel = aiModel;
    }

    public void setProductLevel(int productLevel) {
        this.productLevel = productLevel;
    }

    public void setRecogArea(RecogAreaInfo recogArea) {
        this.recogArea = recogArea;
    }

    public void setUseNPU(boolean useNPU) {
        this.useNPU = useNPU;
    }

    @Override
    public String toString() {
        return "EngineeParamater{" +
                ", aiModel=" + aiModel +
                ", recogArea=" + recogArea +
                ", productLevel=" + productLevel +
                ", useNPU=" + useNPU +
                '}';
    }
}
