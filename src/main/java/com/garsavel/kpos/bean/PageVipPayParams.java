package com.garsavel.kpos.bean;

import java.io.Serializable;

/**
 * Serializable page parameters for member payment; every flag and code is a string.
 */
public class PageVipPayParams implements Serializable {
    public String vip_pay_scene;//触发场景 select_vip:选择会员
    public String flagType;//是否积分抵扣
    public String input_code;
    public String vip_check;//会员信息检查
    public String VipNo;//会员号
    public String VipCode;//会员码
    public String entranceType;//页面入口操作 0缓存点选会员
}
