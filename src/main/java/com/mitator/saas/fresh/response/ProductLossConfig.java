/*
 * Carries one configuration record as public fields: four String exception_ values, a group of
 * double thresholds and amounts, two time Strings, and two lists of nested records, one of
 * products and one of devices. Each field is public and also has a getter and setter that read or
 * write that same field, so a value written either way is seen both ways. Nothing here validates,
 * converts or relates the values: monitoring times stay raw Strings, and a product's int price and
 * its priceStr are stored independently. The outer class and both nested classes implement
 * Serializable, so the whole graph can go through Java serialization only if the List objects
 * placed in key_products and white_list are serializable as well.
 */
package com.mitator.saas.fresh.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field changes that id, and instances serialized before the change then fail to
 * deserialize.
 */
public class ProductLossConfig implements Serializable {

    /**
     * The four exception_ fields are plain Strings with no accepted set of values checked anywhere
     * in this class, so any text, including null, is kept exactly as assigned.
     */
    public String exception_discount;
    public String exception_mark_switch;
    public String exception_peel;
    public String exception_price_adjustment;
    /**
     * Every double here starts at 0.0 when never set, so an unset threshold reads the same as one
     * configured as zero. Doubles also round in binary: 0.1 is not held exactly, so comparisons
     * against these amounts should allow for small differences.
     */
    public double global_discount;
    public double mark_recognition_price;
    public double mark_recognition_rate;
    /**
     * Start and end times are kept as unparsed Strings. No format is enforced, and nothing checks
     * that the start comes before the end.
     */
    public String monitoring_end_time;
    public String monitoring_start_time;
    public double peel_weight;
    public double price_adjustment_amount;
    public double price_adjustment_range;
    public double single_discount;
    public double total_price_adjustment_amount;
    public double total_price_adjustment_range;
    /**
     * Both lists start as null rather than empty, so code that iterates them must check for null
     * first.
     */
    public List<KeyProductsBean> key_products;
    public List<WhiteListBean> white_list;

    public String getException_discount() {
        return exception_discount;
    }

    public String getException_mark_switch() {
        return exception_mark_switch;
    }

    public String getException_peel() {
        return exception_peel;
    }

    public String getException_price_adjustment() {
        return exception_price_adjustment;
    }

    public double getGlobal_discount() {
        return global_discount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this config's contents.
     */
    public List<KeyProductsBean> getKey_products() {
        return key_products;
    }

    public double getMark_recognition_price() {
        return mark_recognition_price;
    }

    public double getMark_recognition_rate() {
        return mark_recognition_rate;
    }

    public String getMonitoring_end_time() {
        return monitoring_end_time;
    }

    public String getMonitoring_start_time() {
        return monitoring_start_time;
    }

    public double getPeel_weight() {
        return peel_weight;
    }

    public double getPrice_adjustment_amount() {
        return price_adjustment_amount;
    }

    public double getPrice_adjustment_range() {
        return price_adjustment_range;
    }

    public double getSingle_discount() {
        return single_discount;
    }

    public double getTotal_price_adjustment_amount() {
        return total_price_adjustment_amount;
    }

    public double getTotal_price_adjustment_range() {
        return total_price_adjustment_range;
    }

    public List<WhiteListBean> getWhite_list() {
        return white_list;
    }

    public void setException_discount(String exception_discount) {
        this.exception_discount = exception_discount;
    }

    public void setException_mark_switch(String exception_mark_switch) {
        this.exception_mark_switch = exception_mark_switch;
    }

    public void setException_peel(String exception_peel) {
        this.exception_peel = exception_peel;
    }

    public void setException_price_adjustment(String exception_price_adjustment) {
        this.exception_price_adjustment = exception_price_adjustment;
    }

    public void setGlobal_discount(double global_discount) {
        this.global_discount = global_discount;
    }

    /**
     * Stores the given list reference without copying, so later changes the caller makes through
     * its own reference also show up here.
     */
    public void setKey_products(List<KeyProductsBean> key_products) {
        this.key_products = key_products;
    }

    public void setMark_recognition_price(double mark_recognition_price) {
        this.mark_recognition_price = mark_recognition_price;
    }

    public void setMark_recognition_rate(double mark_recognition_rate) {
        this.mark_recognition_rate = mark_recognition_rate;
    }

    public void setMonitoring_end_time(String monitoring_end_time) {
        this.monitoring_end_time = monitoring_end_time;
    }

    public void setMonitoring_start_time(String monitoring_start_time) {
        this.monitoring_start_time = monitoring_start_time;
    }

    public void setPeel_weight(double peel_weight) {
        this.peel_weight = peel_weight;
    }

    public void setPrice_adjustment_amount(double price_adjustment_amount) {
        this.price_adjustment_amount = price_adjustment_amount;
    }

    public void setPrice_adjustment_range(double price_adjustment_range) {
        this.price_adjustment_range = price_adjustment_range;
    }

    public void setSingle_discount(double single_discount) {
        this.single_discount = single_discount;
    }

    public void setTotal_price_adjustment_amount(double total_price_adjustment_amount) {
        this.total_price_adjustment_amount = total_price_adjustment_amount;
    }

    public void setTotal_price_adjustment_range(double total_price_adjustment_range) {
        this.total_price_adjustment_range = total_price_adjustment_range;
    }

    public void setWhite_list(List<WhiteListBean> white_list) {
        this.white_list = white_list;
    }

    /**
     * One entry of key_products. Only name, code, plu, storeNo, priceStr and priceUnit are
     * Strings, price is an int, and checked and saleFlag are booleans. Every other field is typed
     * Object, so its content is whatever was assigned, and a reader must test its type before
     * casting.
     */
    public static class KeyProductsBean implements Serializable {

        public Object changePriceFlag;
        public boolean checked;
        public String code;
        public Object deleted;
        public Object discountFlag;
        public Object endCreatedBy;
        public Object endCreatedDate;
        public Object endLastModifiedBy;
        public Object endLastModifiedDate;
        public Object imageUrl;
        public Object info;
        public Object lastModifiedDate;
        public String name;
        public Object objectName;
        public Object packedDate;
        public String plu;
        /**
         * An int holds whole numbers only and starts at 0. It is stored separately from priceStr,
         * so setting one leaves the other unchanged.
         */
        public int price;
        public String priceStr;
        public String priceUnit;
        public Object promotionEndDateTime;
        public Object promotionMode;
        public Object promotionPrice;
        public Object promotionStartDateTime;
        /**
         * saleFlag and checked are primitive booleans that start as false, so an absent value
         * reads the same as an explicit false.
         */
        public boolean saleFlag;
        /**
         * These Object fields accept a value of any type, and two instances may hold different
         * types in the same field.
         */
        public Object sellBydDate;
        public Object sellBydDateUnit;
        public Object shortCode;
        public Object shortName;
        public String storeNo;
        public Object tareUnit;
        public Object tareWeight;

        public Object getChangePriceFlag() {
            return changePriceFlag;
        }

        /**
         * Primitive boolean fields use the is prefix for their getters (isChecked, isSaleFlag)
         * while the others use get, following the JavaBeans naming convention.
         */
        public boolean isChecked() {
            return checked;
        }

        public String getCode() {
            return code;
        }

        public Object getDeleted() {
            return deleted;
        }

        public Object getDiscountFlag() {
            return discountFlag;
        }

        public Object getEndCreatedBy() {
            return endCreatedBy;
        }

        public Object getEndCreatedDate() {
            return endCreatedDate;
        }

        public Object getEndLastModifiedBy() {
            return endLastModifiedBy;
        }

        public Object getEndLastModifiedDate() {
            return endLastModifiedDate;
        }

        public Object getImageUrl() {
            return imageUrl;
        }

        public Object getInfo() {
            return info;
        }

        public Object getLastModifiedDate() {
            return lastModifiedDate;
        }

        public String getName() {
            return name;
        }

        public Object getObjectName() {
            return objectName;
        }

        public Object getPackedDate() {
            return packedDate;
        }

        public String getPlu() {
            return plu;
        }

        /**
         * Returns the int as stored, with no link to priceUnit or priceStr, so any scaling or unit
         * meaning must be applied by the caller.
         */
        public int getPrice() {
            return price;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public Object getPromotionEndDateTime() {
            return promotionEndDateTime;
        }

        public Object getPromotionMode() {
            return promotionMode;
        }

        public Object getPromotionPrice() {
            return promotionPrice;
        }

        public Object getPromotionStartDateTime() {
            return promotionStartDateTime;
        }

        public boolean isSaleFlag() {
            return saleFlag;
        }

        public Object getSellBydDate() {
            return sellBydDate;
        }

        public Object getSellBydDateUnit() {
            return sellBydDateUnit;
        }

        public Object getShortCode() {
            return shortCode;
        }

        public Object getShortName() {
            return shortName;
        }

        public String getStoreNo() {
            return storeNo;
        }

        public Object getTareUnit() {
            return tareUnit;
        }

        public Object getTareWeight() {
            return tareWeight;
        }

        public void setChangePriceFlag(Object changePriceFlag) {
            this.changePriceFlag = changePriceFlag;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDeleted(Object deleted) {
            this.deleted = deleted;
        }

        public void setDiscountFlag(Object discountFlag) {
            this.discountFlag = discountFlag;
        }

        public void setEndCreatedBy(Object endCreatedBy) {
            this.endCreatedBy = endCreatedBy;
        }

        public void setEndCreatedDate(Object endCreatedDate) {
            this.endCreatedDate = endCreatedDate;
        }

        public void setEndLastModifiedBy(Object endLastModifiedBy) {
            this.endLastModifiedBy = endLastModifiedBy;
        }

        public void setEndLastModifiedDate(Object endLastModifiedDate) {
            this.endLastModifiedDate = endLastModifiedDate;
        }

        public void setImageUrl(Object imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setInfo(Object info) {
            this.info = info;
        }

        public void setLastModifiedDate(Object lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setObjectName(Object objectName) {
            this.objectName = objectName;
        }

        public void setPackedDate(Object packedDate) {
            this.packedDate = packedDate;
        }

        public void setPlu(String plu) {
            this.plu = plu;
        }

        /**
         * Accepts only whole numbers, so a fractional amount has to be converted by the caller
         * before it is passed. priceStr is not updated to match.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public void setPromotionEndDateTime(Object promotionEndDateTime) {
            this.promotionEndDateTime = promotionEndDateTime;
        }

        public void setPromotionMode(Object promotionMode) {
            this.promotionMode = promotionMode;
        }

        public void setPromotionPrice(Object promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public void setPromotionStartDateTime(Object promotionStartDateTime) {
            this.promotionStartDateTime = promotionStartDateTime;
        }

        public void setSaleFlag(boolean saleFlag) {
            this.saleFlag = saleFlag;
        }

        public void setSellBydDate(Object sellBydDate) {
            this.sellBydDate = sellBydDate;
        }

        public void setSellBydDateUnit(Object sellBydDateUnit) {
            this.sellBydDateUnit = sellBydDateUnit;
        }

        public void setShortCode(Object shortCode) {
            this.shortCode = shortCode;
        }

        public void setShortName(Object shortName) {
            this.shortName = shortName;
        }

        public void setStoreNo(String storeNo) {
            this.storeNo = storeNo;
        }

        public void setTareUnit(Object tareUnit) {
            this.tareUnit = tareUnit;
        }

        public void setTareWeight(Object tareWeight) {
            this.tareWeight = tareWeight;
        }
    }

    /**
     * One entry of white_list, describing a device. deviceNo, serialNumber, licenseNo, ip,
     * priceStr and storeName are Strings, while deviceName is typed Object, so a caller must check
     * its type before casting.
     */
    public static class WhiteListBean implements Serializable {

        public boolean checked;
        public Object deviceName;
        public String deviceNo;
        /**
         * A primitive int that starts at 0, so an entry whose id was never assigned reads as id 0.
         */
        public int id;
        /**
         * The address is kept as a raw String with no format check.
         */
        public String ip;
        /**
         * Here lastModifiedDate is a long, while the field of the same name in KeyProductsBean is
         * an Object, so values cannot be moved between the two without a conversion. This class
         * fixes no unit for the number.
         */
        public long lastModifiedDate;
        public String licenseNo;
        public String priceStr;
        public String serialNumber;
        public String storeName;

        public boolean isChecked() {
            return checked;
        }

        public Object getDeviceName() {
            return deviceName;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public int getId() {
            return id;
        }

        public String getIp() {
            return ip;
        }

        public long getLastModifiedDate() {
            return lastModifiedDate;
        }

        public String getLicenseNo() {
            return licenseNo;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setDeviceName(Object deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceNo(String deviceNo) {
            this.deviceNo = deviceNo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        /**
         * Stores the long exactly as given. A negative or zero value is accepted as is.
         */
        public void setLastModifiedDate(long lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        /**
         * The license number is stored as given. No uniqueness across white_list entries is
         * enforced, so duplicates are kept.
         */
        public void setLicenseNo(String licenseNo) {
            this.licenseNo = licenseNo;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        /**
         * Stores the store name as given. Nothing ties it to storeNo values in key_products, so a
         * mismatch goes undetected here.
         */
        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
