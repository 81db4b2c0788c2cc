/*
 * Routes callbacks from many listener interfaces into one class: each instance pairs a host object
 * with a kind number, and each callback casts the host to the screen or view that its kind serves.
 * The creator must pass a host whose type matches the kind that each callback expects, or the cast
 * fails with a ClassCastException. Some callbacks ignore kind and always cast the host to a single
 * type. Most handlers only read and write the host's public fields and call its methods, so the
 * host keeps all the state.
 */
package com.garsavel.kpos.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.bean.OrderDiscountsBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoListBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.TakeOutGoodsReplaceBean;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.view.ContributionListView;
import com.garsavel.kpos.view.DiscountInput;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.ExtendView;
import com.garsavel.kpos.view.GiftLoadingView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.TakeoutPrintUtil;
import com.garsavel.kpos.utils.ViewStyleUtils;
import app.adapter.TakeOutGoodsReplaceAdapter;
import app.log.layout.MiscUtils;
import app.text.ViewListener;
import listener.ItemClickListener;
import listener.ItemClickListener2;
import app.ui.KeyEventHandler;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityCallbacks implements ItemClickListener2, DropDownSelectView.DropDownSelectCallBack, ItemClickListener, TakeoutPrintUtil.PrintCallback, ExtendView.ExtendOperateListener, KeyEventHandler.KeyEventListener, GiftLoadingView.LoadingCallback, ViewListener, SingleSelectView.ItemSelectListener, NestedKeyboardView.KeyBoardClickListener, com.garsavel.kpos.view.NestedKeyboardView.KeyClickListener {
    /**
     * Chooses the branch, and so the host type, in the callbacks that switch. It is fixed at
     * construction.
     */
    public final int kind;
    /**
     * The screen or view that the callbacks act on. It is held as Object and cast in each branch.
     */
    public final Object host;

    @Override
    public final void onKeyClick(KeyBoardInfoBean keyBoardInfoBean) {
        // Kind 14 drives a ContributionListView. Every other kind treats the host as a
        // DiscountInput and passes it the key name.
        switch (this.kind) {
            case 14: {
                ContributionListView contributionListView = (ContributionListView) this.host;
                // The "function" key moves the focus on (moveFocus 4) rather than being forwarded. Other
                // keys go to the hosting activity as key-down events, and are dropped when the
                // context is not an Activity.
                if (TextUtils.equals(keyBoardInfoBean.name, "function")) {
                    contributionListView.moveFocus(4);
                } else if (contributionListView.getContext() instanceof Activity) {
                    ((Activity) contributionListView.getContext()).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyBoardInfoBean.keyCode));
                }
                return;
            }
            default:
                ((DiscountInput) this.host).onKeyInput(keyBoardInfoBean.name);
                return;
        }
    }

    @Override
    public final void onScanSuccess(String source) {
        // Kind 6 handles scanner and hardware-key input on the takeout return screen. Any other
        // kind handles the VIP consume history screen.
        switch (this.kind) {
            case 6: {
                TakeoutReturnOrderGoodActivity activity = (TakeoutReturnOrderGoodActivity) this.host;
                // A source counts as a scanned code only when it contains "Enter" and is longer
                // than 5 characters. A bare "Enter" has exactly 5 characters, so it falls to the
                // key branch below.
                boolean hasEnter = source.contains("Enter");
                int nextIndex = 0;
                // a scanned code arrives with a trailing "Enter"
                if (hasEnter && source.length() > 5) {
                    // Strips from the last "Enter" onward. For example, "6901234Enter" yields
                    // "6901234", which fills the search box before searchGoods runs at the end.
                    String keyword = source.substring(0, source.lastIndexOf("Enter"));
                    activity.ibvSearch.getEditText().setText(keyword);
                } else {
                    if (!source.equals("Enter")) {
                        if ("F2".equalsIgnoreCase(source)) {
                            // Each navigation key first commits any quantity being edited. If the
                            // commit returns false, the key is ignored.
                            if (!activity.commitEditedQty()) {
                                return;
                            }
                            activity.ibvSearch.getEditText().requestFocus();
                            activity.ibvSearch.getEditText().selectAll();
                            return;
                        }
                        if ("F3".equalsIgnoreCase(source)) {
                            if (activity.tkTvReturnGood.isEnabled()) {
                                activity.tkTvReturnGood.performClick();
                            }
                            return;
                        }
                        if ("Esc".equals(source)) {
                            activity.finishSafely();
                            return;
                        }
                        if ("up".equals(source)) {
                            if (!activity.commitEditedQty()) {
                                return;
                            }
                            int currentPage = activity.orderGoodPageNo;
                            // Stops at the very first item, on page 1 at index 0.
                            if (currentPage == 1 && activity.selectedIndex <= 0) {
                                return;
                            }
                            int selectedIndex = activity.selectedIndex;
                            // At the top of a later page, this steps back one page and selects its
                            // last item after the page is refreshed.
                            if (selectedIndex == 0) {
                                activity.orderGoodPageNo = currentPage - 1;
                                activity.refreshOrderGoodPage();
                                activity.selectGoodItem(activity.orderGoodPageItems.size() - 1);
                                return;
                            }
                            activity.selectGoodItem(activity.selectedIndex = selectedIndex - 1);
                            return;
                        }
                        if ("down".equals(source)) {
                            // 7 goods are shown per page
                            if (!activity.commitEditedQty() || (activity.orderGoodPageNo - 1) * 7 + activity.selectedIndex >= activity.orderGoodDetails.size() - 1) {
                                return;
                            }
                            // On the last row of the page, this moves to the next page and selects
                            // index 0, because nextIndex keeps its initial 0.
                            if (activity.selectedIndex == activity.orderGoodAdapter.getItemCount() - 1) {
                                activity.orderGoodPageNo++;
                                activity.refreshOrderGoodPage();
                            } else {
                                nextIndex = activity.selectedIndex + 1;
                                activity.selectedIndex = nextIndex;
                            }
                            activity.selectGoodItem(nextIndex);
                            return;
                        }
                        // "+" and "-" act on the selected line only while the search field lacks
                        // focus, so typing those characters into the search box is not taken as a
                        // command. Any other key does nothing.
                        if (!activity.ibvSearch.getEditText().hasFocus() && "+".equals(source)) {
                            activity.sendLineOperate301();
                            return;
                        }
                        if (!activity.ibvSearch.getEditText().hasFocus() && "-".equals(source)) {
                            activity.sendLineOperate302();
                        }
                        return;
                    }
                    // A bare Enter commits the quantity edit when the search field lacks focus.
                    // Otherwise it runs the search.
                    if (!activity.ibvSearch.getEditText().hasFocus()) {
                        activity.commitEditedQty();
                        return;
                    }
                }
                activity.searchGoods();
                return;
            }
            default: {
                VipConsumeHistoryActivity activity = (VipConsumeHistoryActivity) this.host;
                // Skips empty input and scanned codes. Only short key names go on, and of those
                // only "F1" and "Esc" do anything.
                if (!TextUtils.isEmpty(source) && (!source.contains("Enter") || source.length() <= 5)) {
                    if (source.equals("F1")) {
                        activity.tktvQuery.performClick();
                    } else if (source.equals("Esc")) {
                        activity.finishSafely();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onItemSelected2(int position) {
        // Ignores kind and always treats the host as StartInitActivity. It passes the id of the
        // tag at the chosen position, with true.
        StartInitActivity activity = (StartInitActivity) this.host;
        activity.shareStatusChanged(((SelectTagBean) activity.languageList.get(position)).id, true);
    }

    @Override
    public final void onViewClick(View view) {
        // Kind 9 queries the new VIP card or focuses the old one. Any other kind focuses the
        // charge amount input.
        switch (this.kind) {
            case 9: {
                VipChangeCardActivity activity = (VipChangeCardActivity) this.host;
                activity.queryNewCardOrFocusOld();
                return;
            }
            default:
                ViewStyleUtils.requestFocusInput(((VipChargeActivity) this.host).chargeAmtEdit);
                return;
        }
    }

    @Override
    public final void onItemChildClick(int position, View v, ViewGroup parent) {
        // Marks the row as selected and redraws the list before acting on the clicked child. This
        // happens for every child id, including ones that are not handled.
        TakeOutGoodsReplaceActivity takeOutGoodsReplaceActivity = (TakeOutGoodsReplaceActivity) this.host;
        TakeOutGoodsReplaceBean bean = takeOutGoodsReplaceActivity.pageItems.get(position);
        takeOutGoodsReplaceActivity.selectedIndex = position;
        TakeOutGoodsReplaceAdapter replaceAdapter = takeOutGoodsReplaceActivity.adapter;
        replaceAdapter.selectedPosition = position;
        replaceAdapter.notifyDataSetChanged();
        switch (v.getId()) {
            case R.id.iv_add:
                // Adds 1 to the text quantity. For example, "2" becomes "3".
                bean.qty = MiscUtils.appendToString(new StringBuilder(), NumberUtils.toInt(bean.qty) + 1, "");
                takeOutGoodsReplaceActivity.adapter.notifyItemChanged(position);
                break;
            case R.id.iv_delete:
                takeOutGoodsReplaceActivity.removeItem(bean);
                break;
            case R.id.iv_reduce:
                // Reduces only while the quantity is above 1. At 1 the method returns early, so
                // the summary is left as it was.
                if (NumberUtils.toInt(bean.qty) > 1) {
                    bean.qty = MiscUtils.appendToString(new StringBuilder(), NumberUtils.toInt(bean.qty) - 1, "");
                    takeOutGoodsReplaceActivity.adapter.notifyItemChanged(position);
                    break;
                }
                return;
            case R.id.ll_qty: {
                // Opens the quantity editor and passes the current quantity. This path returns
                // without updating the summary.
                Intent intent = new Intent(takeOutGoodsReplaceActivity.activity, UpdateDataActivity.class);
                intent.putExtra("type", "8");
                intent.putExtra("title", AppUtils.getStringRes(R.string.bt_change_qty));
                intent.putExtra("titleNumber", "9999");
                intent.putExtra("number", bean.qty);
                intent.putExtra("keyboardType", 3);
                takeOutGoodsReplaceActivity.startActivity(intent);
                return;
            }
            default:
                return;
        }
        // Reached only after an add, a delete or a successful reduce.
        takeOutGoodsReplaceActivity.updateSummary();
    }

    @Override
    public final void onItemSelected3(int position) {
        // Tag id "1" shows the goods list and its tip, and "2" shows the coupon list. Any other id
        // only records tagIndex and leaves visibility unchanged.
        VipSearchActivity activity = (VipSearchActivity) this.host;
        activity.tagIndex = position;
        String id = activity.tagList.get(position).id;
        if (id.equals("1")) {
            activity.flGoodsList.setVisibility(View.VISIBLE);
            activity.flCouponList.setVisibility(View.GONE);
            activity.tvGoodsTip.setVisibility(View.VISIBLE);
        } else if (id.equals("2")) {
            activity.flGoodsList.setVisibility(View.GONE);
            activity.flCouponList.setVisibility(View.VISIBLE);
            activity.tvGoodsTip.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPrepare() {
        // Posts a takeout list refresh only when the order's is_print flag is "0".
        if (TextUtils.equals("0", ((TakeOutOrderDetailActivity) this.host).detailBean.data.is_print)) {
            MiscUtils.postEventMessage("takeout_list_refresh");
        }
    }

    /**
     * Expanding shows the gradient and marks every platform as shown. Collapsing hides every entry
     * from index 3 onward. Indexes 0 to 2 keep whatever isShow value they already had. Either way,
     * the updated list is pushed to sswPlatforms.
     */
    public final void setPlatformListExpanded(boolean isExpanded) {
        TakeoutOrderListActivity takeoutOrderListActivity = (TakeoutOrderListActivity) this.host;
        ArrayList<SelectTagBean> platformTags = takeoutOrderListActivity.platforms;

        if (isExpanded) {
            takeoutOrderListActivity.viewGradient.setVisibility(View.VISIBLE);
            Iterator<SelectTagBean> it = platformTags.iterator();
            while (it.hasNext()) {
                it.next().isShow = true;
            }
        } else {
            takeoutOrderListActivity.viewGradient.setVisibility(View.GONE);
            // only the first three platforms stay visible when collapsed
            for (int i = 0; i < platformTags.size(); i++) {
                if (i > 2) {
                    platformTags.get(i).isShow = false;
                }
            }
        }
        takeoutOrderListActivity.sswPlatforms.setData(platformTags);
    }

    /**
     * Marks the code as not sent, shows the expired tip and enables verification again, so the
     * user can ask for a new code.
     */
    public final void resetVerificationCode() {
        VerificationCodeActivity verificationCodeActivity = (VerificationCodeActivity) this.host;
        verificationCodeActivity.isCodeSent = false;
        verificationCodeActivity.tvContent.setText(R.string.tip_verification_code_has_expired);
        verificationCodeActivity.setVerifyEnabled(true);
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup parent) {
        switch (this.kind) {
            case 0: {
                SettlementActivity settlementActivity = (SettlementActivity) this.host;
                // Cancels the discount at the clicked position with an empty second argument.
                settlementActivity.cancelDiscount((OrderDiscountsBean) settlementActivity.orderDiscounts.get(position), "");
                return;
            }
            case 1:
                ShareDeviceInfoListActivity shareDeviceInfoListActivity = (ShareDeviceInfoListActivity) this.host;
                // Positions at or beyond the item count are ignored.
                if (shareDeviceInfoListActivity.adapter.getItemCount() > position) {
                    shareDeviceInfoListActivity.selectedIndex = position;
                    // Clears every item before setting the clicked one, so that only one device
                    // stays selected.
                    for (int i = 0; i < shareDeviceInfoListActivity.adapter.getItemCount(); i++) {
                        ((RespShareDeviceInfoListBean.DataBean) shareDeviceInfoListActivity.adapter.getItem(i)).is_select = false;
                    }
                    ((RespShareDeviceInfoListBean.DataBean) shareDeviceInfoListActivity.adapter.getItem(shareDeviceInfoListActivity.selectedIndex)).is_select = true;
                    shareDeviceInfoListActivity.adapter.notifyDataSetChanged();
                    shareDeviceInfoListActivity.tvSave.setEnabled(true);
                    shareDeviceInfoListActivity.refreshSaveButton();
                    return;
                }
                return;
            default: {
                // Any other kind forwards the position to
                // UpdateShopAssistantActivity.selectAssistant.
                UpdateShopAssistantActivity updateShopAssistantActivity = (UpdateShopAssistantActivity) this.host;
                updateShopAssistantActivity.selectAssistant(position);
                return;
            }
        }
    }

    public ActivityCallbacks(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
