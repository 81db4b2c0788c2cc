/*
 * Settings bag for the SDK, filled through the nested Builder. The builder copies its values into
 * a fresh instance in build(). There are no setters, so a built object's fields cannot be
 * reassigned from outside. Defaults differ by path: the builder starts with operator "test" and
 * NPU on, while a Configuration made with the implicit constructor has NPU on but a null operator.
 * equals compares every field, and hashCode uses a subset of them.
 */
package com.zenbevan.ai.lib.bean;

import java.util.Objects;

public class Configuration {

    /**
     * Values meant for projectType; 0 is also the default, so an unset project type means
     * PROJECT_TYPE_SDK.
     */
    public static final int PROJECT_TYPE_SDK = 0;
    public static final int PROJECT_TYPE_LABEL = 1;

    private boolean isUseNpu = true;

    private ProxyInfo proxyInfo;

    private int projectType;

    private CameraInfo cameraInfo;

    private CameraParamater cameraParamater;

    /**
     * The boxed types here and on recogInterval and miniRecogWeight allow null for "not set",
     * unlike the int fields.
     */
    private Integer aiModeCode;

    private String rootDir;

    //最小识别权重控制
    private Integer miniRecogWeight;

    private String skuRootPath;

    private String skuCacheRootPath;

    private String operator;

    private Long recogInterval;

    private int cameraType;

    @Override
    public boolean equals(Object o) {
        // Identity short-cut first, then an exact class check, so a subclass instance never equals
        // a Configuration.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Configuration that = (Configuration) o;
        // Every field is compared, so configurations that differ in any one of them compare unequal.
        boolean b = isUseNpu == that.isUseNpu &&
                projectType == that.projectType &&
                Objects.equals(aiModeCode, that.aiModeCode) &&
                Objects.equals(miniRecogWeight, that.miniRecogWeight) &&
                Objects.equals(proxyInfo, that.proxyInfo) &&
                Objects.equals(cameraInfo, that.cameraInfo) &&
                Objects.equals(cameraParamater, that.cameraParamater) &&
                Objects.equals(rootDir, that.rootDir) &&
                Objects.equals(skuRootPath, that.skuRootPath) &&
                Objects.equals(skuCacheRootPath, that.skuCacheRootPath) &&
                Objects.equals(operator, that.operator) &&
                Objects.equals(recogInterval, that.recogInterval) &&
                Objects.equals(cameraType, that.cameraType);
        return b;
    }

    public Integer getAiModeCode() {
        return aiModeCode;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public CameraParamater getCameraParamater() {
        return cameraParamater;
    }

    public int getCameraType() {
        return cameraType;
    }

    public Integer getMiniRecogWeight() {
        return miniRecogWeight;
    }

    public String getOperator() {
        return operator;
    }

    public int getProjectType() {
        return projectType;
    }

    public ProxyInfo getProxyInfo() {
        return proxyInfo;
    }

    public Long getRecogInterval() {
        return recogInterval;
    }

    public String getRootDir() {
        return rootDir;
    }

    public String getSkuCacheRootPath() {
        return skuCacheRootPath;
    }

    public String getSkuRootPath() {
        return skuRootPath;
    }

    @Override
    public int hashCode() {
        // Uses only three of the fields that equals compares. Equal objects still hash alike, but
        // configurations that differ only in other fields land in the same hash bucket.
        return Objects.hash(isUseNpu, projectType, proxyInfo);
    }

    public boolean isUseNpu() {
        return isUseNpu;
    }

    /**
     * Each setter returns the builder for chaining. build() may be called repeatedly, and each
     * call yields an independent instance; objects such as ProxyInfo are shared by reference, not
     * copied. Example: new Builder().projectType(PROJECT_TYPE_LABEL).build() gives projectType 1,
     * isUseNpu true, operator "test" and cameraType 0.
     */
    public static final class Builder {
        private boolean isUseNPU = true;

        private Integer miniRecogWeight;

        private ProxyInfo proxyInfo;

        private int projectType;

        private CameraInfo cameraInfo;

        private CameraParamater cameraParamater;

        private Integer aiModeCode;

        private String rootDir;

        private String skuRootPath;

        private String skuCacheRootPath;

        /**
         * Builder-only default; configurations that bypass the builder keep operator null.
         */
        private String operator = "test";

        private Long recogInterval;

        private int cameraType = 0;

        public Builder() {
        }

        public Builder aiModeCode(Integer aiModeCode) {
            this.aiModeCode = aiModeCode;
            return this;
        }

        /**
         * Every field is assigned here. A new field must be added both here and in equals, or it
         * is silently dropped or ignored in comparisons.
         */
        public Configuration build() {
            Configuration configuration = new Configuration();
            configuration.isUseNpu = this.isUseNPU;
            configuration.proxyInfo = this.proxyInfo;
            configuration.projectType = this.projectType;
            configuration.cameraInfo = this.cameraInfo;
            configuration.cameraParamater = this.cameraParamater;
            configuration.aiModeCode = this.aiModeCode;
            configuration.rootDir = this.rootDir;
            configuration.miniRecogWeight = this.miniRecogWeight;
            configuration.skuRootPath = this.skuRootPath;
            configuration.skuCacheRootPath = this.skuCacheRootPath;
            configuration.operator = this.operator;
            configuration.recogInterval = this.recogInterval;
            configuration.cameraType = this.cameraType;
            return configuration;
        }

        public Builder cameraInfo(CameraInfo cameraInfo) {
            this.cameraInfo = cameraInfo;
            return this;
        }

        public Builder cameraParamater(CameraParamater cameraParamater) {
            this.cameraParamater = cameraParamater;
            return this;
        }

        public Builder cameraType(int cameraType) {
            this.cameraType = cameraType;
            return this;
        }

        public Builder isUseNPU(boolean isUseNPU) {
            this.isUseNPU = isUseNPU;
            return this;
        }

        public Builder miniRecogWeight(Integer miniRecogWeight) {
            this.miniRecogWeight = miniRecogWeight;
            return this;
        }

        public Builder operator(String operator) {
            this.operator = operator;
            return this;
        }

        public Builder projectType(int projectType) {
            this.projectType = projectType;
            return this;
        }

        public Builder proxyInfo(ProxyInfo proxyInfo) {
            this.proxyInfo = proxyInfo;
            return this;
        }

        public Builder recogInterval(Long recogInterval) {
            this.recogInterval = recogInterval;
            return this;
        }

        public Builder rootDir(String rootDir) {
            this.rootDir = rootDir;
            return this;
        }

        public Builder skuCacheRootPath(String skuCacheRootPath) {
            this.skuCacheRootPath = skuCacheRootPath;
            return this;
        }

        public Builder skuRootPath(String skuRootPath) {
            this.skuRootPath = skuRootPath;
            return this;
        }
    }
}
