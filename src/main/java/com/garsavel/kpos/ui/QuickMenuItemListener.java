/*
 * Handles taps and drag reordering in the quick menu's other-operations list, whose last entry is
 * treated as the "more" entry. Tapping that entry opens the more-functions screen, tapping any
 * other entry toggles it, and finishing a drag sends the new order to the presenter.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.ReqQuickMenuBean;

import listener.ItemClickListener2;
import app.text.DragCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class QuickMenuItemListener implements DragCompleteListener, ItemClickListener2 {
    public final QuickMenuActivity activity;

    public QuickMenuItemListener(QuickMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        // Negative positions and positions at or beyond the item count are ignored.
        if (position >= 0) {
            if (position < activity.otherOperateAdapter.getItemCount()) {
                // 最后一项为“更多”入口
                if (position == activity.otherOperateAdapter.getItemCount() - 1) {
                    MoreFunctionActivity.start(1, activity, "");
                } else {
                    activity.toggleOperateCheck((OperateMenuInfoBean) activity.otherOperateAdapter.getData().get(position));
                }
            }
        }
    }

    @Override
    public void onDragComplete() {
        // The list is refreshed before it is read, so the view matches the reordered data.
        activity.otherOperateAdapter.notifyDataSetChanged();
        List<String> parentNoList = new ArrayList<>();
        // Collects the no of every entry except the last. With 5 entries, indices 0 to 3 give 4
        // numbers in dragged order, and an empty adapter gives an empty list.
        for (int i = 0; i < activity.otherOperateAdapter.getItemCount() - 1; i++) {
            OperateMenuInfoBean operateMenuInfoBean = (OperateMenuInfoBean) activity.otherOperateAdapter.getData().get(i);
            parentNoList.add(operateMenuInfoBean.no);
        }
        // A new request replaces the previous one on the activity, and it carries the order as a
        // JSON array of those numbers.
        activity.reqMenuBean = new ReqQuickMenuBean();
        activity.reqMenuBean.operate = "300";
        activity.reqMenuBean.operate_type = "1";
        activity.reqMenuBean.req_data = JsonUtils.toJson(parentNoList);
        activity.presenter.loadQuickMenu(activity.reqMenuBean);
    }
}
