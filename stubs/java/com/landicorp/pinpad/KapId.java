/*
 * Stand-in for KapId of Landi's PIN pad API (com.landicorp.pinpad), missing from its partial copy
 * in src/main/java: the id of a key area (KAP): its region and number. It crosses the
 * binder as a Parcelable (IKapAccessController).
 */
package com.landicorp.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KapId implements Parcelable {

    public int mRegionId;
    public int mKapNum;

    public KapId() {
    }

    public KapId(int regionId, int kapNum) {
        this.mRegionId = regionId;
        this.mKapNum = kapNum;
    }

    protected KapId(Parcel in) {
        mRegionId = in.readInt();
        mKapNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mRegionId);
        dest.writeInt(mKapNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KapId> CREATOR = new Creator<KapId>() {
        @Override
        public KapId createFromParcel(Parcel in) {
            return new KapId(in);
        }

        @Override
        public KapId[] newArray(int size) {
            return new KapId[size];
        }
    };
}
