/*
 * Listens to the quick-menu list on QuickMenuActivity. A tap toggles the checked state of the item
 * at that position. After a drag it refreshes the adapter, collects each item's no in display
 * order and sends the list as JSON to the presenter inside a new ReqQuickMenuBean.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.ReqQuickMenuBean;

import java.util.ArrayList;
import java.util.List;

import app.text.DragCompleteListener;
import listener.ItemClickListener2;

public final class QuickMenuClickListener implements DragCompleteListener, ItemClickListener2 {

    public final QuickMenuActivity activity;

    public QuickMenuClickListener(QuickMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view, ViewGroup viewGroup) {
        // Positions outside 0 to itemCount-1 are ignored instead of reaching get and throwing.
        if (position >= 0 && position < activity.goodOperateAdapter.getItemCount()) {
            activity.toggleOperateCheck((OperateMenuInfoBean) activity.goodOperateAdapter.getData().get(position));
        }
    }

    @Override
    public void onDragComplete() {
        activity.goodOperateAdapter.notifyDataSetChanged();
        List<String> noList = new ArrayList<>();
        // The list follows current adapter order. For example, items A, B, C dragged to C, A, B
        // send their nos as [C, A, B].
        for (int i = 0; i < activity.goodOperateAdapter.getItemCount(); i++) {
            noList.add(((OperateMenuInfoBean) activity.goodOperateAdapter.getData().get(i)).no);
        }
        // A new request replaces activity.reqMenuBean each time, so the presenter gets only the latest
        // order.
        activity.reqMenuBean = new ReqQuickMenuBean();
        activity.reqMenuBean.operate = "300";
        activity.reqMenuBean.operate_type = "0";
        activity.reqMenuBean.req_data = JsonUtils.toJson(noList);

        activity.presenter.loadQuickMenu(activity.reqMenuBean);
    }
}
