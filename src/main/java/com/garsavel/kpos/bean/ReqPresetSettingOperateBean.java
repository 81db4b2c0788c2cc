package com.garsavel.kpos.bean;

/**
 * desc:预置商品标签栏targer对应的key值
 */
public class ReqPresetSettingOperateBean {

    /**
     * 预置标签nav
     */
    public String tab_no;
    /**
     * 当前操作的标签结构
     * eg：first.child.third.child_tab.padding.top
     * first 表示当前模板ID
     * child 表示如果当前这层有child，可能有多个child，需要指定child序号
     * third 表示当前标签ID
     * padding.top 表示操作的属性
     */
    public String operate;
    /**
     * 当前操作的标签属性值，如果返沪null表示获取值
     */
    public String value;
    /**
     * 是否保存为全局默认值
     */
    public String is_save_local;
}
