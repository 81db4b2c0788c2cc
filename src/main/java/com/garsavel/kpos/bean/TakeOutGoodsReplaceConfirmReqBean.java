/*
 * Carries an order id and, for each item, its id, its quantity and a list of
 * TakeOutGoodsReplaceBean change items.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class TakeOutGoodsReplaceConfirmReqBean {
    public String order_id;
    public List<ItemListDTO> item_list;

    public static class ItemListDTO {

        public String item_id;
        public String qty;
        public List<TakeOutGoodsReplaceBean> change_item_list;
    }
}
