/*
 * Declares the view fields of the shop-cart screen and a static inflate helper. The constructor
 * copies each view argument into a public final field, so the set of views is fixed for the
 * binding's lifetime. A concrete subclass supplies the views after mapping the layout. inflate
 * instead delegates to DataBindingUtil, which picks and builds the binding for the
 * self_display_shop_cart layout. No observable fields are tracked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.BottomInfoView;
import com.garsavel.kpos.view.ResetCountDownTextView;

public abstract class HomeGoodsBindingBase extends ViewDataBinding {
  /**
   * Assigned only in the static block, so it is 0 for every instance.
   */
  public static final int rootFlag;
  public final BottomInfoView bottomInfo;
  public final ImageView logoImage;
  public final ImageView scanGuideImage;
  public final RelativeLayout emptyLayout;
  public final LinearLayout manualInputLayout;
  public final LinearLayout noVipLayout;
  public final LinearLayout payInfoLayout;
  public final LinearLayout vipLayout;
  public final LinearLayout vipInfoLayout;
  public final LrTextView amountText;
  public final LrTextView shopCartDiscountText;
  public final LrTextView toPayText;
  public final ResetCountDownTextView cancelButton;
  public final RecyclerView goodsList;
  public final TextView emptyTipText;
  public final TextView vipLevelText;
  public final TextView vipNameText;

  public HomeGoodsBindingBase(Object obj,
                                 View view,
                                 BottomInfoView bottomInfo,
                                 ImageView logoImage,
                                 ImageView scanGuideImage,
                                 RelativeLayout emptyLayout,
                                 LinearLayout manualInputLayout,
                                 LinearLayout noVipLayout,
                                 LinearLayout payInfoLayout,
                                 LinearLayout vipLayout,
                                 LinearLayout vipInfoLayout,
                                 LrTextView amountText,
                                 LrTextView shopCartDiscountText,
                                 LrTextView toPayText,
                                 ResetCountDownTextView cancelButton,
                                 RecyclerView goodsList,
                                 TextView emptyTipText,
                                 TextView vipLevelText,
                                 TextView vipNameText) {
    // Zero observable local fields means nothing in this binding registers change listeners.
    super(obj, view, 0);
    // Assignment follows the parameter list, so the argument order in the subclass call decides
    // which view each field holds.
    this.bottomInfo = bottomInfo;
    this.logoImage = logoImage;
    this.scanGuideImage = scanGuideImage;
    this.emptyLayout = emptyLayout;
    this.manualInputLayout = manualInputLayout;
    this.noVipLayout = noVipLayout;
    this.payInfoLayout = payInfoLayout;
    this.vipLayout = vipLayout;
    this.vipInfoLayout = vipInfoLayout;
    this.amountText = amountText;
    this.shopCartDiscountText = shopCartDiscountText;
    this.toPayText = toPayText;
    this.cancelButton = cancelButton;
    this.goodsList = goodsList;
    this.emptyTipText = emptyTipText;
    this.vipLevelText = vipLevelText;
    this.vipNameText = vipNameText;
  }

  static {
    rootFlag = 0;
  }

  /**
   * Inflates self_display_shop_cart and returns its binding. With attachToRoot true the view is
   * added to root; with false, root only supplies layout parameters. The generic result is cast to
   * HomeGoodsBindingBase on return, so a layout bound to an unrelated class fails here with
   * ClassCastException.
   */
  public static HomeGoodsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.self_display_shop_cart, root, attachToRoot);
  }
}
