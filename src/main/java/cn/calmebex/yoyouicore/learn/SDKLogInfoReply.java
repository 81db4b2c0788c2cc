/*
 * Holds one image log record as a plain serializable bean: an image MD5 and file name, a SKU code,
 * a creation time and two integer type codes, each exposed through a getter and setter pair.
 * Strings start empty and numbers start at zero, so a bean made with the no-argument constructor
 * returns no null value until a setter stores one.
 */
package cn.calmebex.yoyouicore.learn;

import java.io.Serializable;

public class SDKLogInfoReply implements Serializable {
    public String image_md5 = "";
    public String filename = "";
    public String sku_code = "";//编码
    public long create_at = 0;
    public int choose_result_type = 0; //选择结果类型
    public int mark_mode_type = 0;//标注模式类型

    public SDKLogInfoReply() {
    }

    public int getChoose_result_type() {
        return this.choose_result_type;
    }

    public long getCreate_at() {
        return this.create_at;
    }

    public String getFilename() {
        return this.filename;
    }

    public String getImage_md5() {
        return this.image_md5;
    }

    public int getMark_mode_type() {
        return this.mark_mode_type;
    }

    public String getSku_code() {
        return this.sku_code;
    }

    public void setChoose_result_type(int choose_result_type) {
        this.choose_result_type = choose_result_type;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setImage_md5(String image_md5) {
        this.image_md5 = image_md5;
    }

    public void setMark_mode_type(int mark_mode_type) {
        this.mark_mode_type = mark_mode_type;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }
}
