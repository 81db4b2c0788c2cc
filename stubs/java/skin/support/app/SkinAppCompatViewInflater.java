/*
 * Stand-in for skin-support-appcompat's skin.support.app.SkinAppCompatViewInflater (not served
 * here). The real one swaps platform and AppCompat widgets for skin-aware copies; the app's own
 * skinnable views implement SkinCompatSupportable themselves and no skin widget copies are on the
 * class path, so every tag is left to the normal inflater.
 */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
