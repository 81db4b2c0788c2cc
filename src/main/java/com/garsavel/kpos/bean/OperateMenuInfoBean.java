package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describes a menu entry with a name, number, hotkey and string flags. More entries nest in
 * children, so a whole menu tree is built from this one type.
 */
public class OperateMenuInfoBean implements Serializable {
    public String name;
    public String no;
    public String hotkey;
    /**
     * Defaults to "1" until something else is assigned.
     */
    public String is_enable = "1";//是否启用，0否1是
    public String is_open;//是否开展，该字段仅供前端使用
    public String is_check;//如果是多选框 选中状态 1选中 0未选中
    public String is_hot_menu_add_check;
    public String is_more; // 更多 弹出子菜单
    public String is_other_menu;//是否是其他菜单

    public String not_open_msg;//不支持的错误提示
    /**
     * Has no initializer, so it stays null on any entry whose children are never set.
     */
    public List<OperateMenuInfoBean> children;

}
