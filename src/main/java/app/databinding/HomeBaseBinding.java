/*
 * Keeps typed references to seven views of an inflated screen: a Banner, a BottomInfoView, an
 * image and four text views. The subclass constructor sets them once and they are exposed as final
 * fields. The static inflate builds the binding from the self_display_main layout through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.view.BottomInfoView;
import com.youth.banner.Banner;

public abstract class HomeBaseBinding
extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final Banner bannerView;
    public final BottomInfoView bottomInfoView;
    public final TextView goToShoppingText;
    public final TextView goToVipText;
    public final ImageView logoImage;
    public final TextView reprintLastText;
    public final TextView welcomeText;

    public HomeBaseBinding(Object object, View view, Banner bannerView, BottomInfoView bottomInfoView, ImageView logoImage, TextView goToShoppingText, TextView goToVipText, TextView reprintLastText, TextView welcomeText) {
        // The 0 passed as the observable field count means ViewDataBinding registers no property
        // listeners for this binding.
        super(object, view, 0);
        this.bannerView = bannerView;
        this.bottomInfoView = bottomInfoView;
        this.logoImage = logoImage;
        this.goToShoppingText = goToShoppingText;
        this.goToVipText = goToVipText;
        this.reprintLastText = reprintLastText;
        this.welcomeText = welcomeText;
    }

    /**
     * The result is cast to HomeBaseBinding, so this works only if self_display_main is bound to a
     * subclass of it.
     */
    public static HomeBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.self_display_main, root, attachToRoot);
    }
}
