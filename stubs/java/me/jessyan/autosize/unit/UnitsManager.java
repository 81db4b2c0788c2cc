/* Stand-in for AndroidAutoSize's me.jessyan.autosize.unit.UnitsManager (not served here). */
package me.jessyan.autosize.unit;

public class UnitsManager {

    private float mDesignWidth;
    private float mDesignHeight;
    private boolean isSupportDP = true;
    private boolean isSupportSP = true;
    private Subunits mSupportSubunits = Subunits.NONE;

    public float getDesignWidth() {
        return mDesignWidth;
    }

    public float getDesignHeight() {
        return mDesignHeight;
    }

    public boolean isSupportDP() {
        return isSupportDP;
    }

    public UnitsManager setSupportDP(boolean supportDP) {
        isSupportDP = supportDP;
        return this;
    }

    public boolean isSupportSP() {
        return isSupportSP;
    }

    public Subunits getSupportSubunits() {
        return mSupportSubunits;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        mSupportSubunits = supportSubunits == null ? Subunits.NONE : supportSubunits;
        return this;
    }
}
