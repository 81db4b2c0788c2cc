/*
 * POS info request with company, server, scene, branch, ERP, POS, store house and shop admin
 * identifiers. All are public strings and stay null unless assigned.
 */
package com.garsavel.kpos.bean;

public class ReqPosInfoBean {
    /**
     * 公司代码
     */
    public String company_no;
    /**
     * 服务器类型
     */
    public String server_type;
    /**
     * 服务器名称
     */
    public String server_name;
    /**
     * 方案
     */
    public String scene;
    /**
     * 公司编码
     */
    public String branch_no;
    /**
     * ERPNo
     */
    public String erp_no;
    /**
     * POS机号
     */
    public String pos_code;
    /**
     * 门店仓库编号
     */
    public String store_house_no;
    /**
     * 微信商户编号
     */
    public String shop_admin_id;
}
