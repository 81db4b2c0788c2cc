/*
 * Declares two layouts and two text views for bindings of the self_dialog_goods_input layout and
 * inflates that layout through DataBindingUtil. A subclass resolves the views and hands them to
 * the constructor, which stores each one once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GoodsItemBaseBinding extends ViewDataBinding  {

    /**
     * Set in a static block, so it is not a compile-time constant and callers read it at run time.
     */
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final LinearLayout goodsLayout;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView goodsNameText;
    @NonNull
    public final TextView goodsPriceText;

    public GoodsItemBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        LinearLayout goodsLayout
        , LinearLayout containerLayout
        , TextView goodsNameText
        , TextView goodsPriceText
        ) {
        // Zero observable local fields, so the base class watches no field for changes.
        super(_bindingComponent, _root, 0);
        this.goodsLayout = goodsLayout;
        this.containerLayout = containerLayout;
        this.goodsNameText = goodsNameText;
        this.goodsPriceText = goodsPriceText;
    }

    public static GoodsItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this type at the call, so the binding class mapped to
        // self_dialog_goods_input must be a subclass.
        return DataBindingUtil.inflate(inflater, R.layout.self_dialog_goods_input, root, attachToRoot);
    }
}
