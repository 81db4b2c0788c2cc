/*
 * Unchecked exception carrying a code and message taken from an ExceptionCode, built only through
 * the static create factories because both constructors are private.
 */
package com.mitator.saas.fresh.exception;

import lombok.Getter;

import java.text.MessageFormat;

@Getter
public class BusinessException extends RuntimeException {
    private String code;
    /**
     * Lombok's getMessage for this field overrides Throwable.getMessage, so setMessage changes
     * what callers read but not the superclass detail message.
     */
    private String message;

    @Override
    public String toString() {
        return "{ "+code+":"+message+" }";
    }

    private BusinessException(String code, String message) {
        super(message);
        this.setCode(code);
        this.setMessage(message);
    }

    /**
     * Substitutes args into MessageFormat placeholders before delegating, e.g. "id {0}" with 7
     * becomes "id 7".
     */
    private BusinessException(String code, String message, Object... args) {
        this(code, MessageFormat.format(message, args));
    }

    public static BusinessException create(ExceptionCode code) {
        return new BusinessException(code.getCode(), code.getMessage());
    }

    public static BusinessException create(ExceptionCode code,String add) {
        // Brackets both parts, e.g. a code whose message is "msg" with add "user" yields
        // "[msg]-[user]".
        return new BusinessException(code.getCode(), "["+code.getMessage()+"]-["+add+"]");
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
