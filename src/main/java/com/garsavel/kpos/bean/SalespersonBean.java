package com.garsavel.kpos.bean;

import java.util.List;

/**
 * Reply listing the salespersons (shop assistants) a cart line can be credited to.
 */
public class SalespersonBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public List<ShopAssistantBean> list;
    }
}
