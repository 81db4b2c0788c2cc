package com.welrarex.middlewareInterface.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CropArea implements Parcelable {

    /**
     * A creator class that will in charge of the generating this class from
     * parcel
     */
    public static final Creator<CropArea> CREATOR = new Creator<CropArea>() {

        @Override
        public CropArea createFromParcel(Parcel source) {
            return new CropArea(source);
        }

        @Override
        public CropArea[] newArray(int size) {
            return new CropArea[size];
        }
    };

    /**
     * Crop area height;
     */
    private int h;

    /**
     * Crop area width;
     */
    private int w;

    /**
     * Crop area the x value.
     */
    private int x;

    /**
     * Crop area the y value.
     */
    private int y;

    /**
     * Create a default instance of {@link CropArea}
     */
    public CropArea() {
    }

    /**
     * Create a instance of {@link CropArea}
     * 
     * @param width
     *            the width of the crop area
     * @param height
     *            the height of the crop area
     * @param x
     *            the x offset of the crop area
     * @param y
     *            the y offset of the crop area
     */
    public CropArea(int width, int height, int x, int y) {
        setH(height);
        setW(width);
        setX(x);
        setY(y);
    }

    /**
     * Create a instance of {@link CropArea} from parcel
     * 
     * @param source
     *            the parcel that contains the crop area
     */
    public CropArea(Parcel source) {
        w = source.readInt();
        h = source.readInt();
        x = source.readInt();
        y = source.readInt();
    }

    public static CropArea parse(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                CropArea area = new CropArea();
                JSONObject jsonObject = new JSONObject(json);
                area.w = jsonObject.getInt("w");
                area.h = jsonObject.getInt("h");
                area.x = jsonObject.getInt("x");
                area.y = jsonObject.getInt("y");
                return area;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return the h
     */
    public int getH() {
        return h;
    }

    /**
     * @return the w
     */
    public int getW() {
        return w;
    }

    /**
     * @return the x
     */
    public int getX() {
        return x;
    }

    /**
     * @return the y
     */
    public int getY() {
        return y;
    }

    /**
     * @param h
     *            the h to set
     */
    public void setH(int h) {
        this.h = h;
    }

    /**
     * @param w
     *            the w to set
     */
    public void setW(int w) {
        this.w = w;
    }

    /**
     * @param x
     *            the x to set
     */
    public void setX(int x) {
        this.x = x;
    }

    /**
     * @param y
     *            the y to set
     */
    public void setY(int y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return String.format( "{\"x\":\"%d\",\"y\":\"%d\",\"w\":\"%d\",\"h\":\"%d\"}", x, y, w, h );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(w);
        dest.writeInt(h);
        dest.writeInt(x);
        dest.writeInt(y);
    }
}
