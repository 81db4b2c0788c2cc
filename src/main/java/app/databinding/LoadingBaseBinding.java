/*
 * Declares the single message text view for bindings of the self_dialog_loading layout and
 * inflates that layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBaseBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;
    static {
        // Set in a static block, so it is read at run time rather than inlined as a constant.
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final TextView messageText;

    public LoadingBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        TextView messageText
        ) {
        super(_bindingComponent, _root, 0);
        this.messageText = messageText;
    }

    public static LoadingBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast to this type happens at the call, so the binding class mapped to
        // self_dialog_loading must be a subclass.
        return DataBindingUtil.inflate(inflater, R.layout.self_dialog_loading, root, attachToRoot);
    }
}
