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
import binding.ButterKnifeUtils;

/**
 * Fills the view fields of an OrderQueryListActivity from one root view and wires seven click
 * handlers. unbind reverses both, and can run only once per instance.
 */
public class OrderQueryListActivity_ViewBinding implements Unbinder {
    public OrderQueryListActivity target;
    /**
     * These hold the clicked views so unbind can detach their listeners. Each listener keeps a
     * final reference to the activity, so a view left with its listener keeps the activity
     * reachable.
     */
    public View syncView;
    public View historyView;
    public View readCardView;
    public View toDetailView;
    public View reprintView;
    public View returnView;
    public View backView;

    /**
     * Every id is looked up under the given root with findRequiredView. The result is cast to the
     * class passed beside it, so if a layout changes a view's class, the field type and the class
     * argument must change together.
     */
    public OrderQueryListActivity_ViewBinding(final OrderQueryListActivity target, View view) {
        this.target = target;
        // Each description string names the field it fills. Keep the strings matching when fields
        // or handlers are renamed, since they are the only text tying an id to its field.
        target.tvTitlePre = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_title_pre, view, "field 'tvTitlePre'"), R.ViewIds.tv_title_pre, "field 'tvTitlePre'", TextView.class);
        target.llTotalCount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_total_count, view, "field 'llTotalCount'"), R.ViewIds.ll_total_count, "field 'llTotalCount'", ViewGroup.class);
        target.tvTotalCount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_total_count, view, "field 'tvTotalCount'"), R.ViewIds.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.singleSelectViewMenu = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.singleSelectView_menu, view, "field 'singleSelectViewMenu'"), R.ViewIds.singleSelectView_menu, "field 'singleSelectViewMenu'", SingleSelectView.class);
        target.rlOrderTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rl_order_title, view, "field 'rlOrderTitle'"), R.ViewIds.rl_order_title, "field 'rlOrderTitle'", ViewGroup.class);
        target.singleSelectViewTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.singleSelectView_time, view, "field 'singleSelectViewTime'"), R.ViewIds.singleSelectView_time, "field 'singleSelectViewTime'", SingleSelectView.class);
        target.ibvSearch = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ibv_search, view, "field 'ibvSearch'"), R.ViewIds.ibv_search, "field 'ibvSearch'", InputBoxView.class);
        target.rlSyncTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rl_sync_title, view, "field 'rlSyncTitle'"), R.ViewIds.rl_sync_title, "field 'rlSyncTitle'", ViewGroup.class);
        target.tvTotalOrderSync = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_total_order_sync, view, "field 'tvTotalOrderSync'"), R.ViewIds.tv_total_order_sync, "field 'tvTotalOrderSync'", TextView.class);
        // Button pattern: look the view up once, cast it for the activity's field, and keep the
        // uncast reference here. unbind then uses this reference, not the activity field, to clear
        // the listener after the field is nulled.
        View syncButton = ButterKnifeUtils.findRequiredView(R.ViewIds.tktv_sync, view, "field 'tktvSync' and method 'onClick'");
        target.tktvSync = ButterKnifeUtils.castView(syncButton, R.ViewIds.tktv_sync, "field 'tktvSync'", TkTextView.class);
        this.syncView = syncButton;
        this.syncView.setOnClickListener(new SyncClickListener(target));
        View historyButton = ButterKnifeUtils.findRequiredView(R.ViewIds.tktv_history, view, "field 'tktvHistory' and method 'onClick'");
        target.tktvHistory = ButterKnifeUtils.castView(historyButton, R.ViewIds.tktv_history, "field 'tktvHistory'", TkTextView.class);
        this.historyView = historyButton;
        this.historyView.setOnClickListener(new HistoryClickListener(target));
        target.llTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_title, view, "field 'llTitle'"), R.ViewIds.ll_title, "field 'llTitle'", ViewGroup.class);
        target.llTitleSync = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_title_sync, view, "field 'llTitleSync'"), R.ViewIds.ll_title_sync, "field 'llTitleSync'", ViewGroup.class);
        // The two spacer views are stored as plain View with no castView call, so any view class
        // at these ids is accepted.
        target.viewOperateSpace1 = ButterKnifeUtils.findRequiredView(R.ViewIds.v_operate_space1, view, "field 'viewOperateSpace1'");
        target.viewOperateSpace2 = ButterKnifeUtils.findRequiredView(R.ViewIds.v_operate_space2, view, "field 'viewOperateSpace2'");
        target.llEmptyPage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_empty_page, view, "field 'llEmptyPage'"), R.ViewIds.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
        target.tvEmptyPage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_empty_page, view, "field 'tvEmptyPage'"), R.ViewIds.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
        target.llOrderList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_order_list, view, "field 'llOrderList'"), R.ViewIds.ll_order_list, "field 'llOrderList'", ViewGroup.class);
        target.llContent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_content, view, "field 'llContent'"), R.ViewIds.ll_content, "field 'llContent'", ViewGroup.class);
        target.rcvList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rcv_list, view, "field 'rcvList'"), R.ViewIds.rcv_list, "field 'rcvList'", RadiusCardView.class);
        target.rvOrder = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rv_order, view, "field 'rvOrder'"), R.ViewIds.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.pvOrder = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.pv_order, view, "field 'pvOrder'"), R.ViewIds.pv_order, "field 'pvOrder'", PageView.class);
        target.flOrderSaleDetail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.fl_order_sale_detail, view, "field 'flOrderSaleDetail'"), R.ViewIds.fl_order_sale_detail, "field 'flOrderSaleDetail'", ViewGroup.class);
        // Same pattern as the sync and history buttons. Read card, to detail, reprint and return
        // all end in the same activity.onClick, so that method has to tell them apart by the view
        // it receives.
        View readCardButton = ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_read_card, view, "field 'tkTvReadCard' and method 'onClick'");
        target.tkTvReadCard = ButterKnifeUtils.castView(readCardButton, R.ViewIds.tk_tv_read_card, "field 'tkTvReadCard'", TkTextView.class);
        this.readCardView = readCardButton;
        this.readCardView.setOnClickListener(new ReadCardClickListener(target));
        target.tvSelfTag = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_self_tag, view, "field 'tvSelfTag'"), R.ViewIds.tv_self_tag, "field 'tvSelfTag'", TextView.class);
        target.tvOrderNo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_order_no, view, "field 'tvOrderNo'"), R.ViewIds.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderGoodsCount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_order_goods_count, view, "field 'tvOrderGoodsCount'"), R.ViewIds.tv_order_goods_count, "field 'tvOrderGoodsCount'", TextView.class);
        target.tvOrderDiscount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_order_discount, view, "field 'tvOrderDiscount'"), R.ViewIds.tv_order_discount, "field 'tvOrderDiscount'", TextView.class);
        target.lrTvOrderAmt = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.lr_tv_order_amt, view, "field 'lrTvOrderAmt'"), R.ViewIds.lr_tv_order_amt, "field 'lrTvOrderAmt'", LrTextView.class);
        target.rvOrderDetail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rv_order_detail, view, "field 'rvOrderDetail'"), R.ViewIds.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
        target.pvOrderDetail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.pv_order_detail, view, "field 'pvOrderDetail'"), R.ViewIds.pv_order_detail, "field 'pvOrderDetail'", PageView.class);
        View toDetailButton = ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_to_detail, view, "field 'tkTvToDetail' and method 'onClick'");
        target.tkTvToDetail = ButterKnifeUtils.castView(toDetailButton, R.ViewIds.tk_tv_to_detail, "field 'tkTvToDetail'", TkTextView.class);
        this.toDetailView = toDetailButton;
        this.toDetailView.setOnClickListener(new ToDetailClickListener(target));
        View reprintButton = ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_reprint, view, "field 'tkTvReprint' and method 'onClick'");
        target.tkTvReprint = ButterKnifeUtils.castView(reprintButton, R.ViewIds.tk_tv_reprint, "field 'tkTvReprint'", TkTextView.class);
        this.reprintView = reprintButton;
        this.reprintView.setOnClickListener(new ReprintClickListener(target));
        View returnButton = ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_return, view, "field 'tkTvReturn' and method 'onClick'");
        target.tkTvReturn = ButterKnifeUtils.castView(returnButton, R.ViewIds.tk_tv_return, "field 'tkTvReturn'", TkTextView.class);
        this.returnView = returnButton;
        this.returnView.setOnClickListener(new ReturnClickListener(target));
        target.llDetailEmptyPage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_detail_empty_page, view, "field 'llDetailEmptyPage'"), R.ViewIds.ll_detail_empty_page, "field 'llDetailEmptyPage'", ViewGroup.class);
        target.tvDetailEmptyPage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_detail_empty_page, view, "field 'tvDetailEmptyPage'"), R.ViewIds.tv_detail_empty_page, "field 'tvDetailEmptyPage'", TextView.class);
        target.rlDetailLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rl_detail_loading, view, "field 'rlDetailLoading'"), R.ViewIds.rl_detail_loading, "field 'rlDetailLoading'", ViewGroup.class);
        target.ivRotate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.iv_rotate, view, "field 'ivRotate'"), R.ViewIds.iv_rotate, "field 'ivRotate'", ImageView.class);
        target.tvTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_title, view, "field 'tvTitle'"), R.ViewIds.tv_title, "field 'tvTitle'", TextView.class);
        // The back area has no activity field. Only backView holds it, which is why its
        // description names just the handler.
        View backButton = ButterKnifeUtils.findRequiredView(R.ViewIds.ll_title_back, view, "method 'onClick'");
        this.backView = backButton;
        this.backView.setOnClickListener(new BackClickListener(target));
    }

    /**
     * A second call throws, because the first call clears target.
     */
    @Override
    public final void unbind() {
        OrderQueryListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before any field is touched, so a later call fails at the check above
        // instead of running the clearing again.
        this.target = null;
        // Every activity field set in the constructor is nulled here. A field added above but not
        // here would keep its view referenced from the activity after unbinding.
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
        // Each listener is removed before its reference is dropped, so a view that outlives the
        // activity does not keep the activity reachable. All seven references are assigned in the
        // constructor, so none is null here on the first call.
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
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
