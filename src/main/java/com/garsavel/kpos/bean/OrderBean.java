package com.garsavel.kpos.bean;

import java.util.List;

/**
 * Reply listing the suspended (hung) orders of this POS, newest last.
 */
public class OrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String time;
            private String total_amount;
            private String vip_name;
            public String remark;
            /**
             * Local selection flag of the pending-order list; the reply has no such key.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getTime() {
                return time;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getVip_name() {
                return vip_name;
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
