/*
 * Models a reply listing downloadable records: data.list holds DataDTOInner entries, each with
 * branch and POS numbers, device type, file path and id as strings.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class DownloadStudyListBean {

    /**
     * code : 200
     * data : {"list":[{"branch_no":"1510","devices_type":"bs2","file_path":"22402b48-55eb-4b16-8a73-613ac27d693b","pos_no":"3","id":"7693"},{"branch_no":"1510","devices_type":"bs2","file_path":"4bb07eca-7600-4c0f-af11-a4894a5ea372","pos_no":"3","id":"7692"}]}
     * message : waiting
     */

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        public List<DataDTOInner> list;
    }

    /**
     * Declared beside DataDTO rather than inside it; branch_name has no key in the sample entries.
     */
    public static class DataDTOInner{
        /**
         * branch_no : 1510
         * devices_type : bs2
         * file_path : 22402b48-55eb-4b16-8a73-613ac27d693b
         * pos_no : 3
         * id : 7693
         */

        public String branch_no;
        public String devices_type;
        public String file_path;
        public String branch_name;
        public String pos_no;
        public String id;
    }
}
