/*
 * Plain data holder that extends BaseBean with one nested DataDTO payload. DataDTO carries
 * eighteen String fields, grouped by name prefix into cust, merchant, pos, oper and erp fields,
 * each reachable only through a getter and setter pair. No method validates, converts or derives
 * anything, so values read back exactly as they were stored.
 */
package com.garsavel.kpos.bean;

/**
 * Inherits whatever BaseBean declares; this subclass adds only the data field and its two
 * accessors.
 */
public class XddInfoBean extends BaseBean {


    /**
     * Starts null and stays null until setData runs; getData returns the stored reference as is,
     * so a caller must null-check it before reading any DataDTO field.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataDTO can be created on its own without an enclosing XddInfoBean,
     * unlike the inner classes of XddInitBean.
     */
    public static class DataDTO {
        /**
         * Fields keep snake_case names and each accessor embeds the name verbatim, e.g. getCust_id
         * and setCust_id, so renaming a field means renaming its pair as well.
         */
        private String cust_id;
        private String org_cust_id;
        private String cust_type_id;
        private String merchant_cust_id;
        private String merchant_id;
        private String pos_type;
        private String pos_id;
        private String oper_name;
        private String oper_no;
        private String erp_version;
        private String erp_product_type;
        private String erp_product_no;
        private String erp_client_type;
        private String erp_shop_id;
        private String erp_xq_shop_id;
        private String erp_shop_type;
        private String erp_shop_desc;
        private String erp_merchant_desc;

        /**
         * Every accessor below is a direct read or write with no trimming, defaulting or null
         * checks, so an unset field reads back as null and a null argument is stored without
         * complaint.
         */
        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getOrg_cust_id() {
            return org_cust_id;
        }

        public void setOrg_cust_id(String org_cust_id) {
            this.org_cust_id = org_cust_id;
        }

        public String getCust_type_id() {
            return cust_type_id;
        }

        public void setCust_type_id(String cust_type_id) {
            this.cust_type_id = cust_type_id;
        }

        public String getMerchant_cust_id() {
            return merchant_cust_id;
        }

        public void setMerchant_cust_id(String merchant_cust_id) {
            this.merchant_cust_id = merchant_cust_id;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getPos_type() {
            return pos_type;
        }

        public void setPos_type(String pos_type) {
            this.pos_type = pos_type;
        }

        public String getPos_id() {
            return pos_id;
        }

        public void setPos_id(String pos_id) {
            this.pos_id = pos_id;
        }

        public String getOper_name() {
            return oper_name;
        }

        public void setOper_name(String oper_name) {
            this.oper_name = oper_name;
        }

        public String getOper_no() {
            return oper_no;
        }

        public void setOper_no(String oper_no) {
            this.oper_no = oper_no;
        }

        public String getErp_version() {
            return erp_version;
        }

        public void setErp_version(String erp_version) {
            this.erp_version = erp_version;
        }

        public String getErp_product_type() {
            return erp_product_type;
        }

        public void setErp_product_type(String erp_product_type) {
            this.erp_product_type = erp_product_type;
        }

        public String getErp_product_no() {
            return erp_product_no;
        }

        public void setErp_product_no(String erp_product_no) {
            this.erp_product_no = erp_product_no;
        }

        public String getErp_client_type() {
            return erp_client_type;
        }

        public void setErp_client_type(String erp_client_type) {
            this.erp_client_type = erp_client_type;
        }

        public String getErp_shop_id() {
            return erp_shop_id;
        }

        public void setErp_shop_id(String erp_shop_id) {
            this.erp_shop_id = erp_shop_id;
        }

        /**
         * erp_xq_shop_id is a separate field from erp_shop_id; setting one never changes the
         * other.
         */
        public String getErp_xq_shop_id() {
            return erp_xq_shop_id;
        }

        public void setErp_xq_shop_id(String erp_xq_shop_id) {
            this.erp_xq_shop_id = erp_xq_shop_id;
        }

        public String getErp_shop_type() {
            return erp_shop_type;
        }

        public void setErp_shop_type(String erp_shop_type) {
            this.erp_shop_type = erp_shop_type;
        }

        public String getErp_shop_desc() {
            return erp_shop_desc;
        }

        public void setErp_shop_desc(String erp_shop_desc) {
            this.erp_shop_desc = erp_shop_desc;
        }

        public String getErp_merchant_desc() {
            return erp_merchant_desc;
        }

        public void setErp_merchant_desc(String erp_merchant_desc) {
            this.erp_merchant_desc = erp_merchant_desc;
        }
    }
}
