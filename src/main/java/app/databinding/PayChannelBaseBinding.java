/*
 * Declares the icon and two text views that a subclass resolves from its layout, and stores each
 * one once in a final, non-null field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PayChannelBaseBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView payIconImage;
    @NonNull
    public final TextView payNameText;
    @NonNull
    public final TextView payTipText;

    public PayChannelBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        ImageView payIconImage
        , TextView payNameText
        , TextView payTipText
        ) {
        // Passing 0 means the base class tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        this.payIconImage = payIconImage;
        this.payNameText = payNameText;
        this.payTipText = payTipText;
    }
}
