/*
 * Response model for preset items. A DataDTO holds a plu string and a list of ListDTO item
 * records, and each record is a flat set of private string fields behind plain getters and
 * setters. The JSON keys "code" and "package" map onto codeX and packageX through Gson's
 * @SerializedName, package being a Java keyword. The class extends BaseBean, so whatever that base
 * declares sits beside data.
 */
package com.garsavel.kpos.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PresetItemBean extends BaseBean {

    /**
     * Payload; it is null until assigned.
     */
    private DataDTO data;

    /**
     * Returns the stored reference itself, so changes made through the returned DataDTO show up in
     * this bean.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Replaces the payload reference without copying; passing null clears it.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }


    /**
     * Payload holding a plu string and the item list; it is static, so it can be built without a
     * PresetItemBean.
     */
    public static class DataDTO {

        private String plu;
        /**
         * Null unless assigned; an empty JSON array yields an empty list instead.
         */
        private List<ListDTO> list;

        public String getPlu() {
            return plu;
        }

        public void setPlu(String plu) {
            this.plu = plu;
        }

        /**
         * Returns the live list rather than a copy, so adding or removing entries changes this
         * DataDTO's contents. The result may be null.
         */
        public List<ListDTO> getList() {
            return list;
        }

        /**
         * Stores the caller's list by reference, so later edits to that list are visible here.
         */
        public void setList(List<ListDTO> list) {
            this.list = list;
        }


        /**
         * One item record. Every field is a String, including prices and flags, so numeric use
         * needs parsing and null handling by the caller.
         */
        public static class ListDTO {

            private String name;
            private String code_type;
            private String sale_status;
            private String item_no;
            private String short_name;
            /**
             * item_supno and item_supid form a no/id pair, as do the brd, cls and dpt fields
             * below; brd, cls and dpt also each carry a name field.
             */
            private String item_supno;
            private String item_supid;
            private String item_brdno;
            private String item_brdid;
            private String item_brdname;
            private String item_clsno;
            private String item_clsid;
            private String item_clsname;
            private String item_dptno;
            private String item_dptid;
            private String item_dptname;
            private String unit_id;
            private String unit;
            private String spec;
            /**
             * sale_price, org_price and vip_price1 to vip_price7 are strings, so they must be
             * parsed before comparing. As text, "10.5" sorts before "9" because '1' precedes '9'.
             */
            private String sale_price;
            private String org_price;
            /**
             * Seven numbered vip prices, each with its own accessors. There is no indexed access,
             * so picking one by level means mapping 1 to 7 onto the matching getter.
             */
            private String vip_price1;
            private String vip_price2;
            private String vip_price3;
            private String vip_price4;
            private String vip_price5;
            private String vip_price6;
            private String vip_price7;
            private String status;
            private String short_code;
            private String qty_flag;
            private String price_type;
            private String cook_flag;
            private String point;
            private String reward_type;
            private String bom_type;
            private String fresh_type;
            private String assistant;
            private String sale_msg;
            private String sync_id;
            @SerializedName("code")
            private String codeX;
            private String item_id;
            private String row;
            @SerializedName("package")
            private String packageX;

            /**
             * Returns the raw name with no default, so an absent value comes back null.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode_type() {
                return code_type;
            }

            public void setCode_type(String code_type) {
                this.code_type = code_type;
            }

            public String getSale_status() {
                return sale_status;
            }

            public void setSale_status(String sale_status) {
                this.sale_status = sale_status;
            }

            /**
             * item_no, item_id and codeX are three separate fields; nothing here links or checks
             * them against each other.
             */
            public String getItem_no() {
                return item_no;
            }

            public void setItem_no(String item_no) {
                this.item_no = item_no;
            }

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public String getItem_supno() {
                return item_supno;
            }

            public void setItem_supno(String item_supno) {
                this.item_supno = item_supno;
            }

            public String getItem_supid() {
                return item_supid;
            }

            public void setItem_supid(String item_supid) {
                this.item_supid = item_supid;
            }

            public String getItem_brdno() {
                return item_brdno;
            }

            public void setItem_brdno(String item_brdno) {
                this.item_brdno = item_brdno;
            }

            public String getItem_brdid() {
                return item_brdid;
            }

            public void setItem_brdid(String item_brdid) {
                this.item_brdid = item_brdid;
            }

            public String getItem_brdname() {
                return item_brdname;
            }

            public void setItem_brdname(String item_brdname) {
                this.item_brdname = item_brdname;
            }

            public String getItem_clsno() {
                return item_clsno;
            }

            public void setItem_clsno(String item_clsno) {
                this.item_clsno = item_clsno;
            }

            public String getItem_clsid() {
                return item_clsid;
            }

            public void setItem_clsid(String item_clsid) {
                this.item_clsid = item_clsid;
            }

            public String getItem_clsname() {
                return item_clsname;
            }

            public void setItem_clsname(String item_clsname) {
                this.item_clsname = item_clsname;
            }

            public String getItem_dptno() {
                return item_dptno;
            }

            public void setItem_dptno(String item_dptno) {
                this.item_dptno = item_dptno;
            }

            public String getItem_dptid() {
                return item_dptid;
            }

            public void setItem_dptid(String item_dptid) {
                this.item_dptid = item_dptid;
            }

            public String getItem_dptname() {
                return item_dptname;
            }

            public void setItem_dptname(String item_dptname) {
                this.item_dptname = item_dptname;
            }

            public String getUnit_id() {
                return unit_id;
            }

            public void setUnit_id(String unit_id) {
                this.unit_id = unit_id;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public String getOrg_price() {
                return org_price;
            }

            public void setOrg_price(String org_price) {
                this.org_price = org_price;
            }

            /**
             * Returns vip_price1 unparsed; like the other six vip prices, it is null when absent.
             */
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

            /**
             * Last of the seven vip price getters.
             */
            public String getVip_price7() {
                return vip_price7;
            }

            public void setVip_price7(String vip_price7) {
                this.vip_price7 = vip_price7;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getShort_code() {
                return short_code;
            }

            public void setShort_code(String short_code) {
                this.short_code = short_code;
            }

            /**
             * Returns the raw flag string, with no parsing and no default applied.
             */
            public String getQty_flag() {
                return qty_flag;
            }

            public void setQty_flag(String qty_flag) {
                this.qty_flag = qty_flag;
            }

            public String getPrice_type() {
                return price_type;
            }

            public void setPrice_type(String price_type) {
                this.price_type = price_type;
            }

            public String getCook_flag() {
                return cook_flag;
            }

            public void setCook_flag(String cook_flag) {
                this.cook_flag = cook_flag;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getReward_type() {
                return reward_type;
            }

            public void setReward_type(String reward_type) {
                this.reward_type = reward_type;
            }

            public String getBom_type() {
                return bom_type;
            }

            public void setBom_type(String bom_type) {
                this.bom_type = bom_type;
            }

            public String getFresh_type() {
                return fresh_type;
            }

            public void setFresh_type(String fresh_type) {
                this.fresh_type = fresh_type;
            }

            public String getAssistant() {
                return assistant;
            }

            public void setAssistant(String assistant) {
                this.assistant = assistant;
            }

            public String getSale_msg() {
                return sale_msg;
            }

            public void setSale_msg(String sale_msg) {
                this.sale_msg = sale_msg;
            }

            public String getSync_id() {
                return sync_id;
            }

            public void setSync_id(String sync_id) {
                this.sync_id = sync_id;
            }

            /**
             * Exposes the value read from the JSON key "code"; the accessor keeps the field's X
             * suffix.
             */
            public String getCodeX() {
                return codeX;
            }

            /**
             * Changes what Gson writes under the key "code" when this record is serialized.
             */
            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            /**
             * Returns item_id as stored, independent of item_no and codeX.
             */
            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            /**
             * Returns the raw row string; it is null when absent.
             */
            public String getRow() {
                return row;
            }

            public void setRow(String row) {
                this.row = row;
            }

            /**
             * Exposes the value read from the JSON key "package".
             */
            public String getPackageX() {
                return packageX;
            }

            /**
             * Changes what Gson writes under the key "package" when this record is serialized.
             */
            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }
        }
    }
}
