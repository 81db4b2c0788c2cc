/*
 * Connects each view field of a TakeoutOrderListActivity to the view with the matching id under a
 * given root view, and clears those fields again on unbind. The constructor resolves one id per
 * field with a required lookup, casts the result to the field's declared type and assigns it.
 * unbind nulls the stored target and then every field the constructor set, so the two methods must
 * list the same fields. Build one instance per inflated layout and call unbind once, because a
 * second call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DropDownMultiSelectView;
import com.garsavel.kpos.view.ExtendView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.SwitchButton;

import butterknife.internal.Utils;

public class TakeoutOrderListActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled in; it stays set until unbind, and null marks the
     * bindings as already cleared.
     */
    public TakeoutOrderListActivity target;

    /**
     * view is the root searched for every id, and the lookups run in the order written, so the
     * first id missing from the layout stops the constructor and leaves later fields unassigned.
     * The quoted text on each line only names the field in the error that Butterknife raises when
     * a lookup fails.
     */
    public TakeoutOrderListActivity_ViewBinding(TakeoutOrderListActivity takeoutOrderListActivity, View view) {
        this.target = takeoutOrderListActivity;
        // findRequiredView fails when the id is absent under view, and castView fails when the
        // found view is not of the given class; ViewGroup is enough here because only container
        // behaviour is asked of this field.
        takeoutOrderListActivity.rlGoodsClick = Utils.castView(Utils.findRequiredView(view, R.id.rl_goods_click, "field 'rlGoodsClick'"), R.id.rl_goods_click, "field 'rlGoodsClick'", ViewGroup.class);
        takeoutOrderListActivity.sswPlatforms = Utils.castView(Utils.findRequiredView(view, R.id.ssw_platforms, "field 'sswPlatforms'"), R.id.ssw_platforms, "field 'sswPlatforms'", SingleSelectView.class);
        takeoutOrderListActivity.sswStatus = Utils.castView(Utils.findRequiredView(view, R.id.ssw_status, "field 'sswStatus'"), R.id.ssw_status, "field 'sswStatus'", SingleSelectView.class);
        // ExtendView, PageView, SingleSelectView, SwitchButton and DropDownMultiSelectView are
        // project view classes, so the layout must declare exactly these classes for the casts to
        // pass.
        takeoutOrderListActivity.extendView = Utils.castView(Utils.findRequiredView(view, R.id.extendView, "field 'extendView'"), R.id.extendView, "field 'extendView'", ExtendView.class);
        takeoutOrderListActivity.llTakeoutSearch = Utils.castView(Utils.findRequiredView(view, R.id.ll_takeout_search, "field 'llTakeoutSearch'"), R.id.ll_takeout_search, "field 'llTakeoutSearch'", LinearLayout.class);
        takeoutOrderListActivity.llTakeoutSearchItem = Utils.castView(Utils.findRequiredView(view, R.id.ll_takeout_search_item, "field 'llTakeoutSearchItem'"), R.id.ll_takeout_search_item, "field 'llTakeoutSearchItem'", LinearLayout.class);
        takeoutOrderListActivity.etSearch = Utils.castView(Utils.findRequiredView(view, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'", EditText.class);
        takeoutOrderListActivity.etSearchItem = Utils.castView(Utils.findRequiredView(view, R.id.et_search_item, "field 'etSearchItem'"), R.id.et_search_item, "field 'etSearchItem'", EditText.class);
        takeoutOrderListActivity.ivClear = Utils.castView(Utils.findRequiredView(view, R.id.iv_clear, "field 'ivClear'"), R.id.iv_clear, "field 'ivClear'", ImageView.class);
        takeoutOrderListActivity.ivClearItem = Utils.castView(Utils.findRequiredView(view, R.id.iv_clear_item, "field 'ivClearItem'"), R.id.iv_clear_item, "field 'ivClearItem'", ImageView.class);
        takeoutOrderListActivity.llQueryTime = Utils.castView(Utils.findRequiredView(view, R.id.ll_query_time, "field 'llQueryTime'"), R.id.ll_query_time, "field 'llQueryTime'", LinearLayout.class);
        // Start and end query times are two separate TextViews inside llQueryTime, and each is
        // bound by its own id.
        takeoutOrderListActivity.tvQueryStartTime = Utils.castView(Utils.findRequiredView(view, R.id.tv_query_start_time, "field 'tvQueryStartTime'"), R.id.tv_query_start_time, "field 'tvQueryStartTime'", TextView.class);
        takeoutOrderListActivity.tvQueryEndTime = Utils.castView(Utils.findRequiredView(view, R.id.tv_query_end_time, "field 'tvQueryEndTime'"), R.id.tv_query_end_time, "field 'tvQueryEndTime'", TextView.class);
        takeoutOrderListActivity.tvRefresh = Utils.castView(Utils.findRequiredView(view, R.id.tv_refresh, "field 'tvRefresh'"), R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        takeoutOrderListActivity.ivRefresh = Utils.castView(Utils.findRequiredView(view, R.id.iv_refresh, "field 'ivRefresh'"), R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        takeoutOrderListActivity.llRefresh = Utils.castView(Utils.findRequiredView(view, R.id.ll_refresh, "field 'llRefresh'"), R.id.ll_refresh, "field 'llRefresh'", ViewGroup.class);
        takeoutOrderListActivity.pageView = Utils.castView(Utils.findRequiredView(view, R.id.pageView, "field 'pageView'"), R.id.pageView, "field 'pageView'", PageView.class);
        takeoutOrderListActivity.tvEmptyPage = Utils.castView(Utils.findRequiredView(view, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
        // The order list is a RecyclerView; only the view is bound here, and its adapter and
        // layout manager are left for the activity to set.
        takeoutOrderListActivity.rvOrder = Utils.castView(Utils.findRequiredView(view, R.id.rv_order, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        // There is no castView call on this line because the viewGradient field is a plain View,
        // and any view found under this id fits that type.
        takeoutOrderListActivity.viewGradient = Utils.findRequiredView(view, R.id.view_gradient, "field 'viewGradient'");
        takeoutOrderListActivity.llExit = Utils.castView(Utils.findRequiredView(view, R.id.ll_exit, "field 'llExit'"), R.id.ll_exit, "field 'llExit'", ViewGroup.class);
        takeoutOrderListActivity.tvExit = Utils.castView(Utils.findRequiredView(view, R.id.tv_exit, "field 'tvExit'"), R.id.tv_exit, "field 'tvExit'", TextView.class);
        // flRootView is bound as a ViewGroup while flContentView on the next line is bound as a
        // FrameLayout, so the content container must really be a FrameLayout in the layout.
        takeoutOrderListActivity.flRootView = Utils.castView(Utils.findRequiredView(view, R.id.fl_root_view, "field 'flRootView'"), R.id.fl_root_view, "field 'flRootView'", ViewGroup.class);
        takeoutOrderListActivity.flContentView = Utils.castView(Utils.findRequiredView(view, R.id.fl_content_view, "field 'flContentView'"), R.id.fl_content_view, "field 'flContentView'", FrameLayout.class);
        takeoutOrderListActivity.switchAutoPrint = Utils.castView(Utils.findRequiredView(view, R.id.switch_auto_print, "field 'switchAutoPrint'"), R.id.switch_auto_print, "field 'switchAutoPrint'", SwitchButton.class);
        takeoutOrderListActivity.llCatalogue = Utils.castView(Utils.findRequiredView(view, R.id.ll_catalogue, "field 'llCatalogue'"), R.id.ll_catalogue, "field 'llCatalogue'", ViewGroup.class);
        takeoutOrderListActivity.tvAutoPrint = Utils.castView(Utils.findRequiredView(view, R.id.tv_auto_print, "field 'tvAutoPrint'"), R.id.tv_auto_print, "field 'tvAutoPrint'", TextView.class);
        // This is the last binding; a field added to the activity needs a line here and a matching
        // null assignment in unbind.
        takeoutOrderListActivity.dmsvOrderStatus = Utils.castView(Utils.findRequiredView(view, R.id.dmsv_order_status, "field 'dmsvOrderStatus'"), R.id.dmsv_order_status, "field 'dmsvOrderStatus'", DropDownMultiSelectView.class);
    }

    /**
     * Releases the views held by the activity's fields, and it can run only once for each binding
     * instance.
     */
    @Override // butterknife.Unbinder
    public final void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below still
        // reaches the activity.
        TakeoutOrderListActivity takeoutOrderListActivity = this.target;
        if (takeoutOrderListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later call sees null and throws, even if one
        // of the assignments below were to fail.
        this.target = null;
        // After these assignments the activity's fields no longer point at the views from the old
        // layout. Any code that reads them after unbind gets null.
        takeoutOrderListActivity.rlGoodsClick = null;
        takeoutOrderListActivity.sswPlatforms = null;
        takeoutOrderListActivity.sswStatus = null;
        takeoutOrderListActivity.extendView = null;
        takeoutOrderListActivity.llTakeoutSearch = null;
        takeoutOrderListActivity.llTakeoutSearchItem = null;
        takeoutOrderListActivity.etSearch = null;
        takeoutOrderListActivity.etSearchItem = null;
        takeoutOrderListActivity.ivClear = null;
        takeoutOrderListActivity.ivClearItem = null;
        takeoutOrderListActivity.llQueryTime = null;
        takeoutOrderListActivity.tvQueryStartTime = null;
        takeoutOrderListActivity.tvQueryEndTime = null;
        takeoutOrderListActivity.tvRefresh = null;
        takeoutOrderListActivity.ivRefresh = null;
        takeoutOrderListActivity.llRefresh = null;
        takeoutOrderListActivity.pageView = null;
        takeoutOrderListActivity.tvEmptyPage = null;
        takeoutOrderListActivity.rvOrder = null;
        takeoutOrderListActivity.viewGradient = null;
        takeoutOrderListActivity.llExit = null;
        takeoutOrderListActivity.tvExit = null;
        takeoutOrderListActivity.flRootView = null;
        takeoutOrderListActivity.flContentView = null;
        takeoutOrderListActivity.switchAutoPrint = null;
        takeoutOrderListActivity.llCatalogue = null;
        takeoutOrderListActivity.tvAutoPrint = null;
        takeoutOrderListActivity.dmsvOrderStatus = null;
    }
}
