/*
 * Extends BaseBean with a private data field behind a getter and setter. DataBean holds print jobs
 * as a public list of lists of CommonTicketDataBean, and keeps the auth name, auth type and hang
 * id as private fields with accessors.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class OrderHangBean extends BaseBean {


    private DataBean data;

    /**
     * Returns null until setData has been called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * auth_name : 系统管理
         * auth_type : user_apply
         * hang_id : 1924875a19cb40c2960895507228fbbd
         */
        public List<List<CommonTicketDataBean>> prints;

        private String auth_name;
        private String auth_type;
        private String hang_id;

        public String getAuth_name() {
            return auth_name;
        }

        public void setAuth_name(String auth_name) {
            this.auth_name = auth_name;
        }

        public String getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }

        /**
         * Returns the value exactly as stored, so it is null until setHang_id assigns one.
         */
        public String getHang_id() {
            return hang_id;
        }

        public void setHang_id(String hang_id) {
            this.hang_id = hang_id;
        }
    }
}
