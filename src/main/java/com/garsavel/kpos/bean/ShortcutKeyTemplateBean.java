/*
 * Wraps a list of shortcut-key templates one level down. The list lives at data.data beside
 * server_msg, so reaching a template takes two null checks.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class ShortcutKeyTemplateBean extends BaseBean {

    public DataDTOBean data;

    public static class DataDTOBean implements Serializable {

        public String server_msg;
        public List<DataDTO> data;
        public static class DataDTO implements Serializable {

            private String no;
            private String name;
            /**
             * allSelect and select start false and are independent. Nothing here sets one from the
             * other, so code that keeps them in step must do so itself.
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
}
