/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: ScannerType, which the copy's ScannerStub carries across the binder as a Parcelable and otherwise
 * only passes through.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScannerType implements Parcelable {

    public static final Creator<ScannerType> CREATOR = new Creator<ScannerType>() {
        @Override
        public ScannerType createFromParcel(Parcel in) {
            return new ScannerType();
        }

        @Override
        public ScannerType[] newArray(int size) {
            return new ScannerType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
