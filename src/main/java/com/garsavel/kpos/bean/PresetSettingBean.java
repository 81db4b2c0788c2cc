package com.garsavel.kpos.bean;

import java.io.Serializable;

/**
 * All switches are strings. Most use 1 for on and 0 for off, but preset_item_sort_type takes 1 or
 * 2, and preset_item_erp_management uses 0 for personal and 1 for group.
 */
public class PresetSettingBean implements Serializable {
    /**
     * 是否开启生鲜预设 0 不开启 1开启, 预设模块否开启   0 不开启 1开启
     */
    public String is_fresh_preset;
    /**
     * 是否开启生鲜预设不可用, 0 不开启 1开启
     */
    public String is_fresh_preset_disable;
    /**
     * 是否开启次级标签, 0 不开启 1开启
     */
    public String is_preset_item_secondary;
    /**
     * 标签列数
     */
    public String label_column;
    /**
     * 预设品项范围 0停用 1启用
     */
    public String preset_item_scope;
    /**
     * 预设品项范围不可用,0 不开启 1开启
     */
    public String preset_item_scope_disable;
    /**
     * 标签设置类型，0 个人设置，1集团设置
     */
    public String preset_item_erp_management;
    /**
     * 预设品项排序类型 1.按预设桌面品项排序 2.按预设品项设置排序
     */
    public String preset_item_sort_type;
    /**
     * 键盘输入,搜索开关:1开启 0关闭
     */
    public String is_preset_item_keyboard;
    /**
     * 是否支持赠送券预设(1.是 0.否)
     */
    public String is_support_preset_publish;
    public String is_sale_preset;
    /**
     * 小字体 0 不开启 1开启
     */
    public String is_show_small_font;
    /**
     * 品项显示图片 0 不开启 1开启
     */
    public String is_show_item_image;
    /**
     * 搜索是否开启 1.开启 0.关闭
     */
    public String is_input_search;
}
