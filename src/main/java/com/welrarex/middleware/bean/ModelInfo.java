/*
 * Carries a model's checksum, version and download address, copied from a device response by
 * fillFrom.
 */
package com.welrarex.middleware.bean;

public class ModelInfo {
    public String md5;
    public int version;
    public String url;

    public void fillFrom(OsDeviceResult result) {
        // Needs data and model_md5 to be non-null, and stores the checksum in uppercase whatever
        // case the response used.
        md5 = result.data.model_md5.toUpperCase();
        version = result.data.model_ver;
        url = result.data.model_url;
    }
}
