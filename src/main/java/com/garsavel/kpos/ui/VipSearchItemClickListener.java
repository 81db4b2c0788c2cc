/*
 * Dispatches taps on the member search screen's operation rows: the tapped position selects an
 * entry in operateList, and that entry's id chooses which activity method runs.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import app.adapter.VipSearchAdapter;
import listener.ItemClickListener2;


/**
 * Maps an operation row's id to its action: "1" consumption record, "2" recharge, "3" paid
 * membership, "4" confirm the member.
 */
public final class VipSearchItemClickListener implements ItemClickListener2, VipSearchAdapter.VipSelectListener {
    public final VipSearchActivity activity;

    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        // Ids other than "1" to "4" do nothing; a null id makes the string switch throw
        // NullPointerException.
        switch (activity.operateList.get(position).id) {
        case "1":
            activity.openConsumeType();
            break;
        case "2":
            activity.authVipAmount();
            break;
        case "3":
            activity.openVipOpen();
            break;
        case "4":
            activity.verifySearchVip();
            break;
        }
    }

    public VipSearchItemClickListener(VipSearchActivity activity) {
        this.activity = activity;
    }
}
