/*
 * Models a shortcut-key set in three levels. The outer bean wraps one DataDTO with its number,
 * name, type and timestamps; DataDTO lists FunctionsDTO groups; and each group lists
 * ShortcutKeyInfoBean entries in children. Every level exposes private fields through getter and
 * setter pairs, and the getters return the stored lists themselves, so edits through them change
 * this structure. Any list may be null until set, so walk the levels with null checks.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class ShortcutKeyBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        private String no;
        private String name;
        private String type;
        /**
         * Typed Object so any JSON form is accepted. When Gson fills it, a number arrives as
         * Double, text as String and an object as a map, so callers must check the type before
         * using it.
         */
        private Object created_at;
        private Object updated_at;
        private List<FunctionsDTO> functions;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Object getCreated_at() {
            return created_at;
        }

        public void setCreated_at(Object created_at) {
            this.created_at = created_at;
        }

        public Object getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(Object updated_at) {
            this.updated_at = updated_at;
        }

        public List<FunctionsDTO> getFunctions() {
            return functions;
        }

        public void setFunctions(List<FunctionsDTO> functions) {
            this.functions = functions;
        }

        /**
         * Static nested group. Its hotkey and is_open belong to the group and are separate from
         * the hotkey and is_open held on each child entry.
         */
        public static class FunctionsDTO implements Serializable {

            private String no;
            private String is_open;
            private String name;
            private String hotkey;
            private List<ShortcutKeyInfoBean> children;

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getIs_open() {
                return is_open;
            }

            public void setIs_open(String is_open) {
                this.is_open = is_open;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHotkey() {
                return hotkey;
            }

            public void setHotkey(String hotkey) {
                this.hotkey = hotkey;
            }

            public List<ShortcutKeyInfoBean> getChildren() {
                return children;
            }

            public void setChildren(List<ShortcutKeyInfoBean> children) {
                this.children = children;
            }
        }
    }
}
