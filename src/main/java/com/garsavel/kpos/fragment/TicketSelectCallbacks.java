/*
 * Writes two ticket template choices into the fragment's templateInfo and saves the config after
 * each one. The meal-number dropdown stores "0" in is_print_pick_up_no while the meal-number
 * switch is off, and otherwise the current bean's tagName. The print-shape selector stores the id
 * of the option at the chosen index in is_print_order_no.
 */
package com.garsavel.kpos.fragment;

import com.garsavel.kpos.bean.TicketTemplateInfoBaseBean;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SingleSelectView;

/**
 * Callbacks for TicketFragment
 */
public final class TicketSelectCallbacks implements DropDownSelectView.DropDownSelectCallBack, SingleSelectView.ItemSelectListener {

   public final TicketFragment fragment;

   public TicketSelectCallbacks(TicketFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemSelected2(int i) {
      final TicketFragment fragment = this.fragment;
      TicketTemplateInfoBaseBean info;
      // i is not used here; the value comes from the switch state and the dropdown's current bean.
      if (!fragment.sbMealNumber.isChecked()) {
         info = fragment.templateInfo;
         info.is_print_pick_up_no = "0";
      } else {
         info = fragment.templateInfo;
         info.is_print_pick_up_no = fragment.ddsvMealNumber.getCurrentBean().tagName;
      }
      fragment.saveTicketConfig();

   }

   @Override
   public final void onItemSelected3(int i) {
      TicketFragment fragment = this.fragment;
      // i must be a valid index into printShapeOptions.
      fragment.templateInfo.is_print_order_no = fragment.printShapeOptions.get(i).id;
      fragment.saveTicketConfig();
   }
}
