package com.garsavel.kpos.bean;

/**
 * Each field starts null until assigned; operate decides which of the other fields matter.
 */
public class ReqAccountsPayableEdit {
    /**
     * 操作标识
     * open: value参数传空,返回可修改的数据
     * start: value为新值,开始修改指定行值,组装修改请求上传时key值如：value.线路ID.columns[column]=new_value
     * update:value为新值,修改指定行值,key值同上
     * finish: value传空,结束修改数据,返回columns[column]校验结果,即code=1时的：error.val
     * cancel:value参数传空,退出修改
     */
    public String operate;

    /**
     * 要修改的值
     */
    public String value;

    /**
     * 线路ID
     */
    public String line_id;

    /**
     * errorStatus has no default and is not described on the field.
     */
    public String errorStatus;


}
