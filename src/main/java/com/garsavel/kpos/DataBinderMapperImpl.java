/*
 * Connects this module's layouts to their binding classes for the data binding runtime. A layout
 * resource id is first turned into a small local number from 1 to 45 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that number, checks that the root view's
 * tag is exactly the expected "layout/<name>_0" string, and builds the matching binding object.
 * getLayoutId goes the other way, from a tag string to the resource id, through
 * InnerLayoutIdLookup, while convertBrIdToString turns a bindable property id into its name
 * through InnerBrLookup. collectDependencies returns the mappers of three libraries, so the
 * runtime can also look up layouts that this class does not know.
 */
package com.garsavel.kpos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.KeyboardLayoutBinding;
import app.databinding.PayChannelBinding2;
import app.databinding.CardCouponItemBinding;
import app.databinding.CardItemBinding;
import app.databinding.CouponTicketBinding;
import app.databinding.ErrorBinding;
import app.databinding.ErrorDialogBinding;
import app.databinding.NotifyCompactBinding;
import app.databinding.NotifyDialogBinding;
import app.databinding.NotifyDialogBinding2;
import app.databinding.PayChannelBinding;
import app.databinding.ProfitTagBinding;
import app.databinding.ResetCountdownDialogBinding;
import app.databinding.VipPayBinding;
import app.databinding.BalanceChooseBinding;
import app.databinding.PayWayDiscountBinding;
import app.databinding.ScoreBinding;
import app.databinding.UnattendedPageBinding;
import app.databinding.AuthLoginBinding;
import app.databinding.BalanceDialogBinding;
import app.databinding.CouponListBinding;
import app.databinding.LoadingDialogBinding;
import app.databinding.ShoppingConfirmBinding;
import app.databinding.GoodsItemBinding;
import app.databinding.ScanInputBinding;
import app.databinding.LoadingDialogBinding2;
import app.databinding.GoodsCodeInputBinding;
import app.databinding.VipCodeInputBinding;
import app.databinding.VipInfoBinding;
import app.databinding.HomeBinding;
import app.databinding.PayProgressBinding;
import app.databinding.PayCodeBinding;
import app.databinding.HomeGoodsBinding;
import app.databinding.PayVerifyBinding;
import app.databinding.NameDividerItemBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.BalancePayBinding;
import app.databinding.CancelPayBinding;
import app.databinding.OrderSummaryBinding;
import app.databinding.PayResultBinding;
import app.databinding.VerifyCodeInputBinding;
import app.databinding.InputFieldBinding;
import app.databinding.VipBinding;
import app.databinding.VipPasswordBinding;
import app.databinding.TopDibsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, and every table it reads is static and filled once at class load, so
 * any number of instances give the same answers. The binding class chosen for each layout is fixed
 * by the switch in getDataBinder and does not follow the layout's name. For example,
 * dialog_cancel_shopping yields ErrorBinding. Look up the case before assuming a class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers run from 1 to 45 without gaps or repeats. They must stay above zero,
   * because SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as "not a
   * layout of this module".
   */
  private static final int LAYOUT_DIALOGCANCELSHOPPING = 1;

  private static final int LAYOUT_DIALOGFULLPAY = 2;

  private static final int LAYOUT_DIALOGGROUPCOUPONPAYERROR = 3;

  private static final int LAYOUT_DIALOGNORMALERROR = 4;

  private static final int LAYOUT_DIALOGNORMALTIP1 = 5;

  private static final int LAYOUT_DIALOGOPERATE2 = 6;

  private static final int LAYOUT_ITEMCOUPONENABLE = 7;

  private static final int LAYOUT_ITEMCOUPONENABLE1 = 8;

  private static final int LAYOUT_ITEMCOUPONUNABLE = 9;

  private static final int LAYOUT_ITEMPAYBALANCEINFO = 10;

  private static final int LAYOUT_ITEMPAYWAY = 11;

  private static final int LAYOUT_ITEMPAYWAY1 = 12;

  private static final int LAYOUT_ITEMVIPPAYTAG = 13;

  private static final int LAYOUT_ITEMVIPPAYWAYBALANCE = 14;

  private static final int LAYOUT_ITEMVIPPAYWAYCOUPON = 15;

  private static final int LAYOUT_ITEMVIPPAYWAYSCORE = 16;

  private static final int LAYOUT_LAYOUTBASESELFDISPLAY = 17;

  private static final int LAYOUT_SELFAUTHVERIFYDIALOG = 18;

  private static final int LAYOUT_SELFCHECKBALANCEDIALOG = 19;

  private static final int LAYOUT_SELFCOUPONCHOOSEDISPLAY = 20;

  private static final int LAYOUT_SELFDEFAULTCONTENTLOADING = 21;

  private static final int LAYOUT_SELFDIALOGGOODSDELETE = 22;

  private static final int LAYOUT_SELFDIALOGGOODSINPUT = 23;

  private static final int LAYOUT_SELFDIALOGGOODSINPUTERROR = 24;

  private static final int LAYOUT_SELFDIALOGLOADING = 25;

  private static final int LAYOUT_SELFDIALOGMANUALINPUT = 26;

  private static final int LAYOUT_SELFDIALOGVIPINPUT = 27;

  private static final int LAYOUT_SELFDIALOGVIPSHOW = 28;

  private static final int LAYOUT_SELFDISPLAYMAIN = 29;

  private static final int LAYOUT_SELFDISPLAYPAYWAITING = 30;

  private static final int LAYOUT_SELFDISPLAYSETTLE = 31;

  private static final int LAYOUT_SELFDISPLAYSHOPCART = 32;

  private static final int LAYOUT_SELFINPUTPAYORDERDISPLAY = 33;

  private static final int LAYOUT_SELFITEMSINGLETAG = 34;

  private static final int LAYOUT_SELFITEMSINGLETAG1 = 35;

  private static final int LAYOUT_SELFPAYBALANCEINFODISPLAY = 36;

  private static final int LAYOUT_SELFPAYFAILDISPLAY = 37;

  private static final int LAYOUT_SELFPAYSUCCESSDISPLAY = 38;

  private static final int LAYOUT_SELFPAYTIMEOUTDISPLAY = 39;

  private static final int LAYOUT_SELFPERMISSIONVERIFYDIALOG = 40;

  private static final int LAYOUT_SELFVIEWINPUTBOX = 41;

  private static final int LAYOUT_SELFVIEWKEYBOARD = 42;

  private static final int LAYOUT_SELFVIPPAYDISPLAY = 43;

  private static final int LAYOUT_SELFVIPPAYPASSWORDDIALOG = 44;

  private static final int LAYOUT_VIEWPAYTOPINFO = 45;

  /**
   * Maps each R.layout id of this module to its local number. Its initial capacity of 45 equals
   * the number of entries. The field is public and mutable, so anything that writes to it changes
   * what getDataBinder will recognise.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Each put links one resource id to one local number, and the order of the puts has no effect.
    // Adding a layout takes four matching edits: a new constant, a put here, a case in
    // getDataBinder, and a tag entry in InnerLayoutIdLookup. If one is missed, the layout either
    // returns null or is never resolved from its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_shopping, LAYOUT_DIALOGCANCELSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_full_pay, LAYOUT_DIALOGFULLPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_group_coupon_pay_error, LAYOUT_DIALOGGROUPCOUPONPAYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_normal_error, LAYOUT_DIALOGNORMALERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_normal_tip1, LAYOUT_DIALOGNORMALTIP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_operate2, LAYOUT_DIALOGOPERATE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_enable, LAYOUT_ITEMCOUPONENABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_enable1, LAYOUT_ITEMCOUPONENABLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_unable, LAYOUT_ITEMCOUPONUNABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_balance_info, LAYOUT_ITEMPAYBALANCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_way, LAYOUT_ITEMPAYWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_way1, LAYOUT_ITEMPAYWAY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_pay_tag, LAYOUT_ITEMVIPPAYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_pay_way_balance, LAYOUT_ITEMVIPPAYWAYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_pay_way_coupon, LAYOUT_ITEMVIPPAYWAYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_pay_way_score, LAYOUT_ITEMVIPPAYWAYSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_self_display, LAYOUT_LAYOUTBASESELFDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_auth_verify_dialog, LAYOUT_SELFAUTHVERIFYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_check_balance_dialog, LAYOUT_SELFCHECKBALANCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_coupon_choose_display, LAYOUT_SELFCOUPONCHOOSEDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_default_content_loading, LAYOUT_SELFDEFAULTCONTENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_dialog_goods_delete, LAYOUT_SELFDIALOGGOODSDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_dialog_goods_input, LAYOUT_SELFDIALOGGOODSINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_dialog_goods_input_error, LAYOUT_SELFDIALOGGOODSINPUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_dialog_loading, LAYOUT_SELFDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_dialog_manual_input, LAYOUT_SELFDIALOGMANUALINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_dialog_vip_input, LAYOUT_SELFDIALOGVIPINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_dialog_vip_show, LAYOUT_SELFDIALOGVIPSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_display_main, LAYOUT_SELFDISPLAYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_display_pay_waiting, LAYOUT_SELFDISPLAYPAYWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_display_settle, LAYOUT_SELFDISPLAYSETTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_display_shop_cart, LAYOUT_SELFDISPLAYSHOPCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_input_pay_order_display, LAYOUT_SELFINPUTPAYORDERDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_item_single_tag, LAYOUT_SELFITEMSINGLETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_item_single_tag1, LAYOUT_SELFITEMSINGLETAG1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_pay_balance_info_display, LAYOUT_SELFPAYBALANCEINFODISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_pay_fail_display, LAYOUT_SELFPAYFAILDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_pay_success_display, LAYOUT_SELFPAYSUCCESSDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_pay_timeout_display, LAYOUT_SELFPAYTIMEOUTDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_permission_verify_dialog, LAYOUT_SELFPERMISSIONVERIFYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_view_input_box, LAYOUT_SELFVIEWINPUTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_view_keyboard, LAYOUT_SELFVIEWKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_vip_pay_display, LAYOUT_SELFVIPPAYDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_vip_pay_password_dialog, LAYOUT_SELFVIPPAYPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_top_info, LAYOUT_VIEWPAYTOPINFO);
  }

  /**
   * Builds the binding for a layout that has a single root view. It returns null when the layout
   * id is not in this module's table. It throws RuntimeException when the root has no tag, and
   * IllegalArgumentException when the tag is not the exact string expected for that layout.
   * Otherwise it returns a new binding object built from the given component and view on every
   * call.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the local case number. For example, R.layout.dialog_full_pay
    // gives 2, which is LAYOUT_DIALOGFULLPAY. An id from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag check and the switch. An unknown id skips both and
    // reaches the final return of null, even when its view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in, which the cases compare against the layout's tag
      // string. No other property of the view is checked here.
      final Object tag = view.getTag();
      // A missing tag is treated as a hard error rather than a mismatch. It is reported with a
      // RuntimeException before any case runs, so it never reaches the per-layout
      // IllegalArgumentException messages.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 45 has its own case, and each case either returns or throws.
      // So a layout that passes the check above never falls through to the final null. Worked
      // trace: an id of R.layout.item_pay_way gives 11, and with the tag "layout/item_pay_way_0"
      // the case returns a new PayChannelBinding2. With any other tag it throws.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCANCELSHOPPING: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // match and leads to the exception below. It does not cause a ClassCastException. The
          // "_0" suffix must match the key for the same layout in InnerLayoutIdLookup.
          if ("layout/dialog_cancel_shopping_0".equals(tag)) {
            return new ErrorBinding(component, view);
          }
          // The message names the layout and includes the tag that was received, which helps tell
          // a wrong layout apart from a view inflated some other way.
          throw new IllegalArgumentException("The tag for dialog_cancel_shopping is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFULLPAY: {
          if ("layout/dialog_full_pay_0".equals(tag)) {
            return new NotifyDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_full_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGROUPCOUPONPAYERROR: {
          if ("layout/dialog_group_coupon_pay_error_0".equals(tag)) {
            return new ErrorDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_group_coupon_pay_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORMALERROR: {
          if ("layout/dialog_normal_error_0".equals(tag)) {
            return new NotifyCompactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_normal_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORMALTIP1: {
          if ("layout/dialog_normal_tip1_0".equals(tag)) {
            return new ResetCountdownDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_normal_tip1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPERATE2: {
          if ("layout/dialog_operate2_0".equals(tag)) {
            return new NotifyDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_operate2 is invalid. Received: " + tag);
        }
        // item_coupon_enable and item_coupon_enable1, the next case, are separate layouts with
        // separate numbers and different binding classes. A tag for one is rejected by the other.
        case  LAYOUT_ITEMCOUPONENABLE: {
          if ("layout/item_coupon_enable_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_enable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONENABLE1: {
          if ("layout/item_coupon_enable1_0".equals(tag)) {
            return new CardCouponItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_enable1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONUNABLE: {
          if ("layout/item_coupon_unable_0".equals(tag)) {
            return new CouponTicketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_unable is invalid. Received: " + tag);
        }
        // item_pay_balance_info is bound to VipPayBinding, while self_pay_balance_info_display
        // further down is bound to BalancePayBinding. Similar layout names do not share a binding
        // class.
        case  LAYOUT_ITEMPAYBALANCEINFO: {
          if ("layout/item_pay_balance_info_0".equals(tag)) {
            return new VipPayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_balance_info is invalid. Received: " + tag);
        }
        // item_pay_way maps to PayChannelBinding2 and item_pay_way1 maps to PayChannelBinding. The
        // numeric suffix on the class is the reverse of the one on the layout.
        case  LAYOUT_ITEMPAYWAY: {
          if ("layout/item_pay_way_0".equals(tag)) {
            return new PayChannelBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYWAY1: {
          if ("layout/item_pay_way1_0".equals(tag)) {
            return new PayChannelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_way1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPPAYTAG: {
          if ("layout/item_vip_pay_tag_0".equals(tag)) {
            return new ProfitTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_pay_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPPAYWAYBALANCE: {
          if ("layout/item_vip_pay_way_balance_0".equals(tag)) {
            return new BalanceChooseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_pay_way_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPPAYWAYCOUPON: {
          if ("layout/item_vip_pay_way_coupon_0".equals(tag)) {
            return new PayWayDiscountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_pay_way_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPPAYWAYSCORE: {
          if ("layout/item_vip_pay_way_score_0".equals(tag)) {
            return new ScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_pay_way_score is invalid. Received: " + tag);
        }
        // layout_base_self_display is the only layout here with the "layout_" prefix in its own
        // name, so its tag reads "layout/layout_base_self_display_0".
        case  LAYOUT_LAYOUTBASESELFDISPLAY: {
          if ("layout/layout_base_self_display_0".equals(tag)) {
            return new UnattendedPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_self_display is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFAUTHVERIFYDIALOG: {
          if ("layout/self_auth_verify_dialog_0".equals(tag)) {
            return new AuthLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_auth_verify_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFCHECKBALANCEDIALOG: {
          if ("layout/self_check_balance_dialog_0".equals(tag)) {
            return new BalanceDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_check_balance_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFCOUPONCHOOSEDISPLAY: {
          if ("layout/self_coupon_choose_display_0".equals(tag)) {
            return new CouponListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_coupon_choose_display is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFDEFAULTCONTENTLOADING: {
          if ("layout/self_default_content_loading_0".equals(tag)) {
            return new LoadingDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_default_content_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFDIALOGGOODSDELETE: {
          if ("layout/self_dialog_goods_delete_0".equals(tag)) {
            return new ShoppingConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_dialog_goods_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFDIALOGGOODSINPUT: {
          if ("layout/self_dialog_goods_input_0".equals(tag)) {
            return new GoodsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_dialog_goods_input is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFDIALOGGOODSINPUTERROR: {
          if ("layout/self_dialog_goods_input_error_0".equals(tag)) {
            return new ScanInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_dialog_goods_input_error is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFDIALOGLOADING: {
          if ("layout/self_dialog_loading_0".equals(tag)) {
            return new LoadingDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for self_dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFDIALOGMANUALINPUT: {
          if ("layout/self_dialog_manual_input_0".equals(tag)) {
            return new GoodsCodeInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_dialog_manual_input is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFDIALOGVIPINPUT: {
          if ("layout/self_dialog_vip_input_0".equals(tag)) {
            return new VipCodeInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_dialog_vip_input is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFDIALOGVIPSHOW: {
          if ("layout/self_dialog_vip_show_0".equals(tag)) {
            return new VipInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_dialog_vip_show is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFDISPLAYMAIN: {
          if ("layout/self_display_main_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_display_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFDISPLAYPAYWAITING: {
          if ("layout/self_display_pay_waiting_0".equals(tag)) {
            return new PayProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_display_pay_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFDISPLAYSETTLE: {
          if ("layout/self_display_settle_0".equals(tag)) {
            return new PayCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_display_settle is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFDISPLAYSHOPCART: {
          if ("layout/self_display_shop_cart_0".equals(tag)) {
            return new HomeGoodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_display_shop_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFINPUTPAYORDERDISPLAY: {
          if ("layout/self_input_pay_order_display_0".equals(tag)) {
            return new PayVerifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_input_pay_order_display is invalid. Received: " + tag);
        }
        // self_item_single_tag gives CheckableItemBinding and self_item_single_tag1 gives
        // NameDividerItemBinding. Keep the pairing when editing either case.
        case  LAYOUT_SELFITEMSINGLETAG: {
          if ("layout/self_item_single_tag_0".equals(tag)) {
            return new CheckableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_item_single_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFITEMSINGLETAG1: {
          if ("layout/self_item_single_tag1_0".equals(tag)) {
            return new NameDividerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_item_single_tag1 is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFPAYBALANCEINFODISPLAY: {
          if ("layout/self_pay_balance_info_display_0".equals(tag)) {
            return new BalancePayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_pay_balance_info_display is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFPAYFAILDISPLAY: {
          if ("layout/self_pay_fail_display_0".equals(tag)) {
            return new CancelPayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_pay_fail_display is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFPAYSUCCESSDISPLAY: {
          if ("layout/self_pay_success_display_0".equals(tag)) {
            return new OrderSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_pay_success_display is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFPAYTIMEOUTDISPLAY: {
          if ("layout/self_pay_timeout_display_0".equals(tag)) {
            return new PayResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_pay_timeout_display is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFPERMISSIONVERIFYDIALOG: {
          if ("layout/self_permission_verify_dialog_0".equals(tag)) {
            return new VerifyCodeInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_permission_verify_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFVIEWINPUTBOX: {
          if ("layout/self_view_input_box_0".equals(tag)) {
            return new InputFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_view_input_box is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFVIEWKEYBOARD: {
          if ("layout/self_view_keyboard_0".equals(tag)) {
            return new KeyboardLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_view_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFVIPPAYDISPLAY: {
          if ("layout/self_vip_pay_display_0".equals(tag)) {
            return new VipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_vip_pay_display is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFVIPPAYPASSWORDDIALOG: {
          if ("layout/self_vip_pay_password_dialog_0".equals(tag)) {
            return new VipPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for self_vip_pay_password_dialog is invalid. Received: " + tag);
        }
        // This is the last local number, 45. A layout added after it needs number 46 and the
        // matching edits in both lookup tables.
        case  LAYOUT_VIEWPAYTOPINFO: {
          if ("layout/view_pay_top_info_0".equals(tag)) {
            return new TopDibsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pay_top_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout id does not belong to this
    // module. The null result lets the runtime try the mappers from collectDependencies.
    return null;
  }

  /**
   * Overload for layouts inflated with several root views. It returns null for a null or empty
   * array and for unknown ids. For a known id it only checks that the first view carries a tag,
   * throwing RuntimeException if it does not, and then still returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the table lookup so that views[0] below cannot be read from an empty array or
    // a null reference.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload. Here the local number is used only to
    // decide whether the tag check applies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected. The tags of the other views in the array are
      // never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module binds to multiple root views.
    return null;
  }

  /**
   * Resolves a tag string such as "layout/self_display_main_0" to R.layout.self_display_main. It
   * returns 0 for a null tag and for any tag this module does not list, which matches the 0 that
   * INTERNAL_LAYOUT_ID_LOOKUP uses for "unknown".
   */
  @Override
  public final int getLayoutId(String tag) {
    // The early return avoids a lookup with a null key and gives callers the same 0 they get for
    // an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, so the result is kept as an Integer until it has
    // been checked.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is done only after the null test. Unboxing a missing entry directly would throw
    // NullPointerException instead of yielding 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property by its local id. For example, 2 gives "model" and 5 gives
   * "uiHandler". Ids outside 0 to 6 give null, because SparseArray.get returns null for absent
   * keys, and the value is passed back without a fallback.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one new mapper from each of three libraries. The
   * capacity of 3 matches the number of entries added.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list keeps the order of these adds. Each entry is a separate mapper instance, and none
    // of them shares state with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.calmebex.yoyouicore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of the bindable property ids used by this module's layouts, from 0 to 6. It is read only
   * through convertBrIdToString, and its capacity of 7 equals its entry count.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is "_all", the data binding name for a change that covers every property, so a
      // notification with id 0 refreshes all bound values.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemBean");
      sKeys.put(2, "model");
      sKeys.put(3, "reqPayInfoBean");
      sKeys.put(4, "statusModel");
      sKeys.put(5, "uiHandler");
      sKeys.put(6, "viewHolder");
    }
  }

  /**
   * Reverse table from tag string to resource id, with one entry for each of the 45 layouts. The
   * keys must be character-for-character the same as the strings tested in getDataBinder,
   * otherwise a tag could resolve here yet be rejected there.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and it maps to that layout's
      // R.layout id. The order of the puts has no effect on lookups.
      sKeys.put("layout/dialog_cancel_shopping_0", R.layout.dialog_cancel_shopping);
      sKeys.put("layout/dialog_full_pay_0", R.layout.dialog_full_pay);
      sKeys.put("layout/dialog_group_coupon_pay_error_0", R.layout.dialog_group_coupon_pay_error);
      sKeys.put("layout/dialog_normal_error_0", R.layout.dialog_normal_error);
      sKeys.put("layout/dialog_normal_tip1_0", R.layout.dialog_normal_tip1);
      sKeys.put("layout/dialog_operate2_0", R.layout.dialog_operate2);
      sKeys.put("layout/item_coupon_enable_0", R.layout.item_coupon_enable);
      sKeys.put("layout/item_coupon_enable1_0", R.layout.item_coupon_enable1);
      sKeys.put("layout/item_coupon_unable_0", R.layout.item_coupon_unable);
      sKeys.put("layout/item_pay_balance_info_0", R.layout.item_pay_balance_info);
      sKeys.put("layout/item_pay_way_0", R.layout.item_pay_way);
      sKeys.put("layout/item_pay_way1_0", R.layout.item_pay_way1);
      sKeys.put("layout/item_vip_pay_tag_0", R.layout.item_vip_pay_tag);
      sKeys.put("layout/item_vip_pay_way_balance_0", R.layout.item_vip_pay_way_balance);
      sKeys.put("layout/item_vip_pay_way_coupon_0", R.layout.item_vip_pay_way_coupon);
      sKeys.put("layout/item_vip_pay_way_score_0", R.layout.item_vip_pay_way_score);
      sKeys.put("layout/layout_base_self_display_0", R.layout.layout_base_self_display);
      sKeys.put("layout/self_auth_verify_dialog_0", R.layout.self_auth_verify_dialog);
      sKeys.put("layout/self_check_balance_dialog_0", R.layout.self_check_balance_dialog);
      sKeys.put("layout/self_coupon_choose_display_0", R.layout.self_coupon_choose_display);
      sKeys.put("layout/self_default_content_loading_0", R.layout.self_default_content_loading);
      sKeys.put("layout/self_dialog_goods_delete_0", R.layout.self_dialog_goods_delete);
      sKeys.put("layout/self_dialog_goods_input_0", R.layout.self_dialog_goods_input);
      sKeys.put("layout/self_dialog_goods_input_error_0", R.layout.self_dialog_goods_input_error);
      sKeys.put("layout/self_dialog_loading_0", R.layout.self_dialog_loading);
      sKeys.put("layout/self_dialog_manual_input_0", R.layout.self_dialog_manual_input);
      sKeys.put("layout/self_dialog_vip_input_0", R.layout.self_dialog_vip_input);
      sKeys.put("layout/self_dialog_vip_show_0", R.layout.self_dialog_vip_show);
      sKeys.put("layout/self_display_main_0", R.layout.self_display_main);
      sKeys.put("layout/self_display_pay_waiting_0", R.layout.self_display_pay_waiting);
      sKeys.put("layout/self_display_settle_0", R.layout.self_display_settle);
      sKeys.put("layout/self_display_shop_cart_0", R.layout.self_display_shop_cart);
      sKeys.put("layout/self_input_pay_order_display_0", R.layout.self_input_pay_order_display);
      sKeys.put("layout/self_item_single_tag_0", R.layout.self_item_single_tag);
      sKeys.put("layout/self_item_single_tag1_0", R.layout.self_item_single_tag1);
      sKeys.put("layout/self_pay_balance_info_display_0", R.layout.self_pay_balance_info_display);
      sKeys.put("layout/self_pay_fail_display_0", R.layout.self_pay_fail_display);
      sKeys.put("layout/self_pay_success_display_0", R.layout.self_pay_success_display);
      sKeys.put("layout/self_pay_timeout_display_0", R.layout.self_pay_timeout_display);
      sKeys.put("layout/self_permission_verify_dialog_0", R.layout.self_permission_verify_dialog);
      sKeys.put("layout/self_view_input_box_0", R.layout.self_view_input_box);
      sKeys.put("layout/self_view_keyboard_0", R.layout.self_view_keyboard);
      sKeys.put("layout/self_vip_pay_display_0", R.layout.self_vip_pay_display);
      sKeys.put("layout/self_vip_pay_password_dialog_0", R.layout.self_vip_pay_password_dialog);
      sKeys.put("layout/view_pay_top_info_0", R.layout.view_pay_top_info);
    }
  }
}
