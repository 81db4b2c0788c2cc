/*
 * Error codes with their messages, grouped by a letter prefix as the comment below describes, with
 * E codes for SDK-side errors. fromCode maps a code string back to its constant. setCode and
 * setMessage mutate the shared enum constant, so a change is seen everywhere for the rest of the
 * JVM's life.
 */
package com.mitator.saas.fresh.exception;

import lombok.Getter;

@Getter
public enum ExceptionCode {
    /******
     * 异常状态码：
     *
     * 第一位字母表示错误来源：A-客户端   B-系统错误   C-第三方服务错误
     * 第二位数字表示错误类型：0-一级宏观错误码   1-二级宏观错误码
     * 第三、四位数字表示服务等级：
     * 第五位数字表示具体错误
     *****/
    SUCCESS("00000", "成功"),
    /*-------------------------------客户端错误-------------------------------*/
    CLIENT_ERROR("A0001", "客户端错误"),

    INVALID_AUTHORIZATION("A1000", "认证无效"),
    INVALID_PASSWORD_ERROR("A1001", "账号或密码错误"),

    EXISTED_ERROR("A3000", "已存在"),
    NOT_FOUND_ERROR("A3001", "不存在"),
    FILE_UPLOAD_ERROR("A3002", "文件上传错误"),
    CLASS_ID_OVER_LIMIT_ERROR("A3100", "超出了种类最大限制（1000）"),

    LICENSE_ERROR("A4000", "软件授权失败"),
    LICENSE_INVALID_ERROR("A4001", "软件授权无效"),
    LICENSE_LOCK_ERROR("A4002", "软件授权锁定"),
    LICENSE_EXPIRED_ERROR("A4003", "产品授权过期"),
    LICENSE_INSUFFICIENT_ERROR("A4004", "产品授权数量不足"),
    LICENSE_DEACTIVATION_OVERLIMITS_ERROR("A4005", "软件授权注销次数超限"),
    LICENSE_DEACTIVATION("A4006", "软件授权已解绑"),
    LICENSE_ITEM_NOT_FOUND("A4007", "激活码不存在"),
    LICENSE_ITEM_INVALID("A4008", "激活码不在有效期"),
    LICENSE_ITEM_UNACTIVATED("A4009", "激活码未激活"),
    LICENSE_ITEM_INFO_ERROR("A4010", "激活码绑定信息不一致"),
    LICENSE_DEACTIVATION_ERROR("A4011", "软件授权注销失败"),
    LICENSE_ITEM_APP_KEY_ERROR("A4012", "激活码与软件不匹配"),
    LICENSE_TRIAL_ERROR("A4020", "该设备已经试用过，不可重复试用"),
    /*-------------------------------系统执行错误-------------------------------*/
    SYSTEM_ERROR("B0001", "系统执行错误"),

    /*-------------------------------第三方服务错误----------------------------*/
    THIRDPART_SYSTEM_ERROR("C0001", "调用第三方服务出错"),


    /*-------------------------------sdk提示错误----------------------------*/
    /**
     * 网络异常
     */
    NETWORK_ERROR("E1001", "网络异常"),

    /**
     * 主线程进行网络访问
     */
    NETWORK_ON_MAIN_ERROR("E1002", "网络访问需要在子线程"),

    /**
     * 客户端异常
     */
    SYSTEM_ERROR_CLIENT("E1003", "客户端异常"),


    /**
     * 未知错误
     */
    UNKNOWN_ERROR("E1000", ""),;

    private String code;
    private String message;

    /**
     * Puts the message first and the code in parentheses, e.g. NOT_FOUND_ERROR gives "不存在(A3001)".
     */
    public String getErrorInfo() {
        return message + "(" + code + ")";
    }

    @Override
    public String toString() {
        return "{code='" + code + "', message='" + message + "'}";
    }

    ExceptionCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ExceptionCode fromCode(String code) {
        // Scans in declaration order and returns the first constant whose code equals the
        // argument, so a null argument falls through.
        for (int i = 0; i < ExceptionCode.values().length; i++) {
            if (ExceptionCode.values()[i].code.equals(code)) {
                return ExceptionCode.values()[i];
            }
        }
        // A code with no match returns UNKNOWN_ERROR unchanged.
        return UNKNOWN_ERROR;
    }

    /**
     * Overwrites the code of this shared constant and returns it for chaining; fromCode then
     * matches only the new code.
     */
    public ExceptionCode setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * Like setCode, this changes getErrorInfo, toString and any BusinessException created
     * afterwards from this constant.
     */
    public ExceptionCode setMessage(String message) {
        this.message = message;
        return this;
    }

}
