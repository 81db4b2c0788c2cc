/*
 * Stand-in for SetStudyModeTypeEnum of the YoYo recognition service SDK (cn.calmebex.yoyocore), whose service app
 * is not available here. Only the members the app calls.
 */
package cn.calmebex.yoyocore.enums;

public enum SetStudyModeTypeEnum {
    MERGER(0),
    CLEAR(1);

    private final int code;

    SetStudyModeTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
