/*
 * Goods record that AIGoodsInfoBeanDao stores in the AIGOODS_INFO_BEAN table, one row per key. The
 * DAO reads it through the getters and fills it through the full constructor or the setters.
 */
package com.garsavel.kpos.bean;

public class AIGoodsInfoBean {
    /**
     * Primary key of the table; a null key cannot be stored because the column is NOT NULL.
     */
    private String key;
    private String name;
    private String code;
    private String ai_code;

    private String localImgUrl;

    private String serverImgUrl;

    private String pic_mode;

    /**
     * Parameter order must match column order 0 to 6, because the DAO's readEntity passes cursor
     * columns positionally.
     */
    public AIGoodsInfoBean(String key, String name, String code, String ai_code,
            String localImgUrl, String serverImgUrl, String pic_mode) {
        this.key = key;
        this.name = name;
        this.code = code;
        this.ai_code = ai_code;
        this.localImgUrl = localImgUrl;
        this.serverImgUrl = serverImgUrl;
        this.pic_mode = pic_mode;
    }

    /**
     * Leaves every field null until the setters fill it, as the DAO's in-place readEntity does.
     */
    public AIGoodsInfoBean() {
    }

    public String getAi_code() {
        return ai_code;
    }

    public String getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getLocalImgUrl() {
        return localImgUrl;
    }

    public String getName() {
        return name;
    }

    public String getPic_mode() {
        return pic_mode;
    }

    public String getServerImgUrl() {
        return serverImgUrl;
    }

    public void setAi_code(String ai_code) {
        this.ai_code = ai_code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocalImgUrl(String localImgUrl) {
        this.localImgUrl = localImgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic_mode(String pic_mode) {
        this.pic_mode = pic_mode;
    }

    public void setServerImgUrl(String serverImgUrl) {
        this.serverImgUrl = serverImgUrl;
    }
}
