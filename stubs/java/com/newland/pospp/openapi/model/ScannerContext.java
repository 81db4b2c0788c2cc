/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: ScannerContext, which the copy's ScannerStub carries across the binder as a Parcelable and otherwise
 * only passes through.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScannerContext implements Parcelable {

    public static final Creator<ScannerContext> CREATOR = new Creator<ScannerContext>() {
        @Override
        public ScannerContext createFromParcel(Parcel in) {
            return new ScannerContext();
        }

        @Override
        public ScannerContext[] newArray(int size) {
            return new ScannerContext[size];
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
