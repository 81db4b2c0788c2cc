/*
 * Order input request. It carries the scanned or typed code, scene, operation, way and analysis
 * flag, plus price, salesperson, received amount and box weight. It extends InputMessageQueueBean.
 * Each of the three constructors sets code, scene and way, and the longer ones also set is_analyze
 * and then actualReceivedAmt. Every other field stays null unless it is assigned after
 * construction.
 */
package com.garsavel.kpos.bean;

public class ReqOrderInputBean extends InputMessageQueueBean {

    /**
     * 扫描或input的遥控枪
     */
    public String code;

    /**
     * 场景
     */
    public String scene;

    /**
     * cashier:输入输入商品条码
     * 条码补号码自定义值
     * box_scan:首次输入收货编码/输入完整原包装商品编码
     * box_total:批量输入实际收货总数
     * box_weight:批量输重量
     * box_item:输入原包装商品编码
     * box_qty:输入原包装商品销售数量
     * box_add_item:输入新增商品(拆箱操作时)
     * box_add_qty:输入新增商品销售数量
     */
    public String operate;

    /**
     * scan:进入完整原包装外理功能
     * qty:进入批量收货数量录入状态
     */
    public String way;

    /**
     * 是否确认重复添加静态数组
     */
    public String is_confirm_repeat_add;

    /**
     * 是否确认要添加第一个静态数组
     */
    public String is_add_item_price;

    /**
     * 是否分析数据,-1:不分析,其他:分析(在线父功能中传参),103-100-1:扫单或手动选择,100:取上次查询结果,50:取上次查询结果（自助收银传）
     * 在线父功能中默认不传null(会根据code长度判断是否入单),104-100-1（清管家跑马灯扫码并弹窗询问确认）104-100-2（跑马灯直接确认跳转到扫码弹窗）,854：自动入单,或者判断输码长度开始入单
     */
    public String is_analyze;

    /**
     * 实收金额
     */
    public String actualReceivedAmt;

    /**
     * type_online 通过线上父接口
     */
    public String buy_type;

    /**
     * 录单价格
     */
    public String in_price;

    /**
     * 录单人
     */
    public String in_saleman;

    /**
     * Box weight as text. No constructor takes it, so it is set only by direct assignment.
     */
    public String box_weight;

    public ReqOrderInputBean(String code, String scene, String way) {
        this.code = code;
        this.scene = scene;
        this.way = way;
    }

    public ReqOrderInputBean(String code, String scene, String way, String is_analyze) {
        this.code = code;
        this.scene = scene;
        this.way = way;
        this.is_analyze = is_analyze;
    }

    /**
     * Widest constructor. Even it does not set operate, so callers assign operate after
     * construction.
     */
    public ReqOrderInputBean(String code, String scene, String way, String is_analyze, String actualReceivedAmt) {
        this.code = code;
        this.scene = scene;
        this.way = way;
        this.is_analyze = is_analyze;
        this.actualReceivedAmt = actualReceivedAmt;
    }
}
