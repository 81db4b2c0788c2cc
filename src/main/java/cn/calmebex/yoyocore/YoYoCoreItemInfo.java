/*
 * Holds an item record (PLU, name, code, price, unit type, lock and on flags, tare, extra data) as
 * a Parcelable for Binder and as a fastjson bean. The Parcel constructor must read fields in the
 * same order and types that writeToParcel writes them. isSameInfo and isSameNamePlu compare items
 * through the strings built by getValue and getValue2.
 */
package cn.calmebex.yoyocore;

import android.os.Parcel;
import android.os.Parcelable;

import cn.calmebex.yoyocore.enums.PriceUnitTypeEnum;
import cn.calmebex.yoyocore.utils.codec.PriceUnitTypeCodec;

import com.alibaba.fastjson.annotation.JSONField;

public class YoYoCoreItemInfo implements Parcelable {
    public String plu;
    public String itemName;
    public int isLock = -1;
    public int isOn = -1;
    public String itemCode;
    public int unitPrice;
    public int itemType;
    public String pinyin;
    public String tupian;
    private boolean isCheck = false;
    private int chooseType = 0;
    private int scaleType;
    private int tare;
    private String extendMap;
    /**
     * fastjson uses PriceUnitTypeCodec for this field in both directions instead of its own enum
     * handling.
     */
    @JSONField(serializeUsing = PriceUnitTypeCodec.class, deserializeUsing = PriceUnitTypeCodec.class)
    public PriceUnitTypeEnum unitType;
    /**
     * simi is parceled but left out of getValue, so it never affects isSameInfo.
     */
    public float simi = 0f;

    public YoYoCoreItemInfo() {
    }

    public YoYoCoreItemInfo(Parcel parcel) {
        plu = parcel.readString();
        itemName = parcel.readString();
        isLock = parcel.readInt();
        isOn = parcel.readInt();
        itemCode = parcel.readString();
        unitPrice = parcel.readInt();
        itemType = parcel.readInt();
        pinyin = parcel.readString();
        tupian = parcel.readString();
        // isCheck travels as a single byte, and any nonzero byte means true.
        isCheck = parcel.readByte() != 0;
        chooseType = parcel.readInt();
        scaleType = parcel.readInt();
        tare = parcel.readInt();
        extendMap = parcel.readString();
        // The unit type travels as an ordinal and is read back by indexing values(). An int
        // outside the enum's range throws ArrayIndexOutOfBoundsException, so both sides need the
        // same constant order.
        unitType = PriceUnitTypeEnum.values()[parcel.readInt()];
        simi = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getChooseType() {
        return chooseType;
    }

    public String getExtendMap() {
        return extendMap;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getIsOn() {
        return isOn;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPlu() {
        return plu;
    }

    public int getScaleType() {
        return scaleType;
    }

    public int getTare() {
        return tare;
    }

    public String getTupian() {
        return tupian;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public PriceUnitTypeEnum getUnitType() {
        return unitType;
    }

    public String getValue() {
        // Joins nine fields with no separator. A null field appears as "null", and unitType
        // appears as its toString. itemType, pinyin, tupian, isCheck, chooseType, scaleType and
        // simi are not included.
        return plu + itemCode + itemName + unitPrice + unitType + isLock + isOn + tare + extendMap;
    }

    public String getValue2() {
        return plu + itemName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Returns false for null; otherwise two items match only when all nine fields in getValue give
     * the same text.
     */
    public boolean isSameInfo(YoYoCoreItemInfo info) {
        if (info == null) return false;
        if (info.getValue().isEmpty()) return false;
        return getValue().equals(info.getValue());
    }

    /**
     * Compares only the PLU and item name, so items that differ in price or code still match here.
     */
    public boolean isSameNamePlu(YoYoCoreItemInfo info) {
        if (info == null) return false;
        if (info.getValue2().isEmpty()) return false;
        return getValue2().equals(info.getValue2());
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    public void setExtendMap(String extendMap) {
        this.extendMap = extendMap;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setIsOn(int isOn) {
        this.isOn = isOn;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPlu(String plu) {
        this.plu = plu;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void setTare(int tare) {
        this.tare = tare;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUnitType(PriceUnitTypeEnum unitType) {
        this.unitType = unitType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(plu);
        parcel.writeString(itemName);
        parcel.writeInt(isLock);
        parcel.writeInt(isOn);
        parcel.writeString(itemCode);
        parcel.writeInt(unitPrice);
        parcel.writeInt(itemType);
        parcel.writeString(pinyin);
        parcel.writeString(tupian);
        parcel.writeByte((byte) (isCheck ? 1 : 0));
        parcel.writeInt(chooseType);
        parcel.writeInt(scaleType);
        parcel.writeInt(tare);
        parcel.writeString(extendMap);
        // A null unitType is written as WeightType's ordinal, so null sent through a Parcel
        // arrives as WeightType.
        parcel.writeInt((unitType == null ? PriceUnitTypeEnum.WeightType : unitType).ordinal());
        parcel.writeFloat(simi);
    }

    /**
     * The Parcelable framework finds this field by its exact name to rebuild items and arrays.
     */
    public static final Creator<YoYoCoreItemInfo> CREATOR = new Creator<YoYoCoreItemInfo>() {
        @Override
        public YoYoCoreItemInfo createFromParcel(Parcel parcel) {
            return new YoYoCoreItemInfo(parcel);
        }

        @Override
        public YoYoCoreItemInfo[] newArray(int size) {
            return new YoYoCoreItemInfo[size];
        }
    };

}
