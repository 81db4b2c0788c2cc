/*
 * Device details returned as a command result, with a labelled toString for logs.
 */
package app.info;

import app.log.layout.TextViewUtils;

public final class DeviceInfo2 extends CommandResult {
    public String sn;
    /**
     * clientId and clientCheck default to empty text; the other fields stay null until set and
     * then print as null.
     */
    public String clientId = "";
    public String clientName;
    public String clientCheck = "";
    public String firmwareVersion;
    public String sdkVersion;
    public String modelVersion;
    public String onlineVersion;

    @Override
    public final String toString() {
        // The labels differ from the field names: the text starts with DeviceInfo and shows
        // clientId under clientID, which matters when searching logs.
        return TextViewUtils.appendSuffix(new StringBuilder("DeviceInfo{sn='").append(sn)
                .append("', clientID='").append(clientId)
                .append("', clientName='").append(clientName)
                .append("', clientCheck='").append(clientCheck)
                .append("', firmwareVersion='").append(firmwareVersion)
                .append("', sdkVersion='").append(sdkVersion)
                .append("', modelVersion='").append(modelVersion)
                .append("', onlineVersion='"), onlineVersion, "'}");
    }
}
