/*
 * Declares ten views for bindings of the self_pay_timeout_display layout and inflates that layout
 * through DataBindingUtil. A subclass resolves the views and passes them to the constructor, which
 * stores each in a final, non-null field. Several constructor parameters are stored under
 * different field names.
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

import com.garsavel.kpos.view.BottomInfoView;
import com.garsavel.kpos.view.PayTopInfoView;

public abstract class PayDetailBaseBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;
    static {
        // Assigned in a static block, so it is not a compile-time constant and is read at run
        // time.
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final BottomInfoView bottomInfoView;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final PayTopInfoView topInfoView;
    @NonNull
    public final TextView tvManager;
    @NonNull
    public final TextView tvNeedHelp;
    @NonNull
    public final TextView tvPayFail;
    @NonNull
    public final TextView tvPaySuccess;
    @NonNull
    public final TextView tvQueryResult;
    @NonNull
    public final TextView infoText6;
    @NonNull
    public final TextView infoText7;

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
        // The 0 means no observable local fields are tracked by the base class.
        super(_bindingComponent, _root, 0);
        this.bottomInfoView = bottomInfoView;
        // listLayout is stored as llBack, and the next lines store infoText1 to infoText5 as
        // tvManager, tvNeedHelp, tvPayFail, tvPaySuccess and tvQueryResult, in that order; only
        // infoText6 and infoText7 keep their names.
        this.llBack = listLayout;
        this.topInfoView = topInfoView;
        this.tvManager = infoText1;
        this.tvNeedHelp = infoText2;
        this.tvPayFail = infoText3;
        this.tvPaySuccess = infoText4;
        this.tvQueryResult = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
    }

    public static PayDetailBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type at the call, so the binding class mapped to
        // self_pay_timeout_display must be a subclass.
        return DataBindingUtil.inflate(inflater, R.layout.self_pay_timeout_display, root, attachToRoot);
    }
}
