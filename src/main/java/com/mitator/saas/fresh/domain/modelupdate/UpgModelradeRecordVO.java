/*
 * Serializable Lombok record of a device's model upgrade: identifiers plus current and previous
 * versions.
 */
package com.mitator.saas.fresh.domain.modelupdate;

import lombok.Data;
import lombok.NonNull;

import java.io.Serializable;

/**
 * @Description : 模型升级记录vo
 */
@Data
public class UpgModelradeRecordVO implements Serializable {
    private static final long serialVersionUID = 9013154125976116523L;

    @NonNull
    private String deviceNo;

    private String storeNo;

    private String licenseNo;
    //模型版本
    @NonNull
    private String version;
    //上次更新的模型版本
    @NonNull
    private String lastVersion;
}
