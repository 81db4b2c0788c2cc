/*
 * One callback object serves two owners. As a ViewListener on a VipPayAdapter row, it moves the
 * activity's pay selection to position. As a MessageCallback, it passes received text to
 * ReturnUpdateGoodActivity.applyInputValue for position. The owner cast depends on which method is
 * called, so each use needs the matching owner type.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.ui.ReturnUpdateGoodActivity;
import com.garsavel.kpos.ui.VipSelectActivity;
import com.garsavel.kpos.ui.VipSelectListener;

import app.text.MessageCallback;
import app.text.ViewListener;

public final class VipSelectCallback implements ViewListener, MessageCallback {
    public final Object owner;
    public final int position;

    public VipSelectCallback(Object owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onViewClick(View view) {
        VipPayAdapter.VipPayListener listener = ((VipPayAdapter) owner).listener;
        if (listener != null) {
            VipSelectActivity activity = ((VipSelectListener) listener).activity;
            // Reads the entry currently selected, not the tapped one, to check whether it has an
            // error notice.
            VipPayBean.PaysEntity entity = activity.editPayAdapter.getData().get(activity.currentPayIndex);
            // The selection moves only if the tapped row is already current or the current row has
            // no err_notify. For example, if row 1 has an error, tapping row 2 does nothing and
            // tapping row 1 reselects it.
            if (activity.currentPayIndex == position ||
                    TextUtils.isEmpty(entity.err_notify)) {
                activity.currentPayIndex = position;
                // Clearing first leaves only the new row marked once selectPayRow runs.
                activity.clearPaySelection();
                activity.selectPayRow(activity.currentPayIndex);
            }
        }
    }

    @Override
    public void onMessage(String data) {
        ReturnUpdateGoodActivity.applyInputValue((ReturnUpdateGoodActivity) owner, position, data);
    }
}
