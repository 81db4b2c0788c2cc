/*
 * Shared listener for two ticket settings, chosen by type. Type 0 writes the title branch-name
 * option into templateInfo: "0" when the title print switch is off, or otherwise the id of the
 * title dropdown's current bean. Any other type applies the template type taken from the paper
 * width option at the selected index. Both paths save the ticket config afterwards.
 */
package com.garsavel.kpos.fragment;

import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.TicketTemplateInfoBaseBean;
import com.garsavel.kpos.view.ComposeSingleSelectView;
import com.garsavel.kpos.view.DropDownSelectView;

/**
 * Handles template type dropdowns.
 */
public final class TicketSelectListener implements DropDownSelectView.DropDownSelectCallBack, ComposeSingleSelectView.ItemSelectListener {

   public final int type;
   public final TicketFragment fragment;

   public TicketSelectListener(TicketFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onItemSelected2(int i) {
      TicketFragment fragment = this.fragment;
      switch (type) {
         case 0: {
            TicketTemplateInfoBaseBean info;
            if (!fragment.switchButtonTitlePrint.isChecked()) {
               info = fragment.templateInfo;
               info.is_title_print_branch_name = "0";
            } else {
               info = fragment.templateInfo;
               String str_id = fragment.ddsvTitle.getCurrentBean().id;
               info.is_title_print_branch_name = str_id;
            }
            fragment.saveTicketConfig();
            break;
         }
         default: {
            // Only this branch uses i, so it must be a valid index into paperWidthOptions. The
            // option's id goes to applyTemplateType before the config is saved.
            SelectTagBean bean = fragment.paperWidthOptions.get(i);
            fragment.applyTemplateType(bean.id);
            fragment.saveTicketConfig();
            break;
         }
      }
   }
}
