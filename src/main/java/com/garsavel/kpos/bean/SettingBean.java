/*
 * Wraps BaseBean with a data object of three strings, message, ok and title, as the Javadoc sample
 * shows. The JSON key message is bound to messageX by @SerializedName, so callers read it through
 * getMessageX.
 */
package com.garsavel.kpos.bean;

import com.google.gson.annotations.SerializedName;

public class SettingBean extends BaseBean {

    /**
     * data : {"message":"","ok":"","title":""}
     */

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * message :
         * ok :
         * title :
         */

        @SerializedName("message")
        private String messageX;
        /**
         * Plain key ok; an empty string in the JSON stays empty, while a missing key leaves null.
         */
        private String ok;
        private String title;

        public String getMessageX() {
            return messageX;
        }

        public String getOk() {
            return ok;
        }

        public String getTitle() {
            return title;
        }

        public void setMessageX(String messageX) {
            this.messageX = messageX;
        }

        public void setOk(String ok) {
            this.ok = ok;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
