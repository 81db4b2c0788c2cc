/*
 * Request parameters for a member lookup; the constructors chain, so each shorter one fills in
 * defaults and the five-argument one assigns every field.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class VipListReqBean implements Serializable {
    public String code;
    public String scene;//2,//0:不是点单界面的round_scene,1:点单界面的round_scene
    public String operate;//"CREATE_ORDER"

    public String code_type;//1：integer; 2：rf_no
    public String is_fast_pay;
    /**
     * 会员充值需要是精确查询
     * 0：模糊查询 1：精确查询
     */
    public String is_exact;
    public String pageType;//寄存确认使用

    /**
     * Initialised to true on every constructor path, because field initialisers run whichever
     * constructor is called.
     */
    public boolean completeNeedCloseLoading = true;

    /**
     * Only scene is set here; code, operate, is_exact and code_type stay null.
     */
    public VipListReqBean() {
        scene = "0";
    }

    /**
     * Example: new VipListReqBean(code, "1", "CREATE_ORDER") ends with is_exact "0" and code_type
     * "0".
     */
    public VipListReqBean(String code, String scene, String operate) {
        this(code, scene, operate, "0");
    }

    public VipListReqBean(String code, String scene, String operate, String is_exact) {
        this(code, scene, operate, is_exact, "0");
    }

    public VipListReqBean(String code, String scene, String operate, String is_exact, String code_type) {
        this.code = code;
        this.scene = scene;
        this.operate = operate;
        this.is_exact = is_exact;
        this.code_type = code_type;
    }
}
