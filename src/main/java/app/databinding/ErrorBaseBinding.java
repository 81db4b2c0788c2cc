/*
 * Base binding that keeps no view fields and only hands the component and root view to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorBaseBinding
extends ViewDataBinding {
    public ErrorBaseBinding(Object object, View view) {
        super(object, view, 0);
    }
}
