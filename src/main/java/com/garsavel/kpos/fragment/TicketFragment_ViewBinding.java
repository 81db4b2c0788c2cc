/*
 * Connects a TicketFragment to its inflated layout: the constructor looks up each required child
 * view by id inside the given root, casts it to the type of the matching fragment field and stores
 * it there. Fourteen of those views also get a debounced click listener, and every listener ends
 * in the fragment's single onClick(View), so the fragment sees all these taps through one method.
 * Each click-wired view is also kept in a field of this object, which lets unbind detach the
 * listeners later. unbind nulls the fragment's fields and removes all fourteen listeners, and it
 * may run only once per binding.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.ComposeSingleSelectView;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.SwitchButton;
import butterknife.internal.Utils;

public class TicketFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null and uses that null as the marker that the binding
   * is already cleared.
   */
  public TicketFragment target;

  /**
   * Click-wired views are held here as well as in the fragment because unbind nulls the fragment
   * fields first and still needs these references afterwards to remove the listeners.
   */
  public View saveBtView;

  public View rlTemplateView;

  public View llAddPicView;

  public View llAddBottomPicView;

  public View ivShowPictureView;

  public View ivShowBottomPictureView;

  public View btApplyView;

  public View ivDecimalsCutOutView;

  public View tvAddHeadFooterLineView;

  public View tvSystemKeyboardView;

  /**
   * From here on the four views (test print, delete picture, delete bottom picture, reset
   * template) have no fragment field at all, so these references are the only handle this object
   * has on them.
   */
  public View testPrintBtView;

  public View ivDeletePictureView;

  public View ivDeleteBottomPictureView;

  public View tvRestTemplateView;

  /**
   * source must be the root of an already inflated layout that contains every id below; a missing
   * id or a view of the wrong class makes construction fail with an exception, leaving the
   * fragment partly bound.
   */
  public TicketFragment_ViewBinding(final TicketFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a fragment field and a listener, so
    // such a view is looked up once and that same instance gets the cast and the listener.
    View view;
    // Plain field binding pattern: findRequiredView throws if the id is absent under source,
    // castView throws if the view is not the given class, and the quoted string only labels the
    // error so a failure names the field.
    target.sbQtyUnitPriceAmtOnLine = Utils.castView(Utils.findRequiredView(source, R.id.sb_qty_unit_price_amt_on_line, "field 'sbQtyUnitPriceAmtOnLine'"), R.id.sb_qty_unit_price_amt_on_line, "field 'sbQtyUnitPriceAmtOnLine'", SwitchButton.class);
    target.mOrgButton = Utils.castView(Utils.findRequiredView(source, R.id.org_switch_button, "field 'mOrgButton'"), R.id.org_switch_button, "field 'mOrgButton'", SwitchButton.class);
    target.mWholeDiscountButton = Utils.castView(Utils.findRequiredView(source, R.id.whole_discount_switch_button, "field 'mWholeDiscountButton'"), R.id.whole_discount_switch_button, "field 'mWholeDiscountButton'", SwitchButton.class);
    target.sbTotalLineEnlarged = Utils.castView(Utils.findRequiredView(source, R.id.sb_total_line_enlarged, "field 'sbTotalLineEnlarged'"), R.id.sb_total_line_enlarged, "field 'sbTotalLineEnlarged'", SwitchButton.class);
    target.mCodeButton = Utils.castView(Utils.findRequiredView(source, R.id.code_switch_button, "field 'mCodeButton'"), R.id.code_switch_button, "field 'mCodeButton'", SwitchButton.class);
    target.mLlCompositePrinting = Utils.castView(Utils.findRequiredView(source, R.id.ll_composite_printing, "field 'mLlCompositePrinting'"), R.id.ll_composite_printing, "field 'mLlCompositePrinting'", LinearLayout.class);
    target.mSbCoding = Utils.castView(Utils.findRequiredView(source, R.id.sb_coding, "field 'mSbCoding'"), R.id.sb_coding, "field 'mSbCoding'", SwitchButton.class);
    target.mTvCompositePrinting = Utils.castView(Utils.findRequiredView(source, R.id.tv_composite_printing, "field 'mTvCompositePrinting'"), R.id.tv_composite_printing, "field 'mTvCompositePrinting'", TextView.class);
    target.mSbCompositePrinting = Utils.castView(Utils.findRequiredView(source, R.id.sb_composite_printing, "field 'mSbCompositePrinting'"), R.id.sb_composite_printing, "field 'mSbCompositePrinting'", SwitchButton.class);
    // Cast to ViewGroup rather than a concrete layout class, so any container type used for
    // ll_discount in the layout satisfies the binding.
    target.mllDiscount = Utils.castView(Utils.findRequiredView(source, R.id.ll_discount, "field 'mllDiscount'"), R.id.ll_discount, "field 'mllDiscount'", ViewGroup.class);
    target.mDiscountButton = Utils.castView(Utils.findRequiredView(source, R.id.discount_switch_button, "field 'mDiscountButton'"), R.id.discount_switch_button, "field 'mDiscountButton'", SwitchButton.class);
    target.mTicketTemplateLl = Utils.castView(Utils.findRequiredView(source, R.id.ticket_template_ll, "field 'mTicketTemplateLl'"), R.id.ticket_template_ll, "field 'mTicketTemplateLl'", LinearLayout.class);
    // The description names both the field and onClick, so a lookup failure reports both uses of
    // this one view.
    view = Utils.findRequiredView(source, R.id.save_bt, "field 'mSaveBt' and method 'onClick'");
    target.mSaveBt = Utils.castView(view, R.id.save_bt, "field 'mSaveBt'", Button.class);
    saveBtView = view;
    // The save button's listener, like every other one here, ends up in the same fragment onClick,
    // so the fragment gets the view and not a dedicated callback.
    view.setOnClickListener(new TicketFragment_ViewBinding$SaveClickListener(target));
    target.cssvSpace = Utils.castView(Utils.findRequiredView(source, R.id.cssv_space, "field 'cssvSpace'"), R.id.cssv_space, "field 'cssvSpace'", ComposeSingleSelectView.class);
    target.sswPrintCount = Utils.castView(Utils.findRequiredView(source, R.id.ssw_print_count, "field 'sswPrintCount'"), R.id.ssw_print_count, "field 'sswPrintCount'", SingleSelectView.class);
    target.sbNum = Utils.castView(Utils.findRequiredView(source, R.id.sb_num, "field 'sbNum'"), R.id.sb_num, "field 'sbNum'", SwitchButton.class);
    // Same pattern as the save button: find once, cast into the fragment field, remember the view
    // for unbind, then attach its listener.
    view = Utils.findRequiredView(source, R.id.rl_template, "field 'rlTemplate' and method 'onClick'");
    target.rlTemplate = Utils.castView(view, R.id.rl_template, "field 'rlTemplate'", RelativeLayout.class);
    rlTemplateView = view;
    view.setOnClickListener(new TemplateClickListener(target));
    target.tvTemplateName = Utils.castView(Utils.findRequiredView(source, R.id.tv_template_name, "field 'tvTemplateName'"), R.id.tv_template_name, "field 'tvTemplateName'", TextView.class);
    target.cssvPaperWidth = Utils.castView(Utils.findRequiredView(source, R.id.cssv_paper_width, "field 'cssvPaperWidth'"), R.id.cssv_paper_width, "field 'cssvPaperWidth'", ComposeSingleSelectView.class);
    target.ssvPrintShape = Utils.castView(Utils.findRequiredView(source, R.id.ssv_print_shape, "field 'ssvPrintShape'"), R.id.ssv_print_shape, "field 'ssvPrintShape'", SingleSelectView.class);
    target.sbAutoCutCoupon = Utils.castView(Utils.findRequiredView(source, R.id.sb_auto_cut_coupon, "field 'sbAutoCutCoupon'"), R.id.sb_auto_cut_coupon, "field 'sbAutoCutCoupon'", SwitchButton.class);
    // ll_add_pic and ll_add_bottom_pic get separate listener classes, but both still call the same
    // fragment method with their own view.
    view = Utils.findRequiredView(source, R.id.ll_add_pic, "field 'llAddPic' and method 'onClick'");
    target.llAddPic = Utils.castView(view, R.id.ll_add_pic, "field 'llAddPic'", ViewGroup.class);
    llAddPicView = view;
    view.setOnClickListener(new AddPicClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_add_bottom_pic, "field 'llAddBottomPic' and method 'onClick'");
    target.llAddBottomPic = Utils.castView(view, R.id.ll_add_bottom_pic, "field 'llAddBottomPic'", ViewGroup.class);
    llAddBottomPicView = view;
    view.setOnClickListener(new AddBottomPicClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_show_picture, "field 'ivShowPicture' and method 'onClick'");
    target.ivShowPicture = Utils.castView(view, R.id.iv_show_picture, "field 'ivShowPicture'", ImageView.class);
    ivShowPictureView = view;
    view.setOnClickListener(new ShowPictureClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_show_bottom_picture, "field 'ivShowBottomPicture' and method 'onClick'");
    target.ivShowBottomPicture = Utils.castView(view, R.id.iv_show_bottom_picture, "field 'ivShowBottomPicture'", ImageView.class);
    ivShowBottomPictureView = view;
    view.setOnClickListener(new ShowBottomPictureClickListener(target));
    // These two containers are bound as fields only; clicks inside them are handled by the
    // separately wired show and delete picture views.
    target.rlShowPic = Utils.castView(Utils.findRequiredView(source, R.id.rl_show_pic, "field 'rlShowPic'"), R.id.rl_show_pic, "field 'rlShowPic'", ViewGroup.class);
    target.rlShowBottomPic = Utils.castView(Utils.findRequiredView(source, R.id.rl_show_bottom_pic, "field 'rlShowBottomPic'"), R.id.rl_show_bottom_pic, "field 'rlShowBottomPic'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onClick'");
    // Named like a button but cast to TextView, so a Button in the layout also passes because
    // Button extends TextView.
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", TextView.class);
    btApplyView = view;
    view.setOnClickListener(new ApplyClickListener(target));
    target.switchButtonUnit = Utils.castView(Utils.findRequiredView(source, R.id.switch_button_unit, "field 'switchButtonUnit'"), R.id.switch_button_unit, "field 'switchButtonUnit'", SwitchButton.class);
    target.switchButtonSalePerson = Utils.castView(Utils.findRequiredView(source, R.id.switch_button_sale_person, "field 'switchButtonSalePerson'"), R.id.switch_button_sale_person, "field 'switchButtonSalePerson'", SwitchButton.class);
    target.switchButtonPriceAndQty = Utils.castView(Utils.findRequiredView(source, R.id.switch_button_price_and_qty, "field 'switchButtonPriceAndQty'"), R.id.switch_button_price_and_qty, "field 'switchButtonPriceAndQty'", SwitchButton.class);
    target.llPrintItemFullName = Utils.castView(Utils.findRequiredView(source, R.id.ll_print_item_full_name, "field 'llPrintItemFullName'"), R.id.ll_print_item_full_name, "field 'llPrintItemFullName'", ViewGroup.class);
    target.sbPrintItemFullName = Utils.castView(Utils.findRequiredView(source, R.id.sb_print_item_full_name, "field 'sbPrintItemFullName'"), R.id.sb_print_item_full_name, "field 'sbPrintItemFullName'", SwitchButton.class);
    // The image gets a click listener while the drop-down and switch bound next to it are fields
    // only, so taps on those two are not routed through this binding.
    view = Utils.findRequiredView(source, R.id.iv_decimals_cut_out, "field 'ivDecimalsCutOut' and method 'onClick'");
    target.ivDecimalsCutOut = Utils.castView(view, R.id.iv_decimals_cut_out, "field 'ivDecimalsCutOut'", ImageView.class);
    ivDecimalsCutOutView = view;
    view.setOnClickListener(new DecimalsCutOutClickListener(target));
    target.ddsvDecimalsCutOut = Utils.castView(Utils.findRequiredView(source, R.id.ddsv_decimals_cut_out, "field 'ddsvDecimalsCutOut'"), R.id.ddsv_decimals_cut_out, "field 'ddsvDecimalsCutOut'", DropDownSelectView.class);
    target.switchButtonDecimalsCutOut = Utils.castView(Utils.findRequiredView(source, R.id.switch_button_decimals_cut_out, "field 'switchButtonDecimalsCutOut'"), R.id.switch_button_decimals_cut_out, "field 'switchButtonDecimalsCutOut'", SwitchButton.class);
    target.ddsvTitle = Utils.castView(Utils.findRequiredView(source, R.id.ddsv_title, "field 'ddsvTitle'"), R.id.ddsv_title, "field 'ddsvTitle'", DropDownSelectView.class);
    target.switchButtonTitlePrint = Utils.castView(Utils.findRequiredView(source, R.id.switch_button_title_print, "field 'switchButtonTitlePrint'"), R.id.switch_button_title_print, "field 'switchButtonTitlePrint'", SwitchButton.class);
    // Field name and resource id are the same here; the cast requires a ScrollView, so wrapping it
    // in another scrolling class in the layout would break binding.
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.sbHeaderFooter = Utils.castView(Utils.findRequiredView(source, R.id.sb_header_footer, "field 'sbHeaderFooter'"), R.id.sb_header_footer, "field 'sbHeaderFooter'", SwitchButton.class);
    // Both the header/footer line text and the keyboard text below are click-wired; the container
    // and keyboard view that follow are fields only.
    view = Utils.findRequiredView(source, R.id.tv_add_head_footer_line, "field 'tvAddHeadFooterLine' and method 'onClick'");
    target.tvAddHeadFooterLine = Utils.castView(view, R.id.tv_add_head_footer_line, "field 'tvAddHeadFooterLine'", TextView.class);
    tvAddHeadFooterLineView = view;
    view.setOnClickListener(new AddHeadFooterLineClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_system_keyboard, "field 'tvSystemKeyboard' and method 'onClick'");
    target.tvSystemKeyboard = Utils.castView(view, R.id.tv_system_keyboard, "field 'tvSystemKeyboard'", TextView.class);
    tvSystemKeyboardView = view;
    view.setOnClickListener(new SystemKeyboardClickListener(target));
    target.llHeadFooterContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_head_footer_container, "field 'llHeadFooterContainer'"), R.id.ll_head_footer_container, "field 'llHeadFooterContainer'", LinearLayout.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llHeadFooterOuter = Utils.castView(Utils.findRequiredView(source, R.id.ll_head_footer_outer, "field 'llHeadFooterOuter'"), R.id.ll_head_footer_outer, "field 'llHeadFooterOuter'", ViewGroup.class);
    target.llBoxWeight = Utils.castView(Utils.findRequiredView(source, R.id.ll_box_weight, "field 'llBoxWeight'"), R.id.ll_box_weight, "field 'llBoxWeight'", LinearLayout.class);
    // Field names and resource ids differ from here on (for example sbBoxWeight against
    // switch_button_box_weight); renaming either side must keep each pairing intact.
    target.sbBoxWeight = Utils.castView(Utils.findRequiredView(source, R.id.switch_button_box_weight, "field 'sbBoxWeight'"), R.id.switch_button_box_weight, "field 'sbBoxWeight'", SwitchButton.class);
    target.llItemTax = Utils.castView(Utils.findRequiredView(source, R.id.ll_item_tax, "field 'llItemTax'"), R.id.ll_item_tax, "field 'llItemTax'", LinearLayout.class);
    target.sbItemTrxRate = Utils.castView(Utils.findRequiredView(source, R.id.switch_button_item_trx_rate, "field 'sbItemTrxRate'"), R.id.switch_button_item_trx_rate, "field 'sbItemTrxRate'", SwitchButton.class);
    target.sbItemTaxAmt = Utils.castView(Utils.findRequiredView(source, R.id.switch_button_item_tax_amt, "field 'sbItemTaxAmt'"), R.id.switch_button_item_tax_amt, "field 'sbItemTaxAmt'", SwitchButton.class);
    target.llOrderTax = Utils.castView(Utils.findRequiredView(source, R.id.ll_order_tax, "field 'llOrderTax'"), R.id.ll_order_tax, "field 'llOrderTax'", LinearLayout.class);
    target.sbOrderUntaxedAmt = Utils.castView(Utils.findRequiredView(source, R.id.switch_button_order_untaxed_amt, "field 'sbOrderUntaxedAmt'"), R.id.switch_button_order_untaxed_amt, "field 'sbOrderUntaxedAmt'", SwitchButton.class);
    target.sbOrderTaxAmt = Utils.castView(Utils.findRequiredView(source, R.id.switch_button_order_tax_amt, "field 'sbOrderTaxAmt'"), R.id.switch_button_order_tax_amt, "field 'sbOrderTaxAmt'", SwitchButton.class);
    target.ddsvMealNumber = Utils.castView(Utils.findRequiredView(source, R.id.ddsv_meal_number, "field 'ddsvMealNumber'"), R.id.ddsv_meal_number, "field 'ddsvMealNumber'", DropDownSelectView.class);
    target.sbMealNumber = Utils.castView(Utils.findRequiredView(source, R.id.sb_meal_number, "field 'sbMealNumber'"), R.id.sb_meal_number, "field 'sbMealNumber'", SwitchButton.class);
    // Listener-only bindings: these views have no fragment field, so the description names only
    // the method and the view is kept solely in this object's field.
    view = Utils.findRequiredView(source, R.id.test_print_bt, "method 'onClick'");
    testPrintBtView = view;
    view.setOnClickListener(new TicketFragment_ViewBinding$TestPrintClickListener(target));
    // The delete picture views get their own listener classes, separate from the show picture
    // ones, though all of them reach the same fragment method.
    view = Utils.findRequiredView(source, R.id.iv_delete_picture, "method 'onClick'");
    ivDeletePictureView = view;
    view.setOnClickListener(new DeletePictureClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_delete_bottom_picture, "method 'onClick'");
    ivDeleteBottomPictureView = view;
    view.setOnClickListener(new DeleteBottomPictureClickListener(target));
    // Last binding in the constructor; once it returns, all fourteen listener fields are non-null,
    // and unbind relies on that when it dereferences them.
    view = Utils.findRequiredView(source, R.id.tv_rest_template, "method 'onClick'");
    tvRestTemplateView = view;
    view.setOnClickListener(new RestTemplateClickListener(target));
  }

  /**
   * Undoes the constructor in a fixed order: mark the binding cleared, drop the fragment's view
   * references, then detach and drop each stored click listener.
   */
  @Override
  public final void unbind() {
    TicketFragment target = this.target;
    // A second call finds target already null and throws, so a double unbind fails loudly instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so a repeat call is caught by the check above; the local copy
    // keeps the fragment reachable for the field clearing below.
    this.target = null;

    // Nulling these releases the fragment's hold on views of the old layout; fragment code that
    // reads any of them after unbind gets null.
    target.sbQtyUnitPriceAmtOnLine = null;
    target.mOrgButton = null;
    target.mWholeDiscountButton = null;
    target.sbTotalLineEnlarged = null;
    target.mCodeButton = null;
    target.mLlCompositePrinting = null;
    target.mSbCoding = null;
    target.mTvCompositePrinting = null;
    target.mSbCompositePrinting = null;
    target.mllDiscount = null;
    target.mDiscountButton = null;
    target.mTicketTemplateLl = null;
    target.mSaveBt = null;
    target.cssvSpace = null;
    target.sswPrintCount = null;
    target.sbNum = null;
    target.rlTemplate = null;
    target.tvTemplateName = null;
    target.cssvPaperWidth = null;
    target.ssvPrintShape = null;
    target.sbAutoCutCoupon = null;
    target.llAddPic = null;
    target.llAddBottomPic = null;
    target.ivShowPicture = null;
    target.ivShowBottomPicture = null;
    target.rlShowPic = null;
    target.rlShowBottomPic = null;
    target.btApply = null;
    target.switchButtonUnit = null;
    target.switchButtonSalePerson = null;
    target.switchButtonPriceAndQty = null;
    target.llPrintItemFullName = null;
    target.sbPrintItemFullName = null;
    target.ivDecimalsCutOut = null;
    target.ddsvDecimalsCutOut = null;
    target.switchButtonDecimalsCutOut = null;
    target.ddsvTitle = null;
    target.switchButtonTitlePrint = null;
    target.scrollView = null;
    target.sbHeaderFooter = null;
    target.tvAddHeadFooterLine = null;
    target.tvSystemKeyboard = null;
    target.llHeadFooterContainer = null;
    target.hkvKeyboard = null;
    target.llHeadFooterOuter = null;
    target.llBoxWeight = null;
    target.sbBoxWeight = null;
    target.llItemTax = null;
    target.sbItemTrxRate = null;
    target.sbItemTaxAmt = null;
    target.llOrderTax = null;
    target.sbOrderUntaxedAmt = null;
    target.sbOrderTaxAmt = null;
    target.ddsvMealNumber = null;
    target.sbMealNumber = null;

    // Each listener holds the fragment, so clearing it on the view breaks that link even if the
    // view itself outlives this binding; the stored view reference is dropped right after.
    saveBtView.setOnClickListener(null);
    saveBtView = null;
    rlTemplateView.setOnClickListener(null);
    rlTemplateView = null;
    llAddPicView.setOnClickListener(null);
    llAddPicView = null;
    llAddBottomPicView.setOnClickListener(null);
    llAddBottomPicView = null;
    ivShowPictureView.setOnClickListener(null);
    ivShowPictureView = null;
    ivShowBottomPictureView.setOnClickListener(null);
    ivShowBottomPictureView = null;
    btApplyView.setOnClickListener(null);
    btApplyView = null;
    ivDecimalsCutOutView.setOnClickListener(null);
    ivDecimalsCutOutView = null;
    tvAddHeadFooterLineView.setOnClickListener(null);
    tvAddHeadFooterLineView = null;
    tvSystemKeyboardView.setOnClickListener(null);
    tvSystemKeyboardView = null;
    // These last four views are reachable only through this object's fields, so this is the only
    // place their listeners are removed.
    testPrintBtView.setOnClickListener(null);
    testPrintBtView = null;
    ivDeletePictureView.setOnClickListener(null);
    ivDeletePictureView = null;
    ivDeleteBottomPictureView.setOnClickListener(null);
    ivDeleteBottomPictureView = null;
    tvRestTemplateView.setOnClickListener(null);
    tvRestTemplateView = null;
  }
}
