package com.garsavel.kpos.bean;

import java.util.List;

/**
 * Reply with the goods of one suspended order.
 */
public class OrderDetailBean extends BaseBean {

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

            private String name;
            private String price;
            private String qty;
            private String unit;
            private String amt;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getQty() {
                return qty;
            }

            public String getUnit() {
                return unit;
            }

            public String getAmt() {
                return amt;
            }
        }
    }
}
