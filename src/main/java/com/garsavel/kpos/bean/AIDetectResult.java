/*
 * Holds a detection result as a list of id and confidence pairs, both kept as strings.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class AIDetectResult {

    public static class InnerInfo {
        public String id;
        public String confidence;
        public InnerInfo(String id, String confidence) {
            this.id = id;
            this.confidence = confidence;
        }
    }

    public List<InnerInfo> resultList;

}
