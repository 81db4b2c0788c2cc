/*
 * Abstract binding base for name rows. It holds only the root RelativeLayout, stored once and
 * registered with 0 observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class NameItemBaseBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public NameItemBaseBinding(Object o, View root, RelativeLayout rootLayout) {
        super(o, root, 0);
        this.rootLayout = rootLayout;
    }
}
