/*
 * Login request carrying account, password, server, company, branch, POS and store identifiers,
 * plus demo, theme, share and mode values. Its only constructor takes all fifteen values by
 * position and copies each one to the public field of the same name, so there is no no-argument
 * form.
 */
package com.garsavel.kpos.bean;

public class ReqLoginBean {

    /**
     * server_name :
     * branch_code : 2611
     * company_code : parser_0
     * server_type : garsavel
     * account : 0001
     * pos_code : 0008
     */

    public String account; // 账号
    public String password; // 密码
    public String server_type; // 服务器类型
    public String server_name; // 服务器名称
    public String company_code; // 公司代码
    public String branch_code; // 部門代码
    public String pos_code; // pos机编号
    public String scene;
    public String store_house_no;
    public String shop_admin_id;
    public String is_practice; // 是否演示版本 1:是;其他:否
    public String theme_type; //主题
    public String share_setting_id; //设备共享微信号
    public String operation_mode; //操作模式
    public String erp_no;//pos名称

    /**
     * The parameter order differs from the field order: erp_no comes eleventh, before is_practice,
     * so positional callers must follow this signature and not the field list. Each argument is
     * stored as given, including null.
     */
    public ReqLoginBean(String account, String password, String server_type, String server_name, String company_code,
                        String branch_code, String pos_code, String scene, String store_house_no, String shop_admin_id,
                        String erp_no, String is_practice, String theme_type, String share_setting_id, String operation_mode) {
        this.account = account;
        this.password = password;
        this.server_type = server_type;
        this.server_name = server_name;
        this.company_code = company_code;
        this.branch_code = branch_code;
        this.pos_code = pos_code;
        this.scene = scene;
        this.store_house_no = store_house_no;
        this.shop_admin_id = shop_admin_id;
        this.erp_no = erp_no;
        this.is_practice = is_practice;
        this.theme_type = theme_type;
        this.share_setting_id = share_setting_id;
        this.operation_mode = operation_mode;
    }


}
