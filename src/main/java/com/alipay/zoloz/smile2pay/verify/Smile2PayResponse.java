/*
 * Holds a verification result: an int code, a face token, a sub-code, a sub-message, a uid string
 * and a map of extra values. It flattens these into an Android Parcel so they can travel through
 * the binder callback. writeToParcel and readFromParcel handle the fields in the same fixed order:
 * the code, four strings, then the map. CREATOR rebuilds an instance through the Parcel
 * constructor. Each instance owns one extras map, which is filled and never replaced.
 */
package com.alipay.zoloz.smile2pay.verify;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class Smile2PayResponse implements Parcelable {
    /**
     * These are values that mCode may carry. mCode is set only from the constructor argument or
     * the parcel, and nothing checks it against this set.
     */
    public static final int CODE_CANCEL_BY_USER = 1003;
    public static final int CODE_CHOOSE_OTHER_PAYMENT = 1005;
    public static final int CODE_DETECT_EXIT = 2007;
    public static final int CODE_INTERNAL_ERROR = 1001;
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_TIMEOUT_BY_USER = 1004;
    public static final int CODE_VERIFY_FAIL = 2006;
    public static final Parcelable.Creator<Smile2PayResponse> CREATOR = new Parcelable.Creator<Smile2PayResponse>() {
        @Override
        public Smile2PayResponse createFromParcel(Parcel parcel) {
            return new Smile2PayResponse(parcel);
        }

        @Override
        public Smile2PayResponse[] newArray(int size) {
            return new Smile2PayResponse[size];
        }
    };
    /**
     * getExtInfo returns this same instance, so a caller's changes alter the response itself and
     * are written by writeToParcel.
     */
    private final Map<String, Object> mExtInfo;
    private String mAlipayUid;
    private int mCode;
    private String mFaceToken;
    private String mSubCode;
    private String mSubMsg;

    public Smile2PayResponse() {
        this.mExtInfo = new HashMap<>();
    }

    public Smile2PayResponse(Parcel parcel) {
        this.mExtInfo = new HashMap<>();
        readFromParcel(parcel);
    }

    public Smile2PayResponse(int code, String faceToken, String subCode, String subMsg, String alipayUid, Map<String, Object> map) {
        this.mExtInfo = new HashMap<>();
        this.mCode = code;
        this.mFaceToken = faceToken;
        this.mSubCode = subCode;
        this.mSubMsg = subMsg;
        this.mAlipayUid = alipayUid;
        // A null or empty map leaves the extras empty. Otherwise the entries are copied, so later
        // changes to the caller's map do not show here.
        if (map != null && !map.isEmpty()) {
            this.mExtInfo.putAll(map);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAlipayUid() {
        return this.mAlipayUid;
    }

    public int getCode() {
        return this.mCode;
    }

    public Map<String, Object> getExtInfo() {
        return this.mExtInfo;
    }

    public String getFaceToken() {
        return this.mFaceToken;
    }

    public String getSubCode() {
        return this.mSubCode;
    }

    public String getSubMsg() {
        return this.mSubMsg;
    }

    /**
     * The read order must mirror writeToParcel exactly, or the strings land in the wrong fields.
     * readMap adds to the existing map, so calling this twice on one instance merges both sets of
     * extras.
     */
    public final void readFromParcel(Parcel parcel) {
        this.mCode = parcel.readInt();
        this.mFaceToken = parcel.readString();
        this.mSubCode = parcel.readString();
        this.mSubMsg = parcel.readString();
        this.mAlipayUid = parcel.readString();
        // This class's loader is used to rebuild any Parcelable values stored in the map.
        parcel.readMap(this.mExtInfo, Smile2PayResponse.class.getClassLoader());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Smile2PayResponse{code=");
        sb.append(this.mCode);
        sb.append(", fToken='");
        sb.append(this.mFaceToken);
        sb.append("', subCode='");
        sb.append(this.mSubCode);
        sb.append("', subMsg='");
        sb.append(this.mSubMsg);
        sb.append("', alipayUid='");
        sb.append(this.mAlipayUid);
        sb.append("', extInfo=");
        sb.append(this.mExtInfo);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.mCode);
        parcel.writeString(this.mFaceToken);
        parcel.writeString(this.mSubCode);
        parcel.writeString(this.mSubMsg);
        parcel.writeString(this.mAlipayUid);
        // Every map value must be a type that Parcel can write; otherwise writeMap throws a
        // RuntimeException.
        parcel.writeMap(this.mExtInfo);
    }
}
