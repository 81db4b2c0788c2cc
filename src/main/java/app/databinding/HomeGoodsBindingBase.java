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

/**
 * Views of the home goods layout. Every field is final and assigned only in this constructor.
 */
public abstract class HomeGoodsBindingBase extends ViewDataBinding {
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

  /**
   * Within each type, order decides the field. The five LinearLayouts are manual input, no-VIP,
   * pay info, VIP, VIP info. The LrTextViews are amount, shop cart discount, to pay. The TextViews
   * are empty tip, VIP level, VIP name. A same-type swap compiles without error.
   */
  public HomeGoodsBindingBase(Object obj,
                                 View view,
                                 BottomInfoView bottomInfoView,
                                 ImageView imageView,
                                 ImageView imageView2,
                                 RelativeLayout relativeLayout,
                                 LinearLayout linearLayout,
                                 LinearLayout linearLayout2,
                                 LinearLayout linearLayout3,
                                 LinearLayout linearLayout4,
                                 LinearLayout linearLayout5,
                                 LrTextView lrTextView,
                                 LrTextView lrTextView2,
                                 LrTextView lrTextView3,
                                 ResetCountDownTextView resetCountDownTextView,
                                 RecyclerView recyclerView,
                                 TextView textView,
                                 TextView textView2,
                                 TextView textView3) {
    super(obj, view, 0);
    this.bottomInfo = bottomInfoView;
    this.logoImage = imageView;
    this.scanGuideImage = imageView2;
    this.emptyLayout = relativeLayout;
    this.manualInputLayout = linearLayout;
    this.noVipLayout = linearLayout2;
    this.payInfoLayout = linearLayout3;
    this.vipLayout = linearLayout4;
    this.vipInfoLayout = linearLayout5;
    this.amountText = lrTextView;
    this.shopCartDiscountText = lrTextView2;
    this.toPayText = lrTextView3;
    this.cancelButton = resetCountDownTextView;
    this.goodsList = recyclerView;
    this.emptyTipText = textView;
    this.vipLevelText = textView2;
    this.vipNameText = textView3;
  }

  static {
    // Blank static final, assigned exactly once in this initializer.
    rootFlag = 0;
  }

  public static HomeGoodsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.self_display_shop_cart, root, attachToRoot);
  }
}
