/*
 * Binds QuickMenuActivity's three RecyclerViews, its reset row and its save button from an
 * inflated view, and routes clicks on the reset and save views to the activity's onViewClicked.
 * The constructor does all the binding at once. unbind reverses it and may run only once, since it
 * clears the target and then refuses a second call.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import butterknife.internal.Utils;

public class QuickMenuActivity_ViewBinding implements Unbinder {
    public QuickMenuActivity target;

    public View resetClickListener;
    public View saveClickListener;

    /**
     * Each lookup fails if the id is missing from the layout or the found view is not of the
     * expected class. A layout change that removes or retypes one of these views therefore breaks
     * the binding here.
     */
    public QuickMenuActivity_ViewBinding(QuickMenuActivity quickMenuActivity, View view) {
        this.target = quickMenuActivity;
        quickMenuActivity.rvMenu = Utils.castView(Utils.findRequiredView(view, R.id.rv_menu, "field 'rvMenu'"), R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
        View binded = Utils.findRequiredView(view, R.id.ll_reset, "field 'llReset' and method 'onViewClicked'");
        quickMenuActivity.llReset = Utils.castView(binded, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
        // Kept so unbind can detach the listener later; despite its name, the field holds the
        // view, not a listener.
        this.resetClickListener = binded;
        binded.setOnClickListener(new ResetClickListener(quickMenuActivity));
        quickMenuActivity.rvGoodOperate = Utils.castView(Utils.findRequiredView(view, R.id.rv_good_operate, "field 'rvGoodOperate'"), R.id.rv_good_operate, "field 'rvGoodOperate'", RecyclerView.class);
        quickMenuActivity.rvOtherOperate = Utils.castView(Utils.findRequiredView(view, R.id.rv_other_operate, "field 'rvOtherOperate'"), R.id.rv_other_operate, "field 'rvOtherOperate'", RecyclerView.class);
        View binded2 = Utils.findRequiredView(view, R.id.tk_tv_save, "field 'tkTvSave' and method 'onViewClicked'");
        quickMenuActivity.tkTvSave = Utils.castView(binded2, R.id.tk_tv_save, "field 'tkTvSave'", TkTextView.class);
        this.saveClickListener = binded2;
        binded2.setOnClickListener(new SaveClickListener(quickMenuActivity));
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        QuickMenuActivity quickMenuActivity = this.target;
        if (quickMenuActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        quickMenuActivity.rvMenu = null;
        quickMenuActivity.llReset = null;
        quickMenuActivity.rvGoodOperate = null;
        quickMenuActivity.rvOtherOperate = null;
        quickMenuActivity.tkTvSave = null;
        // Clearing the listeners means the reset and save views no longer hold objects that
        // reference the activity.
        this.resetClickListener.setOnClickListener(null);
        this.resetClickListener = null;
        this.saveClickListener.setOnClickListener(null);
        this.saveClickListener = null;
    }
}
