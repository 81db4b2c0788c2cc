package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import com.welterex.common.commonutils.JsonUtils;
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
        // A position outside the adapter's range is ignored.
        if (position >= 0 && position < activity.adapter.getItemCount()) {
            activity.onMenuSelected(activity.adapter.getData().get(position));
        }
    }

    @Override
    public void onDragComplete() {
        // After a drag, the list is redrawn and the new order is saved. Item numbers are sent as a
        // JSON list in display order.
        activity.adapter.notifyDataSetChanged();
        List<String> noList = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            noList.add(activity.adapter.getData().get(i).no);
        }
        // A new request replaces activity.request each time, so the presenter gets only the latest
        // order.
        activity.request = new ReqQuickMenuBean();
        activity.request.operate = "300";
        activity.request.operate_type = "0";
        activity.request.req_data = JsonUtils.toJson(noList);

        activity.presenter.submitQuickMenu(activity.request);
    }
}
