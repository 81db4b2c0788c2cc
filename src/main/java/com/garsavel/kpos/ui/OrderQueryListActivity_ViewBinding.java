/*
 * Looks up the views OrderQueryListActivity needs inside a given root view, casts each to its
 * expected type and stores it in the activity's fields. It also attaches click listeners to seven
 * views, and every one of them forwards to the activity's single onClick method. All binding
 * happens in the constructor, so the root must already hold every listed id. A missing id or a
 * wrong type stops binding with an exception that names the field. The clickable views are also
 * kept here, so that unbind can later detach their listeners and null every field, after which the
 * binding cannot be used again.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.RadiusCardView;
import com.garsavel.kpos.view.SingleSelectView;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the activity can release every bound view and listener
 * with one unbind call.
 */
public class OrderQueryListActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    public OrderQueryListActivity target;
    /**
     * This field and the next five keep the clickable views so that unbind can remove their
     * listeners after it has already cleared the matching activity fields.
     */
    public View syncView;
    public View historyView;
    public View readCardView;
    public View toDetailView;
    public View reprintView;
    public View returnView;
    /**
     * The back control has no activity field, so this is the only reference that lets unbind
     * detach its listener.
     */
    public View backView;

    /**
     * Fetches each required view by id under view with Utils.findRequiredView, which throws
     * IllegalStateException naming the field when the id is absent. Utils.castView then throws
     * when the found view is not of the field's type, so a layout that drops or retypes an id
     * fails here instead of leaving a null field.
     */
    public OrderQueryListActivity_ViewBinding(final OrderQueryListActivity target, View view) {
        // Stored first so unbind can reach the activity later; target must not be null, because
        // every following line writes one of its fields.
        this.target = target;
        target.tvTitlePre = Utils.castView(Utils.findRequiredView(view, R.id.tv_title_pre, "field 'tvTitlePre'"), R.id.tv_title_pre, "field 'tvTitlePre'", TextView.class);
        // Container views are cast only to ViewGroup, so the layout may use any layout class for
        // these ids.
        target.llTotalCount = Utils.castView(Utils.findRequiredView(view, R.id.ll_total_count, "field 'llTotalCount'"), R.id.ll_total_count, "field 'llTotalCount'", ViewGroup.class);
        target.tvTotalCount = Utils.castView(Utils.findRequiredView(view, R.id.tv_total_count, "field 'tvTotalCount'"), R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.singleSelectViewMenu = Utils.castView(Utils.findRequiredView(view, R.id.singleSelectView_menu, "field 'singleSelectViewMenu'"), R.id.singleSelectView_menu, "field 'singleSelectViewMenu'", SingleSelectView.class);
        target.rlOrderTitle = Utils.castView(Utils.findRequiredView(view, R.id.rl_order_title, "field 'rlOrderTitle'"), R.id.rl_order_title, "field 'rlOrderTitle'", ViewGroup.class);
        target.singleSelectViewTime = Utils.castView(Utils.findRequiredView(view, R.id.singleSelectView_time, "field 'singleSelectViewTime'"), R.id.singleSelectView_time, "field 'singleSelectViewTime'", SingleSelectView.class);
        target.ibvSearch = Utils.castView(Utils.findRequiredView(view, R.id.ibv_search, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
        target.rlSyncTitle = Utils.castView(Utils.findRequiredView(view, R.id.rl_sync_title, "field 'rlSyncTitle'"), R.id.rl_sync_title, "field 'rlSyncTitle'", ViewGroup.class);
        target.tvTotalOrderSync = Utils.castView(Utils.findRequiredView(view, R.id.tv_total_order_sync, "field 'tvTotalOrderSync'"), R.id.tv_total_order_sync, "field 'tvTotalOrderSync'", TextView.class);
        // The description names both the field and onClick because this view serves as both. The
        // raw View is fetched once and reused for the cast, for syncView and for the listener.
        View syncButton = Utils.findRequiredView(view, R.id.tktv_sync, "field 'tktvSync' and method 'onClick'");
        target.tktvSync = Utils.castView(syncButton, R.id.tktv_sync, "field 'tktvSync'", TkTextView.class);
        this.syncView = syncButton;
        // The listener passes this view to target.onClick, so onClick must tell the buttons apart
        // by view id. Its debouncing base class ignores further taps until it re-enables itself on
        // the main thread.
        this.syncView.setOnClickListener(new SyncClickListener(target));
        // Same pattern as the sync button: the view is cast into the activity field, kept here and
        // given a forwarding listener.
        View historyButton = Utils.findRequiredView(view, R.id.tktv_history, "field 'tktvHistory' and method 'onClick'");
        target.tktvHistory = Utils.castView(historyButton, R.id.tktv_history, "field 'tktvHistory'", TkTextView.class);
        this.historyView = historyButton;
        this.historyView.setOnClickListener(new HistoryClickListener(target));
        target.llTitle = Utils.castView(Utils.findRequiredView(view, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'", ViewGroup.class);
        target.llTitleSync = Utils.castView(Utils.findRequiredView(view, R.id.ll_title_sync, "field 'llTitleSync'"), R.id.ll_title_sync, "field 'llTitleSync'", ViewGroup.class);
        // The two spacer views are stored as plain View without a cast, so any view type with
        // these ids is accepted.
        target.viewOperateSpace1 = Utils.findRequiredView(view, R.id.v_operate_space1, "field 'viewOperateSpace1'");
        target.viewOperateSpace2 = Utils.findRequiredView(view, R.id.v_operate_space2, "field 'viewOperateSpace2'");
        target.llEmptyPage = Utils.castView(Utils.findRequiredView(view, R.id.ll_empty_page, "field 'llEmptyPage'"), R.id.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
        target.tvEmptyPage = Utils.castView(Utils.findRequiredView(view, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
        target.llOrderList = Utils.castView(Utils.findRequiredView(view, R.id.ll_order_list, "field 'llOrderList'"), R.id.ll_order_list, "field 'llOrderList'", ViewGroup.class);
        target.llContent = Utils.castView(Utils.findRequiredView(view, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'", ViewGroup.class);
        target.rcvList = Utils.castView(Utils.findRequiredView(view, R.id.rcv_list, "field 'rcvList'"), R.id.rcv_list, "field 'rcvList'", RadiusCardView.class);
        target.rvOrder = Utils.castView(Utils.findRequiredView(view, R.id.rv_order, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.pvOrder = Utils.castView(Utils.findRequiredView(view, R.id.pv_order, "field 'pvOrder'"), R.id.pv_order, "field 'pvOrder'", PageView.class);
        target.flOrderSaleDetail = Utils.castView(Utils.findRequiredView(view, R.id.fl_order_sale_detail, "field 'flOrderSaleDetail'"), R.id.fl_order_sale_detail, "field 'flOrderSaleDetail'", ViewGroup.class);
        // Same pattern again; this view is kept in readCardView so unbind can clear its listener.
        View readCardButton = Utils.findRequiredView(view, R.id.tk_tv_read_card, "field 'tkTvReadCard' and method 'onClick'");
        target.tkTvReadCard = Utils.castView(readCardButton, R.id.tk_tv_read_card, "field 'tkTvReadCard'", TkTextView.class);
        this.readCardView = readCardButton;
        this.readCardView.setOnClickListener(new OrderQueryListActivity_ViewBinding$ReadCardClickListener(target));
        target.tvSelfTag = Utils.castView(Utils.findRequiredView(view, R.id.tv_self_tag, "field 'tvSelfTag'"), R.id.tv_self_tag, "field 'tvSelfTag'", TextView.class);
        target.tvOrderNo = Utils.castView(Utils.findRequiredView(view, R.id.tv_order_no, "field 'tvOrderNo'"), R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderGoodsCount = Utils.castView(Utils.findRequiredView(view, R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'"), R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'", TextView.class);
        target.tvOrderDiscount = Utils.castView(Utils.findRequiredView(view, R.id.tv_order_discount, "field 'tvOrderDiscount'"), R.id.tv_order_discount, "field 'tvOrderDiscount'", TextView.class);
        target.lrTvOrderAmt = Utils.castView(Utils.findRequiredView(view, R.id.lr_tv_order_amt, "field 'lrTvOrderAmt'"), R.id.lr_tv_order_amt, "field 'lrTvOrderAmt'", LrTextView.class);
        target.rvOrderDetail = Utils.castView(Utils.findRequiredView(view, R.id.rv_order_detail, "field 'rvOrderDetail'"), R.id.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
        target.pvOrderDetail = Utils.castView(Utils.findRequiredView(view, R.id.pv_order_detail, "field 'pvOrderDetail'"), R.id.pv_order_detail, "field 'pvOrderDetail'", PageView.class);
        // Together with the next two buttons, this view is cast into an activity field, kept in a
        // field of this binding and given its own listener that forwards to onClick.
        View toDetailButton = Utils.findRequiredView(view, R.id.tk_tv_to_detail, "field 'tkTvToDetail' and method 'onClick'");
        target.tkTvToDetail = Utils.castView(toDetailButton, R.id.tk_tv_to_detail, "field 'tkTvToDetail'", TkTextView.class);
        this.toDetailView = toDetailButton;
        this.toDetailView.setOnClickListener(new ToDetailClickListener(target));
        View reprintButton = Utils.findRequiredView(view, R.id.tk_tv_reprint, "field 'tkTvReprint' and method 'onClick'");
        target.tkTvReprint = Utils.castView(reprintButton, R.id.tk_tv_reprint, "field 'tkTvReprint'", TkTextView.class);
        this.reprintView = reprintButton;
        this.reprintView.setOnClickListener(new ReprintClickListener(target));
        View returnButton = Utils.findRequiredView(view, R.id.tk_tv_return, "field 'tkTvReturn' and method 'onClick'");
        target.tkTvReturn = Utils.castView(returnButton, R.id.tk_tv_return, "field 'tkTvReturn'", TkTextView.class);
        this.returnView = returnButton;
        this.returnView.setOnClickListener(new ReturnClickListener(target));
        target.llDetailEmptyPage = Utils.castView(Utils.findRequiredView(view, R.id.ll_detail_empty_page, "field 'llDetailEmptyPage'"), R.id.ll_detail_empty_page, "field 'llDetailEmptyPage'", ViewGroup.class);
        target.tvDetailEmptyPage = Utils.castView(Utils.findRequiredView(view, R.id.tv_detail_empty_page, "field 'tvDetailEmptyPage'"), R.id.tv_detail_empty_page, "field 'tvDetailEmptyPage'", TextView.class);
        target.rlDetailLoading = Utils.castView(Utils.findRequiredView(view, R.id.rl_detail_loading, "field 'rlDetailLoading'"), R.id.rl_detail_loading, "field 'rlDetailLoading'", ViewGroup.class);
        target.ivRotate = Utils.castView(Utils.findRequiredView(view, R.id.iv_rotate, "field 'ivRotate'"), R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Found but never cast, because it goes into no activity field and only needs
        // View.setOnClickListener.
        View backButton = Utils.findRequiredView(view, R.id.ll_title_back, "method 'onClick'");
        this.backView = backButton;
        this.backView.setOnClickListener(new OrderQueryListActivity_ViewBinding$BackClickListener(target));
    }

    /**
     * Must be called at most once per binding: the first call nulls target, so any later call
     * throws IllegalStateException.
     */
    @Override
    public final void unbind() {
        // Copied to a local first, so the activity's fields stay reachable after this.target is
        // cleared on the next lines.
        OrderQueryListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so this binding no longer refers to the activity even if a
        // later step throws.
        this.target = null;
        // Each activity field the constructor set is reset to null here, so the activity stops
        // holding views after unbind. A view added to the constructor needs a matching line in
        // this list.
        target.tvTitlePre = null;
        target.llTotalCount = null;
        target.tvTotalCount = null;
        target.singleSelectViewMenu = null;
        target.rlOrderTitle = null;
        target.singleSelectViewTime = null;
        target.ibvSearch = null;
        target.rlSyncTitle = null;
        target.tvTotalOrderSync = null;
        target.tktvSync = null;
        target.tktvHistory = null;
        target.llTitle = null;
        target.llTitleSync = null;
        target.viewOperateSpace1 = null;
        target.viewOperateSpace2 = null;
        target.llEmptyPage = null;
        target.tvEmptyPage = null;
        target.llOrderList = null;
        target.llContent = null;
        target.rcvList = null;
        target.rvOrder = null;
        target.pvOrder = null;
        target.flOrderSaleDetail = null;
        target.tkTvReadCard = null;
        target.tvSelfTag = null;
        target.tvOrderNo = null;
        target.tvOrderGoodsCount = null;
        target.tvOrderDiscount = null;
        target.lrTvOrderAmt = null;
        target.rvOrderDetail = null;
        target.pvOrderDetail = null;
        target.tkTvToDetail = null;
        target.tkTvReprint = null;
        target.tkTvReturn = null;
        target.llDetailEmptyPage = null;
        target.tvDetailEmptyPage = null;
        target.rlDetailLoading = null;
        target.ivRotate = null;
        target.tvTitle = null;
        // Setting each listener to null removes, from the view, the listener object that refers
        // back to the activity. Nulling the kept view then drops this binding's own reference to
        // it.
        this.syncView.setOnClickListener(null);
        this.syncView = null;
        this.historyView.setOnClickListener(null);
        this.historyView = null;
        this.readCardView.setOnClickListener(null);
        this.readCardView = null;
        this.toDetailView.setOnClickListener(null);
        this.toDetailView = null;
        this.reprintView.setOnClickListener(null);
        this.reprintView = null;
        this.returnView.setOnClickListener(null);
        this.returnView = null;
        // The back view is released only here, because no activity field points to it.
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
