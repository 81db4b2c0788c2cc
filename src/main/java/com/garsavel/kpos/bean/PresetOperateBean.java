/*
 * Describes one preset operation: a tab number, an edit state, a select-all switch and a list of
 * codes to apply.
 */
package com.garsavel.kpos.bean;

import java.util.ArrayList;
import java.util.List;

public class PresetOperateBean {
    //1：添加；0：编辑
    public String can_edit;
    public String tab_no;
    /**
     * Starts as an empty ArrayList, so codes can be added right after construction.
     */
    public List<String> codeList = new ArrayList<>();
    //true 全选，false 重选
    public boolean isSelectAll;

    /**
     * Delegates to the three-argument constructor with isSelectAll false.
     */
    public PresetOperateBean(String pTabNo, String pState) {
        this(pTabNo, pState, false);

    }

    public PresetOperateBean(String pTabNo, String pState, boolean isSelectAll) {
        this.tab_no = pTabNo;
        // pState is stored as can_edit, where per its comment "1" adds and "0" edits.
        this.can_edit = pState;
        this.isSelectAll = isSelectAll;

    }
}
