/*
 * Stand-in for PriceUnitTypeEnum of the YoYo recognition service SDK (cn.calmebex.yoyocore), whose service app
 * is not available here. Only the members the app calls.
 */
package cn.calmebex.yoyocore.enums;

public enum PriceUnitTypeEnum {
    WeightType(0),
    PieceType(1);

    private final int code;

    PriceUnitTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PriceUnitTypeEnum convert(Integer code) {
        for (PriceUnitTypeEnum value : values()) {
            if (code != null && value.code == code) {
                return value;
            }
        }
        return null;
    }
}
