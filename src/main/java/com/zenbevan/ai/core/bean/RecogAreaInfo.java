/*
 * Holds the four corners of a recognition area as separate X/Y floats, and makes it an Android
 * Parcelable so the area can be passed across component boundaries. Because every corner is set
 * independently, the area may be any quadrilateral; nothing checks that the corners stay in order
 * or form a rectangle.
 */
package com.zenbevan.ai.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecogAreaInfo implements Parcelable {

    private float leftTopX;

    private float leftTopY;

    private float rightTopX;

    private float rightTopY;

    private float rightBottomX;

    private float rightBottomY;

    private float leftBottomX;

    private float leftBottomY;

    /**
     * The default area is the axis-aligned square with corners (0,0), (100,0), (100,100) and
     * (0,100), listed clockwise from the top-left.
     */
    public RecogAreaInfo() {
        this.leftTopX = 0;
        this.leftTopY = 0;
        this.rightTopX = 100;
        this.rightTopY = 0;
        this.rightBottomX = 100;
        this.rightBottomY = 100;
        this.leftBottomX = 0;
        this.leftBottomY = 100;
    }

    /**
     * Reads eight floats in the order writeToParcel writes them: top-left, top-right,
     * bottom-right, bottom-left, with X before Y for each corner; a mismatch would shift every
     * later coordinate.
     */
    public RecogAreaInfo(Parcel in) {
        this.leftTopX = in.readFloat();
        this.leftTopY = in.readFloat();
        this.rightTopX = in.readFloat();
        this.rightTopY = in.readFloat();
        this.rightBottomX = in.readFloat();
        this.rightBottomY = in.readFloat();
        this.leftBottomX = in.readFloat();
        this.leftBottomY = in.readFloat();
    }

    /**
     * Android finds this field by name through reflection to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<RecogAreaInfo> CREATOR = new Creator<RecogAreaInfo>() {
        @Override
        public RecogAreaInfo createFromParcel(Parcel in) {
            return new RecogAreaInfo(in);
        }

        @Override
        public RecogAreaInfo[] newArray(int size) {
            return new RecogAreaInfo[size];
        }
    };

    public float getLeftBottomX() {
        return leftBottomX;
    }

    public float getLeftBottomY() {
        return leftBottomY;
    }

    public float getLeftTopX() {
        return leftTopX;
    }

    public float getLeftTopY() {
        return leftTopY;
    }

    public float getRightBottomX() {
        return rightBottomX;
    }

    public float getRightBottomY() {
        return rightBottomY;
    }

    public float getRightTopX() {
        return rightTopX;
    }

    public float getRightTopY() {
        return rightTopY;
    }

    public void setLeftBottomX(float leftBottomX) {
        this.leftBottomX = leftBottomX;
    }

    public void setLeftBottomY(float leftBottomY) {
        this.leftBottomY = leftBottomY;
    }

    public void setLeftTopX(float leftTopX) {
        this.leftTopX = leftTopX;
    }

    public void setLeftTopY(float leftTopY) {
        this.leftTopY = leftTopY;
    }

    public void setRightBottomX(float rightBottomX) {
        this.rightBottomX = rightBottomX;
    }

    public void setRightBottomY(float rightBottomY) {
        this.rightBottomY = rightBottomY;
    }

    public void setRightTopX(float rightTopX) {
        this.rightTopX = rightTopX;
    }

    public void setRightTopY(float rightTopY) {
        this.rightTopY = rightTopY;
    }

    /**
     * Must write in the same corner order the Parcel constructor reads: top-left, top-right,
     * bottom-right, bottom-left, X then Y.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.leftTopX);
        dest.writeFloat(this.leftTopY);
        dest.writeFloat(this.rightTopX);
        dest.writeFloat(this.rightTopY);
        dest.writeFloat(this.rightBottomX);
        dest.writeFloat(this.rightBottomY);
        dest.writeFloat(this.leftBottomX);
        dest.writeFloat(this.leftBottomY);
    }

    /**
     * Returns 0 because the object holds only floats and no file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
