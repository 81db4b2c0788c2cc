/*
 * Holds a setting's number, port and string flags, plus the UnionPayArgsInfoBean entries it uses.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class UnionPaySettingBean {

    public String no;
    public String local_only;
    public String port;
    public String is_print_bill;
    public String mis_flow_mode_open;
    public String not_quick_return;
    public List<UnionPayArgsInfoBean> union_pay_data;
}
