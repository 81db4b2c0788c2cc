/* Stand-in for skin-support's skin.support.widget.SkinCompatHelper (not served here). */
package skin.support.widget;

public abstract class SkinCompatHelper {

    public static final int INVALID_ID = 0;

    /** Framework ids (0x01......) are not skinned: they come back as INVALID_ID. */
    public static int checkResourceId(int resId) {
        return (resId >>> 24) == 0x01 ? INVALID_ID : resId;
    }

    public abstract void applySkin();
}
