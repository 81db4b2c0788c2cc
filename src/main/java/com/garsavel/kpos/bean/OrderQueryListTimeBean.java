package com.garsavel.kpos.bean;

import java.util.List;

/**
 * Time ranges the order query can filter by (today, the last 7 days, ...): the id is sent back as
 * order_time, the name is shown on the selector.
 */
public class OrderQueryListTimeBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
