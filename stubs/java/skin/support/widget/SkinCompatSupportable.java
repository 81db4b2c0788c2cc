/* Stand-in for skin-support's skin.support.widget.SkinCompatSupportable (not served here). */
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
