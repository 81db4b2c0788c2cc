/*
 * Binds the shop-cart home layout. Seventeen view ids map to slots 1 to 17, mapBindings fills an
 * 18-slot array from the root, and the private constructor casts the slots into the order
 * HomeGoodsBindingBase expects. The root LinearLayout in slot 0 is not kept as a field.
 * Construction tags the root, sets the dirty flag and requests a rebind, as the other bindings in
 * this package do. executeBindings has nothing to apply and only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.BottomInfoView;
import com.garsavel.kpos.view.ResetCountDownTextView;

public final class HomeGoodsBinding extends HomeGoodsBindingBase {

  public long dirtyFlags = -1;
  /**
   * Slot numbers here drive the cast indexes in the constructor; 17 entries plus the root slot
   * give the 18 passed to mapBindings.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  static {
    viewIndexMap.put(R.id.iv_logo, 1);
    viewIndexMap.put(R.id.rcdtv_cancel, 2);
    viewIndexMap.put(R.id.rv_goods, 3);
    viewIndexMap.put(R.id.ll_empty_view, 4);
    viewIndexMap.put(R.id.iv_scan_guide, 5);
    viewIndexMap.put(R.id.ll_vip, 6);
    viewIndexMap.put(R.id.ll_no_vip, 7);
    viewIndexMap.put(R.id.ll_vip_info, 8);
    viewIndexMap.put(R.id.tv_vip_name, 9);
    viewIndexMap.put(R.id.tv_vip_level, 10);
    viewIndexMap.put(R.id.ll_manual_input, 11);
    viewIndexMap.put(R.id.tv_empty_tip, 12);
    viewIndexMap.put(R.id.ll_pay_info, 13);
    viewIndexMap.put(R.id.lr_tv_amount, 14);
    viewIndexMap.put(R.id.lr_tv_shop_cart_discount, 15);
    viewIndexMap.put(R.id.lr_tv_to_pay, 16);
    viewIndexMap.put(R.id.biv_view, 17);
  }

  public HomeGoodsBinding(DataBindingComponent bindingComponent, View view) {
    // The views are mapped once and handed to the constructor below.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, viewIndexMap));
  }

  private HomeGoodsBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
    // Arguments follow the base parameter order, not slot order: biv_view at slot 17 comes first
    // as bottomInfo, then iv_logo at slot 1 as logoImage. Five LinearLayouts and three LrTextViews
    // sit next to each other, so swapping two of the same type compiles but binds the wrong view.
    super(bindingComponent, view,
        (BottomInfoView) objs[17],
        (ImageView) objs[1],
        (ImageView) objs[5],
        (RelativeLayout) objs[4],
        (LinearLayout) objs[11],
        (LinearLayout) objs[7],
        (LinearLayout) objs[13],
        (LinearLayout) objs[6],
        (LinearLayout) objs[8],
        (LrTextView) objs[14],
        (LrTextView) objs[15],
        (LrTextView) objs[16],
        (ResetCountDownTextView) objs[2],
        (RecyclerView) objs[3],
        (TextView) objs[12],
        (TextView) objs[10],
        (TextView) objs[9]);
    final LinearLayout llContainer = (LinearLayout)objs[0];
    llContainer.setTag(null);
    // Attaches this binding to the root view so DataBindingUtil can look it up later.
    view.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // A single bit marks the initial bind as pending until executeBindings runs.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flag. No view is updated, and hasPendingBindings turns false.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables to bind; every id is accepted.
    switch (variableId) {
      default:
        return true;
    }
  }

}
