package com.garsavel.kpos.bean;

import java.util.List;

/**
 * A confirmation dialog for clearing a member; items holds one line per warning, such as balance
 * and points being cleared.
 */
public class ClearVipBean {


    /**
     * code : 200
     * data : {"message":"确定要清除会员吗？","title":"清除会员确认","items":["会员余额将清空","会员积分将清空"],"ok":"清除会员"}
     * message : waiting
     */

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        /**
         * message : 确定要清除会员吗？
         * title : 清除会员确认
         * items : ["会员余额将清空","会员积分将清空"]
         * ok : 清除会员
         */

        public String message;
        public String title;
        public String ok;
        public List<String> items;
    }
}
