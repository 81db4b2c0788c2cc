/*
 * Unchecked exception that carries a string error code along with its message. The public create
 * factories build it from ExceptionCode entries. getMessage returns the message field, so
 * setMessage changes what callers see, while Throwable's own detail message stays as constructed.
 */
package com.mitator.fresh.image.client.exception;

import java.text.MessageFormat;

/**
 * @ClassName BusinessException
 * @Description 业务异常类
 */
public class BusinessException extends RuntimeException{

    private String code;
    private String message;



    @Override
    public String toString() {
        // The rendered form is "{ 状态码：" plus the code, followed by the message, for example "{
        // 状态码：B0001, ... }".
        return "{ " +
                "状态码："+this.code+", " +
                this.message +" }";
    }

    /**
     * @param code 错误码
     * @param message 错误说明
     */
    private BusinessException(String code, String message) {
        super(message);
        this.setCode(code);
        this.setMessage(message);
    }

    /**
     * @param code 错误码
     * @param messageTemplate 错误说明模板
     * @param messagePatternValues 错误模板值
     */
    private BusinessException(String code, String messageTemplate, Object... messagePatternValues) {
        // MessageFormat fills numbered placeholders from the values, so the template "id {0}" with
        // 5 becomes "id 5".
        this(code, MessageFormat.format(messageTemplate, messagePatternValues));
    }

    /**
     * @Description 使用标准错误码创建一个业务异常类
     * @param errorCode 标准错误码
     */
    public static BusinessException create(ExceptionCode errorCode) {
        return new BusinessException(errorCode.getCode(), errorCode.getMessage());
    }

    /**
     * @Description 使用标准错误码，创建一个业务异常类，并附加例外信息
     * @param errorCode 标准错误码
     * @param additionalMessage 附加信息
     */
    public static BusinessException create(ExceptionCode errorCode, String additionalMessage) {
        // Wraps both texts. For example, SYSTEM_ERROR with "timeout" produces code B0001 and the
        // message 异常信息[系统执行错误], 附加信息[timeout].
        return new BusinessException(errorCode.getCode(),
                "异常信息[" + errorCode.getMessage() + "], 附加信息[" + additionalMessage + "]");
    }

    public String getCode() {
        return code;
    }


    @Override
    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
