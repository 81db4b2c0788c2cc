/*
 * Carries one scale reading between processes as a Parcelable: tare, pre-tare, zero, stable and
 * over-weight flags plus the tare and net weights. The sending side fills it through updateInfo
 * and writes it with writeToParcel. On the receiving side, CREATOR rebuilds it through the private
 * Parcel constructor.
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class WeightInfo implements Parcelable {

    private boolean mTareState;
    private boolean mPreTareState;
    private boolean mZeroState;
    private boolean mStableState;
    private boolean mOverWeightState;
    private float mTareWeight;
    private float mNetWeight;

    public boolean isTare() {
        return mTareState;
    }

    public boolean isZero() {
        return mZeroState;
    }

    public boolean isStable() {
        return mStableState;
    }

    public boolean isOverWeight() {
        return mOverWeightState;
    }

    public float getTareWeight(){
        return mTareWeight;
    }

    public float getNetWeight(){
        return mNetWeight;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so changing either order alone shifts every later value into the wrong field.
     */
    private WeightInfo(Parcel in) {
        mTareState = in.readBoolean();
        mPreTareState = in.readBoolean();
        mZeroState = in.readBoolean();
        mStableState = in.readBoolean();
        mOverWeightState = in.readBoolean();
        mTareWeight = in.readFloat();
        mNetWeight = in.readFloat();
    }

    public WeightInfo() {
    }

    /**
     * Overwrites all seven fields at once, so a reused instance keeps nothing from the previous
     * reading.
     */
    public void updateInfo(boolean isTare,boolean isPreTare,boolean isZero,boolean isStable,boolean isOverWeight,float tareWeight,float netWeight){
        mTareState = isTare;
        mPreTareState = isPreTare;
        mStableState = isStable;
        mZeroState = isZero;
        mOverWeightState = isOverWeight;
        mTareWeight = tareWeight;
        mNetWeight = netWeight;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBoolean(mTareState);
        dest.writeBoolean(mPreTareState);
        dest.writeBoolean(mZeroState);
        dest.writeBoolean(mStableState);
        dest.writeBoolean(mOverWeightState);
        dest.writeFloat(mTareWeight);
        dest.writeFloat(mNetWeight);
    }

    public static final Creator<WeightInfo> CREATOR = new Creator<WeightInfo>() {
        @Override
        public WeightInfo createFromParcel(Parcel in) {
            return new WeightInfo(in);
        }

        @Override
        public WeightInfo[] newArray(int size) {
            return new WeightInfo[size];
        }
    };


}
