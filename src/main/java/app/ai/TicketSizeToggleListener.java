/*
 * Click handler that flips an ImageView's selected state and records it as the HeaderFooterBean
 * size, "2" when selected and "1" when not. It then saves TicketFragment's ticket config.
 */
package app.ai;

import android.view.View;
import android.widget.ImageView;

import com.garsavel.kpos.bean.TicketHeaderFooterBean;
import com.garsavel.kpos.fragment.TicketFragment;

public final class TicketSizeToggleListener implements View.OnClickListener {

    public final TicketFragment fragment;
    public final ImageView toggleView;
    public final TicketHeaderFooterBean.HeaderFooterBean headerFooter;

    public TicketSizeToggleListener(TicketFragment fragment, ImageView toggleView, TicketHeaderFooterBean.HeaderFooterBean headerFooter) {
        this.fragment = fragment;
        this.toggleView = toggleView;
        this.headerFooter = headerFooter;
    }

    @Override
    public final void onClick(View v) {
        TicketFragment self = this.fragment;
        self.getClass();
        ImageView imageView = this.toggleView;
        imageView.setSelected(!imageView.isSelected());
        // The size is read after the toggle, so clicking an unselected view stores "2".
        this.headerFooter.size = imageView.isSelected() ? "2" : "1";
        self.saveTicketConfig();
    }
}
