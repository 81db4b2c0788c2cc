/*
 * Binds the views of VipInputActivity's layout into its fields and routes clicks on the read-card,
 * cancel and confirm views to listener objects that hold the activity. unbind reverses every
 * binding and drops those listeners.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import butterknife.internal.Utils;

public class VipInputActivity_ViewBinding implements Unbinder {
   /**
    * Non-null between construction and unbind. Null marks the bindings as cleared.
    */
   public VipInputActivity target;
   /**
    * The three clickable views are kept so that unbind can detach their click listeners.
    */
   public View readCardView;
   public View cancelView;
   public View confirmView;

   /**
    * Each findRequiredView fails when the id is absent from the source view, naming the field in
    * its message. The read-card, cancel and confirm views get listeners that forward to the
    * activity.
    */
   public VipInputActivity_ViewBinding(VipInputActivity target, View source) {
      this.target = target;
      target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
      target.ibvVipInput = Utils.castView(Utils.findRequiredView(source, R.id.ibv_vip_input, "field 'ibvVipInput'"), R.id.ibv_vip_input, "field 'ibvVipInput'", InputBoxView.class);
      View view = Utils.findRequiredView(source, R.id.tk_tv_read_card, "field 'tkTvReadCard' and method 'onViewClicked'");
      target.tkTvReadCard = Utils.castView(view, R.id.tk_tv_read_card, "field 'tkTvReadCard'", TkTextView.class);
      readCardView = view;
      view.setOnClickListener(new VipInputActivity_ViewBinding$ReadCardClickListener(target));
      target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
      target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
      target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
      view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
      target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
      cancelView = view;
      view.setOnClickListener(new VipInputActivity_ViewBinding$CancelClickListener(target));
      view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
      target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
      confirmView = view;
      view.setOnClickListener(new VipInputActivity_ViewBinding$ConfirmClickListener(target));
      target.viewKeyBoard = Utils.findRequiredView(source, R.id.view_key_board, "field 'viewKeyBoard'");
   }

   /**
    * A second call throws, because the first call clears target. Nulling the fields and removing
    * the click listeners leaves the views with no reference to the activity.
    */
   @Override
   public final void unbind() {
      VipInputActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.dtvTitle = null;
         target.ibvVipInput = null;
         target.tkTvReadCard = null;
         target.tvError = null;
         target.hkvKeyboard = null;
         target.llFunctionK = null;
         target.tkTvCancel = null;
         target.tkTvConfirm = null;
         target.viewKeyBoard = null;
         readCardView.setOnClickListener(null);
         readCardView = null;
         cancelView.setOnClickListener(null);
         cancelView = null;
         confirmView.setOnClickListener(null);
         confirmView = null;
      }
   }
}
