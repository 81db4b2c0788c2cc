package com.garsavel.kpos.bean;

import java.io.Serializable;

/**
 * Reply of the upgrade check (v1/user/needupgrade, is_main): data.upgrade_file is the
 * path of the new installer, empty when the POS is up to date.
 */
public class UpgradeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String upgrade_file;

        public String getUpgrade_file() {
            return upgrade_file;
        }

        public void setUpgrade_file(String upgrade_file) {
            this.upgrade_file = upgrade_file;
        }
    }
}
