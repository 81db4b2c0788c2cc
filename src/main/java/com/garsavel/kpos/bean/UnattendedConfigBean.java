package com.garsavel.kpos.bean;

import java.util.List;

public class UnattendedConfigBean {
    public List<UnattendedType> unattended_list;
    /**
     * Same UnattendedBandBranchInfo shape as the binding response.
     */
    public UnattendedBandBranchInfo bang_ke_branch_info;
    /**
     * 终端号
     */
    public String unattended_no;

    /**
     * Text flag, like the state codes below.
     */
    public String is_show_unattended_call_center;
    /**
     * 智能收银设备安装插件授权状态
     * 1-未授权
     * 2-已授权
     * 3-授权已到期
     */
    public String authority_state;
    /**
     * 处理结果
     * 1-未配置无人设备
     * 2-已配置
     * 3-配置有误
     */
    public String unattended_state;
    /**
     * 售卖机绑定门店状态
     * 1-该售卖机未绑定门店
     * 2-被绑定门店已禁用
     * 3-所选门店与售卖机绑定门店不一致
     * 4-处理异常
     */
    public String branch_state;
}
