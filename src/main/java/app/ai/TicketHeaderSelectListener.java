/*
 * Handles a pick in a ticket header/footer drop-down. It copies the chosen tag's id into the
 * HeaderFooterBean's ticket_type, switches the paired EditText's hint to match, and saves
 * TicketFragment's ticket config.
 */
package app.ai;

import android.text.TextUtils;
import android.widget.EditText;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.TicketHeaderFooterBean;
import com.garsavel.kpos.fragment.TicketFragment;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.DropDownSelectView;

public final class TicketHeaderSelectListener implements DropDownSelectView.DropDownSelectCallBack {

    public final TicketFragment fragment;
    public final DropDownSelectView dropDown;
    public final TicketHeaderFooterBean.HeaderFooterBean headerFooter;
    public final EditText input;

    public TicketHeaderSelectListener(TicketFragment fragment, DropDownSelectView dropDown, TicketHeaderFooterBean.HeaderFooterBean headerFooter, EditText input) {
        this.fragment = fragment;
        this.dropDown = dropDown;
        this.headerFooter = headerFooter;
        this.input = input;
    }

    @Override
    public final void onItemSelected2(int position) {
        TicketFragment self = this.fragment;
        self.getClass();
        // The position argument is unused, and the drop-down's current bean is read instead.
        SelectTagBean currentBean = this.dropDown.getCurrentBean();
        // With no current selection, nothing changes and nothing is saved.
        if (currentBean != null) {
            String ticketType = currentBean.id;
            this.headerFooter.ticket_type = ticketType;
            // Type "1" is the header, anything else the footer
            int resourceId = TextUtils.equals("1", ticketType) ? R.string.tip_enter_the_header_content : R.string.tip_enter_the_end_of_the_ticket;
            // TextUtils.equals accepts a null id, which then gets the end-of-ticket hint.
            this.input.setHint(AppUtils.getStringRes(resourceId));
            self.saveTicketConfig();
        }
    }
}
