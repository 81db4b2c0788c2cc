/*
 * Uses the same template entry shape as ShortcutKeyTemplateBean, but the list sits directly in
 * data with no server_msg wrapper. The entry classes are distinct types, so values cannot pass
 * between them without copying each field.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class ShortcutKeyTemplateDeleteBean extends BaseBean {

    public List<DataDTOBean> data;

    public static class DataDTOBean implements Serializable {

        private String no;
        private String name;
        /**
         * Both flags default to false until set.
         */
        private boolean allSelect;
        private boolean select;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isAllSelect() {
            return allSelect;
        }

        public void setAllSelect(boolean allSelect) {
            this.allSelect = allSelect;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
