/*
 * Stand-in for BPaaSResponse of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: the response of a BPaaS service: a code (1000 success,
 * 1001 failure), a sub code such as "E69009", an optional message, the result bundle and extra
 * information. It crosses the binder as a Parcelable.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BPaaSResponse implements Parcelable {

    private final int code;
    private final String subCode;
    private final String subMsg;
    private final Bundle result;
    private final Bundle extInfo;

    public BPaaSResponse(int code, String subCode, Bundle result, Bundle extInfo) {
        this(code, subCode, null, result, extInfo);
    }

    public BPaaSResponse(int code, String subCode, String subMsg, Bundle result, Bundle extInfo) {
        this.code = code;
        this.subCode = subCode;
        this.subMsg = subMsg;
        this.result = result;
        this.extInfo = extInfo;
    }

    protected BPaaSResponse(Parcel in) {
        code = in.readInt();
        subCode = in.readString();
        subMsg = in.readString();
        result = in.readBundle(BPaaSResponse.class.getClassLoader());
        extInfo = in.readBundle(BPaaSResponse.class.getClassLoader());
    }

    public int getCode() {
        return code;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public Bundle getResult() {
        return result;
    }

    public Bundle getExtInfo() {
        return extInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(subCode);
        dest.writeString(subMsg);
        dest.writeBundle(result);
        dest.writeBundle(extInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BPaaSResponse> CREATOR = new Creator<BPaaSResponse>() {
        @Override
        public BPaaSResponse createFromParcel(Parcel in) {
            return new BPaaSResponse(in);
        }

        @Override
        public BPaaSResponse[] newArray(int size) {
            return new BPaaSResponse[size];
        }
    };

    @Override
    public String toString() {
        return "BPaaSResponse{code=" + code + ", subCode=" + subCode + ", subMsg=" + subMsg
                + ", result=" + result + ", extInfo=" + extInfo + "}";
    }
}
