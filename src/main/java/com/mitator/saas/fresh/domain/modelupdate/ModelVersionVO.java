/*
 * Serializable carrier of a device number and version string, with getters for all three fields
 * but setters only for the first two.
 */
package com.mitator.saas.fresh.domain.modelupdate;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * @Description : 版本检测Vo
 */
@Getter
public class ModelVersionVO implements Serializable {

    private static final long serialVersionUID = -4448251129609648468L;

    @Setter
    private String deviceNo;

    @Setter
    private String version;

    /**
     * No setter or constructor touches this field, so it stays "android" for every instance, and
     * toString leaves it out.
     */
    private String platform = "android";

    @Override
    public String toString() {
        return "ModelVersionVO{" +
                "deviceNo='" + deviceNo + '\'' +
                ", version='" + version + '\'' +
                '}';
    }


}
