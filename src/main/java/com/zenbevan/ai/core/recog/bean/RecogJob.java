/*
 * Mutable job description with the fore and getImage flags and an integer weight, all false or 0
 * until set. GetImageJob extends it to wait for a RecogData result.
 */
package com.zenbevan.ai.core.recog.bean;

public class RecogJob {

    private boolean fore;

    private boolean getImage;

    private int weight;

    public int getWeight() {
        return weight;
    }

    public boolean isFore() {
        return fore;
    }

    public boolean isGetImage() {
        return getImage;
    }

    public void setFore(boolean fore) {
        this.fore = fore;
    }

    public void setGetImage(boolean getImage) {
        this.getImage = getImage;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
