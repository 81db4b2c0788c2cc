package com.garsavel.kpos.fragment;

import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.view.ComposeSingleSelectView;
import com.garsavel.kpos.view.DropDownSelectView;

/**
 * Selection listener for {@link TicketFragment}. {@link #mode} picks what is handled:
 *
 * <ul>
 *   <li>mode = 0: updates {@code is_print_zero} of the ticket template from the
 *       decimal cut-out switch and dropdown.</li>
 *   <li>any other mode: stores the chosen space-option tag as the template's
 *       {@code null_row_count}.</li>
 * </ul>
 *
 * <p>Both paths save the ticket configuration afterwards.
 */
public final class TicketOptionListener
        implements DropDownSelectView.DropDownSelectCallBack, ComposeSingleSelectView.ItemSelectListener {
    public final int mode;
    public final TicketFragment fragment;

    public TicketOptionListener(TicketFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected2(int dropDownViewId) {
        // mode is fixed at construction: 0 handles the decimal cut-out switch and dropdown, and
        // any other value handles the space-option list.
        switch (this.mode) {
            case 0:
                // Takes the value of the decimal-cutout dropdown when the switch
                // is checked, otherwise "0".
                String printZero = this.fragment.switchButtonDecimalsCutOut.isChecked()
                        ? this.fragment.ddsvDecimalsCutOut.getCurrentBean().id
                        : "0";
                // When the switch is off, "0" is stored whatever the dropdown shows. The
                // dropdown's id is used only while the switch is checked.
                this.fragment.templateInfo.is_print_zero = printZero;
                // The save runs after the field is set, so the saved configuration holds the new
                // value.
                this.fragment.saveTicketConfig();
                break;
            default:
                // Stores the chosen space-option tag as the template's
                // null_row_count.
                SelectTagBean chosenOption = this.fragment.spaceOptions.get(dropDownViewId);
                // dropDownViewId is used as the index into spaceOptions, so it has to fall within
                // that list.
                this.fragment.templateInfo.null_row_count = chosenOption.tagName;
                this.fragment.saveTicketConfig();
                break;
        }
    }
}
