/*
 * Holds a two-level discount breakdown: each DiscountSumDTO pairs a name and an amount with its
 * own DiscountDetailDTO lines, all as text. Nothing here checks that sum_amount equals the total
 * of its detail amounts.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class ShopCartDiscountBean {
    public String code;
    public String message;
    public DataDTO data;
    public static class DataDTO {
        public List<DiscountSumDTO> discount_sum;
        public static class DiscountSumDTO {
            public String sum_name;
            public String sum_amount;
            public List<DiscountDetailDTO> discount_detail;
            public static class DiscountDetailDTO {
                public String detail_name;
                public String detail_amount;
            }
        }
    }
}
