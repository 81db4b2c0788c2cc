/*
 * Holds the POS registration details as public string fields: company, ERP, store, device and
 * server identifiers, plus language, theme, operation mode and the shared-device settings. It has
 * no methods, so callers set and read the fields directly, and any field never assigned stays
 * null.
 */
package com.garsavel.kpos.bean;

public class RegisterPosInfoBean {
    /**
     * 公司代码
     */
    public String companyNo;
    /**
     * ERP代码
     */
    public String erpNo;
    /**
     * ERP类型
     */
    public String erpType;
    /**
     * 公司代码
     */
    public String merchanNo;
    /**
     * 门店编号
     */
    public String storeNo;
    /**
     * pos机编号
     */
    public String posCode;
    /**
     * 门店仓库编号
     */
    public String storeHouseNo;
    /**
     * erp所属类型
     */
    public String deviceErpType;
    /**
     * erp的服务器地址
     */
    public String serverAddress;
    /**
     * 服务器类型
     */
    public String serverType;
    public String lang; // 语言
    public String skinThemeStr; // 皮肤
    public String shopAdminId; // 分享商户号
    public String operateMode; // 操作模式
    /**
     * 多设备共享密码配置
     */
    public String shareDeviceCommonSetting;
    /**
     * 多设备共享安卓模式配置
     */
    public String shareDeviceAndroidSetting;
    /**
     * 分享设备号
     */
    public String shareDeviceCode;
}
