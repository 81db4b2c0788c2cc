/*
 * Serializable response whose data holds category entries plus two lists of property names as
 * plain strings.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class VipRegisterInfoBean implements Serializable {
    /**
     * code : 0
     * data : {"categories":[{"category_name":"普通","category_no":"1001","is_default":"1"},{"category_name":"超级会员","category_no":"2002","is_default":"0"}],"must_properties":["user_id"],"show_properties":["real_name","birth","addr"]}
     * message : 成功
     */

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO implements Serializable {
        /**
         * DataDTO is static and serializable, so it can be created and passed without the outer
         * wrapper.
         */
        public List<VipCategoryBean> categories;
        public List<String> must_properties;
        public List<String> show_properties;
    }
}
