/*
 * Response envelope whose data wraps a list of AiCallConfigBean.AIDataDTO entries.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class AiValidBean {

    public String code;
    public String message;
    public com.garsavel.kpos.bean.AiValidBean.DataDTO data;

    public static class DataDTO {
        public List<AiCallConfigBean.AIDataDTO> list;
    }
}
