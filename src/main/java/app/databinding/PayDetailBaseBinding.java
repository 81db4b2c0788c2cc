package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.view.BottomInfoView;
import com.garsavel.kpos.view.PayTopInfoView;

/**
 * Base holding the ten views a pay detail binding must supply: top and bottom info views, a list
 * layout and seven info text views.
 */
public abstract class PayDetailBaseBinding extends ViewDataBinding  {

    /**
     * Assigned in a static block, so this is not a compile-time constant and is read at run time.
     */
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final BottomInfoView bottomInfoView;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final PayTopInfoView topInfoView;
    @NonNull
    public final TextView infoText1;
    @NonNull
    public final TextView infoText2;
    @NonNull
    public final TextView infoText3;
    @NonNull
    public final TextView infoText4;
    @NonNull
    public final TextView infoText5;
    @NonNull
    public final TextView infoText6;
    @NonNull
    public final TextView infoText7;

    /**
     * Parameters are positional. A subclass passing views in the wrong order still compiles
     * whenever the types match, as with the seven TextViews.
     */
    public PayDetailBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        BottomInfoView bottomInfoView
        , LinearLayout listLayout
        , PayTopInfoView topInfoView
        , TextView infoText1
        , TextView infoText2
        , TextView infoText3
        , TextView infoText4
        , TextView infoText5
        , TextView infoText6
        , TextView infoText7
        ) {
        super(_bindingComponent, _root, 0);
        this.bottomInfoView = bottomInfoView;
        this.listLayout = listLayout;
        this.topInfoView = topInfoView;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
    }
}
