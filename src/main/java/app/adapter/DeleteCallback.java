/*
 * Reacts to a finished delete task for one row of a MainItemAdapter: on success it shows a tip
 * when hosted in MainActivity, removes the row at the stored position, then either refreshes the
 * list or, if it is now empty, resets the right panel's preset view. Failure does nothing.
 */
package app.adapter;

import com.garsavel.kpos.R;
import com.garsavel.kpos.ui.MainActivity;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiTaskCallback;

public final class DeleteCallback implements AiTaskCallback {
    public final int position;
    public final MainItemAdapter adapter;

    public DeleteCallback(MainItemAdapter itemAdapter, int position) {
        super();
        this.adapter = itemAdapter;
        this.position = position;
    }

    @Override
    public void onSuccess() {
        if (adapter.mContext instanceof MainActivity) {

            ((MainActivity) adapter.mContext).showTip(1, AppUtils.getString(R.string.tip_delete_learning_suc), false);
        }

        // A position outside the current list is ignored instead of throwing
        // IndexOutOfBoundsException.
        if (position >= 0 && position < adapter.mData.size()) {
            adapter.mData.remove(position);
        }
        // Rows left are refreshed; an emptied list resets the right panel's preset view.
        if (AppUtils.isNotEmpty(adapter.mData)) {

            adapter.notifyDataSetChanged();
        } else {

            if (adapter.mContext instanceof MainActivity) {

                ((MainActivity) adapter.mContext).rightFragment.hideManualFixPic();
            }
        }
    }

    @Override
    public void onFailed() {
    }
}
