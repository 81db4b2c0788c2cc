package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import app.adapter.VipSearchAdapter;
import listener.ItemClickListener2;

import com.garsavel.kpos.bean.VipOperateBean;

/**
 * Maps an operation row's id to its screen.
 */
public final class VipSearchItemClickListener implements ItemClickListener2, VipSearchAdapter.VipSelectListener {
    public final VipSearchActivity activity;

    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        // position must index operateList. Ids other than "1" to "4" do nothing, and a null id
        // makes the string switch throw NullPointerException.
        switch (((VipOperateBean) activity.operateList.get(position)).id) {
        case "1":
            activity.openRecharge();
            break;
        case "2":
            activity.openConsume();
            break;
        case "3":
            activity.openDetail();
            break;
        case "4":
            activity.openModify();
            break;
        }
    }

    public VipSearchItemClickListener(VipSearchActivity activity) {
        this.activity = activity;
    }
}
