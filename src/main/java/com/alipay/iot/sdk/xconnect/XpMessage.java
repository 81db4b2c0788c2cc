/*
 * Carries one service call between two xpIds: request and session ids, service key, method,
 * timestamp, headers, payload, source and destination, and an outcome made of a success flag,
 * error code and error message. Instances come from the static Builder() factory, whose chained
 * setters fill a Builder that build() copies into the private constructor; the public setters can
 * change any field afterwards. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so both must change together. switchId swaps source and destination
 * so a message from A to B becomes one from B to A.
 */
package com.alipay.iot.sdk.xconnect;

import android.os.Parcel;
import android.os.Parcelable;

public class XpMessage implements Parcelable {
    private long requestId;
    private long sessionId;
    private String serviceKey;
    private String method;
    private long timeStamp;
    private String headers;
    private String payload;
    private String srcXpId;
    private String dstXpId;
    private boolean success;
    private String errorCode;
    private String errorMsg;

    /**
     * Copies each field by value, so one Builder can build several messages that do not affect
     * each other; fields never set on the Builder stay 0, null or false.
     */
    private XpMessage(Builder builder) {
        requestId = builder.requestId;
        sessionId = builder.sessionId;
        serviceKey = builder.serviceKey;
        method = builder.method;
        timeStamp = builder.timeStamp;
        headers = builder.headers;
        payload = builder.payload;
        srcXpId = builder.srcXpId;
        dstXpId = builder.dstXpId;
        success = builder.success;
        errorCode = builder.errorCode;
        errorMsg = builder.errorMsg;
    }

    /**
     * Named like the class and returns a fresh Builder on each call, used as
     * XpMessage.Builder().requestId(1).method("m").build().
     */
    public static Builder Builder() {
        return new Builder();
    }

    /**
     * Order must mirror writeToParcel: two longs, two strings, a long, four strings, the success
     * byte, then two strings; a non-zero byte reads as true.
     */
    public XpMessage(Parcel in) {
        requestId = in.readLong();
        sessionId = in.readLong();
        serviceKey = in.readString();
        method = in.readString();
        timeStamp = in.readLong();
        headers = in.readString();
        payload = in.readString();
        srcXpId = in.readString();
        dstXpId = in.readString();
        success = in.readByte() != 0;
        errorCode = in.readString();
        errorMsg = in.readString();
    }

    /**
     * E.g. src "A", dst "B" becomes src "B", dst "A"; calling it twice restores the original
     * addressing.
     */
    public void switchId() {
        String tmpId = srcXpId;
        srcXpId = dstXpId;
        dstXpId = tmpId;
    }

    public static final Creator<XpMessage> CREATOR = new Creator<XpMessage>() {
        @Override
        public XpMessage createFromParcel(Parcel source) {
            return new XpMessage(source);
        }

        @Override
        public XpMessage[] newArray(int size) {
            return new XpMessage[size];
        }
    };

    public long getRequestId() {
        return requestId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public String getMethod() {
        return method;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getHeaders() {
        return headers;
    }

    public String getPayload() {
        return payload;
    }

    public String getSrcXpId() {
        return srcXpId;
    }

    public String getDstXpId() {
        return dstXpId;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setSrcXpId(String srcXpId) {
        this.srcXpId = srcXpId;
    }

    public void setDstXpId(String dstXpId) {
        this.dstXpId = dstXpId;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Appending or reordering a field here needs the same change in the Parcel constructor, or
        // every later field is read from the wrong position.
        dest.writeLong(requestId);
        dest.writeLong(sessionId);
        dest.writeString(serviceKey);
        dest.writeString(method);
        dest.writeLong(timeStamp);
        dest.writeString(headers);
        dest.writeString(payload);
        dest.writeString(srcXpId);
        dest.writeString(dstXpId);
        // success travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(errorCode);
        dest.writeString(errorMsg);
    }

    @Override
    public String toString() {
        // Prints headers and payload in full, unlike XpDevice.toString, which prints only map
        // keys.
        return "XpMessage{" +
                "requestId=" + requestId +
                ", sessionId=" + sessionId +
                ", serviceKey='" + serviceKey + '\'' +
                ", method='" + method + '\'' +
                ", timeStamp=" + timeStamp +
                ", headers='" + headers + '\'' +
                ", payload='" + payload + '\'' +
                ", srcXpId='" + srcXpId + '\'' +
                ", dstXpId='" + dstXpId + '\'' +
                ", success=" + success +
                ", errorCode='" + errorCode + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }

    /**
     * Mirrors every XpMessage field; each setter stores its value and returns the same Builder so
     * calls chain.
     */
    public static final class Builder {
        private long requestId;
        private long sessionId;
        private String serviceKey;
        private String method;
        private long timeStamp;
        private String headers;
        private String payload;
        private String srcXpId;
        private String dstXpId;
        private boolean success;
        private String errorCode;
        private String errorMsg;

        public Builder requestId(long val) {
            requestId = val;
            return this;
        }

        public Builder sessionId(long val) {
            sessionId = val;
            return this;
        }

        public Builder serviceKey(String val) {
            serviceKey = val;
            return this;
        }

        public Builder method(String val) {
            method = val;
            return this;
        }

        public Builder timeStamp(long val) {
            timeStamp = val;
            return this;
        }

        public Builder headers(String val) {
            headers = val;
            return this;
        }

        public Builder payload(String val) {
            payload = val;
            return this;
        }

        public Builder srcXpId(String val) {
            srcXpId = val;
            return this;
        }

        public Builder dstXpId(String val) {
            dstXpId = val;
            return this;
        }

        public Builder success(boolean val) {
            success = val;
            return this;
        }

        public Builder errorCode(String val) {
            errorCode = val;
            return this;
        }

        public Builder errorMsg(String val) {
            errorMsg = val;
            return this;
        }

        /**
         * Every call makes a new XpMessage from the Builder's current values.
         */
        public XpMessage build() {
            return new XpMessage(this);
        }
    }


}
