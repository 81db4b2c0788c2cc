/*
 * Response envelope whose data field is typed as AiValidBean.DataDTO; the nested DataDTO here has
 * the same single list field.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class AiCheckOpenBean {

    public String code;
    public String message;
    public AiValidBean.DataDTO data;

    public static class DataDTO {
        public List<AiCallConfigBean.AIDataDTO> list;
    }
}
