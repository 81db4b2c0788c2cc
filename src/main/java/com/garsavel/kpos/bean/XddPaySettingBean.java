/*
 * Value holder of seven public String settings that can be copied with clone and compared, with
 * equality and hashing based on five of the fields.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.Objects;

public class XddPaySettingBean implements Serializable, Cloneable {

    public String mid;
    public String key;
    public String return_password;
    public String store_id;
    public String store_id_enable;
    public String phone;
    public String sms_code;

    @Override
    public XddPaySettingBean clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow field-by-field copy; the class implements Cloneable, so
        // this call does not throw.
        return (XddPaySettingBean) super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        XddPaySettingBean that = (XddPaySettingBean) obj;
        // phone and sms_code are excluded, so beans differing only in those compare equal.
        return Objects.equals(mid, that.mid) && Objects.equals(key, that.key) && Objects.equals(return_password, that.return_password) && Objects.equals(store_id, that.store_id) && Objects.equals(store_id_enable, that.store_id_enable);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals, so equal beans always get equal hashes.
        return Objects.hash(mid, key, return_password, store_id, store_id_enable);
    }
}
