/*
 * Describes one item as a reply payload. The outer bean wraps a single DataBean with the item's
 * identity, brand, class and department, merchant and supplier, unit, status flags, points and
 * several prices. Every DataBean field is a String, including prices and flags, so readers must
 * parse and null-check before arithmetic or comparison. Two fields use Gson's @SerializedName. The
 * JSON key package is a Java keyword and cannot be a field name, so it binds to packageX. The key
 * code likewise binds to codeX, so Gson reads and writes those fields under the keys, not under
 * the field names.
 */
package com.garsavel.kpos.bean;

import com.google.gson.annotations.SerializedName;

public class ItemNoPriceInfoBean extends BaseBean {

    /**
     * The item payload. It is null until set, and getData returns the stored reference itself, so
     * changes made through it change this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Flat item record. Each private field has one getter and setter pair, except is_piece_weight,
     * which is public and has none. Gson fills fields by reflection, not through the accessors, so
     * the accessors are only for calling code.
     */
    public static class DataBean {
        private String assistant;
        private String bom_type;
        private String can_input_saleman;
        /**
         * Gson binds this field to the JSON key code. The Java name codeX can be renamed freely,
         * but changing the annotation value breaks reading the key.
         */
        @SerializedName("code")
        private String codeX;
        /**
         * code_type is an independent String next to codeX. Nothing in this class links the two or
         * checks one against the other.
         */
        private String code_type;
        private String fresh_type;
        private String item_brdname;
        private String item_brdno;
        private String item_clsname;
        private String item_clsno;
        private String item_dptname;
        private String item_dptno;
        private String item_id;
        private String item_merchantid;
        private String item_merchantname;
        private String item_merchantno;
        private String item_no;
        private String item_supid;
        private String item_supname;
        private String item_supno;
        private String name;
        /**
         * org_price and sale_price are separate Strings. Nothing here derives one from the other
         * or chooses which one applies, so that choice happens in calling code.
         */
        private String org_price;
        @SerializedName("package")
        private String packageX;
        private String point;
        private String price_type;
        /**
         * Flags and types such as qty_flag, reward_type, price_type, fresh_type and status are
         * plain text. Their allowed values are set outside this class, so compare them as Strings,
         * with the constant on the left so that a null value does not throw.
         */
        private String qty_flag;
        private String reward_type;
        private String sale_no;
        private String sale_price;
        private String short_name;
        private String spec;
        private String status;
        private String sync_id;
        private String unit;
        private String unit_id;
        /**
         * Six numbered VIP price tiers, each with its own field and accessor pair. There is no
         * indexed access, so picking a tier by number needs a switch or similar mapping in the
         * caller.
         */
        private String vip_price1;
        private String vip_price2;
        private String vip_price3;
        private String vip_price4;
        private String vip_price5;
        private String vip_price6;
        /**
         * Public with no getter or setter. Gson still fills it under the key is_piece_weight,
         * because it binds fields by name whatever their access level.
         */
        public String is_piece_weight;

        public String getAssistant() {
            return assistant;
        }

        public void setAssistant(String assistant) {
            this.assistant = assistant;
        }

        public String getBom_type() {
            return bom_type;
        }

        public void setBom_type(String bom_type) {
            this.bom_type = bom_type;
        }

        public String getCan_input_saleman() {
            return can_input_saleman;
        }

        public void setCan_input_saleman(String can_input_saleman) {
            this.can_input_saleman = can_input_saleman;
        }

        /**
         * Returns the value that arrived under the JSON key code.
         */
        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public String getCode_type() {
            return code_type;
        }

        public void setCode_type(String code_type) {
            this.code_type = code_type;
        }

        public String getFresh_type() {
            return fresh_type;
        }

        public void setFresh_type(String fresh_type) {
            this.fresh_type = fresh_type;
        }

        public String getItem_brdname() {
            return item_brdname;
        }

        public void setItem_brdname(String item_brdname) {
            this.item_brdname = item_brdname;
        }

        public String getItem_brdno() {
            return item_brdno;
        }

        public void setItem_brdno(String item_brdno) {
            this.item_brdno = item_brdno;
        }

        public String getItem_clsname() {
            return item_clsname;
        }

        public void setItem_clsname(String item_clsname) {
            this.item_clsname = item_clsname;
        }

        public String getItem_clsno() {
            return item_clsno;
        }

        public void setItem_clsno(String item_clsno) {
            this.item_clsno = item_clsno;
        }

        public String getItem_dptname() {
            return item_dptname;
        }

        public void setItem_dptname(String item_dptname) {
            this.item_dptname = item_dptname;
        }

        public String getItem_dptno() {
            return item_dptno;
        }

        public void setItem_dptno(String item_dptno) {
            this.item_dptno = item_dptno;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getItem_merchantid() {
            return item_merchantid;
        }

        public void setItem_merchantid(String item_merchantid) {
            this.item_merchantid = item_merchantid;
        }

        public String getItem_merchantname() {
            return item_merchantname;
        }

        public void setItem_merchantname(String item_merchantname) {
            this.item_merchantname = item_merchantname;
        }

        public String getItem_merchantno() {
            return item_merchantno;
        }

        public void setItem_merchantno(String item_merchantno) {
            this.item_merchantno = item_merchantno;
        }

        public String getItem_no() {
            return item_no;
        }

        public void setItem_no(String item_no) {
            this.item_no = item_no;
        }

        public String getItem_supid() {
            return item_supid;
        }

        public void setItem_supid(String item_supid) {
            this.item_supid = item_supid;
        }

        public String getItem_supname() {
            return item_supname;
        }

        public void setItem_supname(String item_supname) {
            this.item_supname = item_supname;
        }

        public String getItem_supno() {
            return item_supno;
        }

        public void setItem_supno(String item_supno) {
            this.item_supno = item_supno;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrg_price() {
            return org_price;
        }

        public void setOrg_price(String org_price) {
            this.org_price = org_price;
        }

        /**
         * Returns the value that arrived under the JSON key package.
         */
        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getPrice_type() {
            return price_type;
        }

        public void setPrice_type(String price_type) {
            this.price_type = price_type;
        }

        public String getQty_flag() {
            return qty_flag;
        }

        public void setQty_flag(String qty_flag) {
            this.qty_flag = qty_flag;
        }

        public String getReward_type() {
            return reward_type;
        }

        public void setReward_type(String reward_type) {
            this.reward_type = reward_type;
        }

        public String getSale_no() {
            return sale_no;
        }

        public void setSale_no(String sale_no) {
            this.sale_no = sale_no;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSync_id() {
            return sync_id;
        }

        public void setSync_id(String sync_id) {
            this.sync_id = sync_id;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public String getVip_price1() {
            return vip_price1;
        }

        public void setVip_price1(String vip_price1) {
            this.vip_price1 = vip_price1;
        }

        public String getVip_price2() {
            return vip_price2;
        }

        public void setVip_price2(String vip_price2) {
            this.vip_price2 = vip_price2;
        }

        public String getVip_price3() {
            return vip_price3;
        }

        public void setVip_price3(String vip_price3) {
            this.vip_price3 = vip_price3;
        }

        public String getVip_price4() {
            return vip_price4;
        }

        public void setVip_price4(String vip_price4) {
            this.vip_price4 = vip_price4;
        }

        public String getVip_price5() {
            return vip_price5;
        }

        public void setVip_price5(String vip_price5) {
            this.vip_price5 = vip_price5;
        }

        public String getVip_price6() {
            return vip_price6;
        }

        public void setVip_price6(String vip_price6) {
            this.vip_price6 = vip_price6;
        }
    }
}
