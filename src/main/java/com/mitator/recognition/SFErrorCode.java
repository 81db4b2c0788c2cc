/*
 * Carries an integer code and a message as a value that can travel in an Android Parcel or by Java
 * serialization, where code 0 counts as success.
 */
package com.mitator.recognition;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitator.serversdk.bean.SFResultInfo;

import java.io.Serializable;

public class SFErrorCode implements Serializable, Parcelable {

    public int code;
    public String message;

    public SFErrorCode() {

    }

    public SFErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * A null resultInfo leaves code at 0 and message null, so isOk() then returns true.
     */
    public SFErrorCode(SFResultInfo resultInfo) {
        if (resultInfo != null) {
            this.code = resultInfo.code;
            this.message = resultInfo.message;

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Message busy with code 3 prints busy(3), and a null message prints null(3).
        return message + "(" + code + ")";

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Code is written before message; readFromParcel and the Parcel constructor must read in
        // this same order.
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    public void readFromParcel(Parcel source) {
        this.code = source.readInt();
        this.message = source.readString();
    }

    public SFErrorCode(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<SFErrorCode> CREATOR = new Parcelable.Creator<SFErrorCode>() {
        @Override
        public SFErrorCode createFromParcel(Parcel source) {
            return new SFErrorCode(source);
        }

        @Override
        public SFErrorCode[] newArray(int size) {
            return new SFErrorCode[size];
        }
    };

    public boolean isOk() {
        return this.code == 0;
    }


}
