/*
 * Holds one app update record as read from JSON by Gson: device and product identifiers, the old
 * and new version names and ids, client addresses, an update state and timestamps. The class has
 * only getters, so its values are set only by deserialization, which writes the private fields by
 * reflection.
 */
package com.mitator.saas.fresh.domain.edge;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EdgeAppUpdateRecordResponse implements Serializable {

    @SerializedName("clientIp")
    private String clientIp;
    /**
     * Dates are kept as raw strings; nothing here parses or checks their format.
     */
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("description")
    private String description;
    @SerializedName("deviceNo")
    private String deviceNo;
    /**
     * Numeric ids are ints and stay 0 when their key is absent from the JSON, while absent string
     * fields stay null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("ip")
    private String ip;
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;
    @SerializedName("newVersion")
    private String newVersion;
    @SerializedName("newVersionId")
    private int newVersionId;
    @SerializedName("oldVersion")
    private String oldVersion;
    @SerializedName("oldVersionId")
    private int oldVersionId;
    @SerializedName("productNo")
    private String productNo;
    @SerializedName("syncDate")
    private String syncDate;
    /**
     * updateState is a free string; this class defines no fixed set of values for it.
     */
    @SerializedName("updateState")
    private String updateState;

    public String getClientIp() {
        return clientIp;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public int getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public int getNewVersionId() {
        return newVersionId;
    }

    public String getOldVersion() {
        return oldVersion;
    }

    public int getOldVersionId() {
        return oldVersionId;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getSyncDate() {
        return syncDate;
    }

    public String getUpdateState() {
        return updateState;
    }
}
