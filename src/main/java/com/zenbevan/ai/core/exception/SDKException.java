/*
 * Unchecked exception that carries an integer code and a message. When the message is missing or
 * empty, it is looked up from a process-wide code-to-text map. That map is built once by
 * reflection over the @CodeMessage annotations on CodeConstant's fields, under double-checked
 * locking, and then reused by every instance.
 */
package com.zenbevan.ai.core.exception;

import android.text.TextUtils;
import android.util.Log;

import com.zenbevan.ai.core.CodeConstant;
import com.zenbevan.ai.core.common.log.Logger;
import com.zenbevan.ai.core.utils.CodeMessage;

import java.lang.reflect.Field;
import java.util.HashMap;

public class SDKException extends RuntimeException {

    private int code;

    private String message;

    /**
     * volatile lets a thread that sees a non-null map also see all of its entries without entering
     * the lock.
     */
    private static volatile HashMap<Integer, String> codeMessage;

    /**
     * Leaves code 0 and message null, with no lookup.
     */
    public SDKException() {

    }

    public SDKException(int code) {
        this.code = code;
        getDefaultMessage();
    }

    public SDKException(int code, String message) {
        this.code = code;
        this.message = message;
        if (TextUtils.isEmpty(message)) {
            getDefaultMessage();
        }
    }

    /**
     * Uses code -1; with a null or empty msg, the constructor looks up -1 in the annotation map.
     */
    public static SDKException failed(String msg) {
        return new SDKException(-1, msg);
    }

    // Looks up the message for the code from the @CodeMessage annotations on CodeConstant's fields
    private void getDefaultMessage() {
        if (codeMessage == null) {
            synchronized (SDKException.class) {
                if (codeMessage == null) {
                    HashMap<Integer, String> map = new HashMap<>();
                    try {
                        Class<CodeConstant> c = CodeConstant.class;
                        Field[] fields = c.getDeclaredFields();
                        for (Field field : fields) {
                            CodeMessage annotation = field.getAnnotation(CodeMessage.class);
                            if (annotation != null) {
                                // get(null) reads a static field's value. If a field is not static
                                // or not an int, an exception ends the loop; entries added before
                                // it are kept.
                                int key = (Integer) field.get(null);
                                map.put(key, annotation.value());
                            }
                        }
                    } catch (Exception e) {
                        Logger.e(Log.getStackTraceString(e));
                    }
                    // Assigned even after a failure, so the reflection scan is never retried.
                    codeMessage = map;
                }
            }
        }
        // Codes with no annotated constant leave the message null.
        this.message = codeMessage.get(code);
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void set(int code, String message) {
        this.code = code;
        this.message = message;
        if (TextUtils.isEmpty(message)) {
            getDefaultMessage();
        }
    }

    /**
     * Replaces any message already set with the default for the new code.
     */
    public void setCode(int code) {
        this.code = code;
        getDefaultMessage();
    }

    /**
     * Does not consult the code map; a null here stays null.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "code:" + code + "  message:" + message;
    }
}
