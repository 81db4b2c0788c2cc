/*
 * Groups key and value pairs in details with clientCheck, snCode and tenant strings that start
 * empty; details starts as null.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class AiRecognitionInfo {
    public String clientCheck = "";
    public List<AiRecognitionInfoInner> details;
    public String snCode = "";
    public String tenant = "";

    public static class AiRecognitionInfoInner {
        public String key;
        public String value;
        public AiRecognitionInfoInner(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
