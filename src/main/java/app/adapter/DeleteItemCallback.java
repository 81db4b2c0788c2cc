/*
 * Handles the result of deleting one learned preset item. On success it shows a tip in the hosting
 * ShopCartActivity and drops the entry at the stored position from the adapter's list. It then
 * redraws the list, or asks the activity to reset its preset view once the list is empty. A
 * failure does nothing.
 */
package app.adapter;

import com.garsavel.kpos.R;
import com.garsavel.kpos.ui.ShopCartActivity;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiTaskCallback;

public final class DeleteItemCallback implements AiTaskCallback {

    private final PresetGoodAdapter adapter;
    private final int position;

    public DeleteItemCallback(PresetGoodAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onSuccess() {
        // 弹窗提示
        if (adapter.mContext instanceof ShopCartActivity) {
            ((ShopCartActivity) adapter.mContext).showTipPopup(1, AppUtils.getStringRes(R.string.tip_delete_learning_suc), false);
        }

        final int count = adapter.mData.size();
        final int index = position;
        // Removal is skipped when the stored position is no longer inside the list, so a stale
        // index does not throw. A negative position is not checked.
        if (index < count) {
            adapter.mData.remove(index);
        }

        // Update UI
        if (AppUtils.isNotEmpty(adapter.mData)) {
            adapter.notifyDataSetChanged();
        } else {
            // When the last entry is gone, the activity rebuilds its preset view instead of the
            // adapter redrawing an empty list.
            if (adapter.mContext instanceof ShopCartActivity) {
                ((ShopCartActivity) adapter.mContext).resetPresetView();
            }
        }
    }

    @Override
    public final void onFailed() {

    }
}
