package com.welrarex.middleware.bean;

import android.graphics.Bitmap;

/**
 * One ranked search result kept for data collection: the stored picture it came from, whether it
 * names the recognised SKU, and the image written for it.
 */
public class RankRecord {
    public String picturePath;
    public boolean isSameSku;
    public boolean sameAsFirst;
    public boolean hit;
    public boolean nextHit;
    public Bitmap bitmap;
}
