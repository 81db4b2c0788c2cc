/*
 * Inflates a row of order-action buttons for one takeout order list item and decides which of them
 * to show for an order state code. The constructor binds every button and hides it.
 * showStatusButtons hides and restyles all buttons again, then shows a subset for the given state
 * and gives one of them the primary style. operateStatus remembers the last state rendered, so a
 * repeated state only updates the gradient. onClick casts operateListener to
 * TakeoutOperatorListener to reach the owning TakeoutOrderAdapter and the row position. Through
 * the adapter's listener it reaches TakeoutOrderListActivity, looks the order up in orderList, and
 * sends a status request or opens a dialog, print job or activity. Nine of the branches then
 * redraw the row with notifyItemChanged.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.TakeoutOrderListBean;
import com.garsavel.kpos.ui.CancelDispatchCallback;
import com.garsavel.kpos.ui.DeliveredCallback;
import com.garsavel.kpos.ui.TakeoutExchangeActivity;
import com.garsavel.kpos.ui.TakeoutOrderListActivity;
import com.garsavel.kpos.ui.TakeoutPrintCallback;
import com.garsavel.kpos.ui.TakeoutReturnOrderGoodActivity;
import com.garsavel.kpos.utils.AppUtils;

import app.adapter.TakeoutOperatorListener;
import app.adapter.TakeoutOrderAdapter;
import app.log.layout.TextViewUtils;
import auth.StrongNotifyHelper;

import skin.support.content.res.SkinCompatResources;

/**
 * 外卖订单列表进行的操作控件
 */
public class TakeoutOperatorView extends LinearLayout implements View.OnClickListener {
    /**
     * Whether it is visible comes from the showGradient argument of showStatusButtons. The buttons
     * only show it again in states 1 and 15 when isApartRefund is true.
     */
    public View gradientView;//渐变效果

    /**
     * Each button field is bound once in the constructor and never reassigned. Visibility and
     * style are set only by hideAllButtons, setPrimaryStyle and showStatusButtons.
     */
    public TextView preparedView;
    public TextView cancelOrderView;
    public TextView printView;
    public TextView moreView;
    public TextView dispatchView;
    public TextView deliveredView;
    public TextView dispatchAgainView;
    public TextView takeDeliveryView;
    public TextView cancelDispatchView;
    public TextView startPrepareView;
    public TextView apartRefundView;//部分退款
    public TextView selfWithdrawalView;
    public TextView agreeView;
    public TextView rejectView;
    public TextView exchangeGoodsView; //换货销售


    /**
     * Declares no methods. onClick casts the stored listener to TakeoutOperatorListener, so a tap
     * with any other non-null listener type throws ClassCastException.
     */
    public interface OperateListener {

    }

    /**
     * All fifteen buttons register this view as their click listener, so every tap goes through
     * onClick and is told apart there by view id.
     */
    public TakeoutOperatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.view_takeout_operator, this);
        gradientView = findViewById(R.id.view_gradient);
        preparedView = findViewById(R.id.tv_prepared);
        apartRefundView = findViewById(R.id.tv_apart_refund);
        cancelOrderView = findViewById(R.id.tv_cancel_order);
        printView = findViewById(R.id.tv_print);
        moreView = findViewById(R.id.tv_more);
        dispatchView = findViewById(R.id.tv_dispatch);
        selfWithdrawalView = findViewById(R.id.tv_self_withdrawal);
        agreeView = findViewById(R.id.tv_agree);
        rejectView = findViewById(R.id.tv_reject);

        deliveredView = findViewById(R.id.tv_delivered);
        dispatchAgainView = findViewById(R.id.tv_dispatch_again);
        takeDeliveryView = findViewById(R.id.tv_take_delivery);
        cancelDispatchView = findViewById(R.id.tv_cancel_dispatch);
        startPrepareView = findViewById(R.id.tv_start_prepare);
        exchangeGoodsView = findViewById(R.id.tv_exchange_goods);
        // Must come after every findViewById above, because hideAllButtons touches each field and
        // would fail on one not yet bound. Until showStatusButtons is first called, the row shows
        // nothing.
        hideAllButtons();
        preparedView.setOnClickListener(this);
        apartRefundView.setOnClickListener(this);
        cancelOrderView.setOnClickListener(this);
        printView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        dispatchView.setOnClickListener(this);
        selfWithdrawalView.setOnClickListener(this);
        agreeView.setOnClickListener(this);
        rejectView.setOnClickListener(this);

        deliveredView.setOnClickListener(this);
        dispatchAgainView.setOnClickListener(this);
        takeDeliveryView.setOnClickListener(this);
        cancelDispatchView.setOnClickListener(this);
        startPrepareView.setOnClickListener(this);
        exchangeGoodsView.setOnClickListener(this);
        // Builds the self-withdrawal label from the pick-up string. It passes " Enter" as the
        // suffix only when AppUtils.isShowKeyHint() is true, and an empty string otherwise.
        TextViewUtils.appendText(new StringBuilder().append(AppUtils.getString(R.string.label_pick_up_in_a_store))
                , AppUtils.isShowKeyHint() ? " Enter" : "", selfWithdrawalView);
    }


    /**
     * Used when the view is created in code. It passes a null attribute set to the main
     * constructor.
     */
    public TakeoutOperatorView(Context context) {
        this(context, null);
    }


    /**
     * Holds the state code last rendered by showStatusButtons. Starting at -1 means the first call
     * with any real state rebuilds the buttons. A first call with -1 itself would return early and
     * leave everything hidden. hideAllButtons does not reset this field, so showing the same state
     * again after a direct hideAllButtons call shows nothing.
     */
    public int operateStatus = -1;

    /**
     * Each button goes back to the secondary background, so a primary style given in an earlier
     * state cannot carry over to the next one. printView also gets its text color reset, because
     * setPrimaryStyle can change it in the default case and in state 13.
     */
    public final void hideAllButtons() {
        gradientView.setVisibility(View.GONE);
        preparedView.setVisibility(View.GONE);
        preparedView.setBackgroundResource(R.drawable.bg_r4_sec_button);
        apartRefundView.setVisibility(View.GONE);
        apartRefundView.setBackgroundResource(R.drawable.bg_r4_sec_button);
        cancelOrderView.setVisibility(View.GONE);
        cancelOrderView.setBackgroundResource(R.drawable.bg_r4_sec_button);
        printView.setVisibility(View.GONE);
        printView.setTextColor(SkinCompatResources.getColor(getContext(), R.color.universal_ffffff));
        printView.setBackgroundResource(R.drawable.bg_r4_sec_button);
        moreView.setVisibility(View.GONE);
        moreView.setBackgroundResource(R.drawable.bg_r4_sec_button);
        dispatchView.setVisibility(View.GONE);
        dispatchView.setBackgroundResource(R.drawable.bg_r4_sec_button);
        selfWithdrawalView.setVisibility(GONE);
        selfWithdrawalView.setBackgroundResource(R.drawable.bg_r4_sec_button);
        agreeView.setVisibility(GONE);
        agreeView.setBackgroundResource(R.drawable.bg_r4_sec_button);
        rejectView.setVisibility(GONE);
        rejectView.setBackgroundResource(R.drawable.bg_r4_sec_button);


        deliveredView.setVisibility(View.GONE);
        deliveredView.setBackgroundResource(R.drawable.bg_r4_sec_button);
        dispatchAgainView.setVisibility(View.GONE);
        dispatchAgainView.setBackgroundResource(R.drawable.bg_r4_sec_button);
        takeDeliveryView.setVisibility(View.GONE);
        takeDeliveryView.setBackgroundResource(R.drawable.bg_r4_sec_button);
        cancelDispatchView.setVisibility(View.GONE);
        cancelDispatchView.setBackgroundResource(R.drawable.bg_r4_sec_button);
        startPrepareView.setVisibility(View.GONE);
        startPrepareView.setBackgroundResource(R.drawable.bg_r4_sec_button);
        exchangeGoodsView.setVisibility(GONE);
        exchangeGoodsView.setBackgroundResource(R.drawable.bg_r4_sec_button);
    }

    /**
     * Gives a button the main background and white text. showStatusButtons calls it only after
     * hideAllButtons, so the primary style is on exactly one button per state.
     */
    public final void setPrimaryStyle(TextView tv) {
        tv.setBackgroundResource(R.drawable.bg_r4_main_standard);
        tv.setTextColor(SkinCompatResources.getColor(getContext(),R.color.universal_ffffff));
    }


    /**
     * Picks buttons by state code. Example: state 2 shows dispatch as primary plus print, and
     * state 13 with orderType "0" shows print plus take delivery as primary. State 13 with any
     * other orderType makes print the primary button. An unlisted code, such as 7, shows only
     * print, as primary.
     */
    public final void showStatusButtons(int orderState, String orderType, boolean isApartRefund, boolean showGradient, boolean isSupportDelivery) {
        // Set before the early return, so a repeated state still updates the gradient without
        // rebuilding the buttons.
        this.gradientView.setVisibility(showGradient ? View.VISIBLE : View.GONE);
        if (operateStatus == orderState) {
            return;
        }
        operateStatus = orderState;
        // This also hides gradientView again. After a state change, the gradient stays visible
        // only where a case sets it back, which is states 1 and 15 with isApartRefund.
        hideAllButtons();
        switch (orderState) {
            case 1:
                // In the refund-capable layout of state 1, the row shows partial refund, start
                // prepare, cancel and print. Otherwise it shows start prepare, print and more.
                // Start prepare is primary either way.
                if (isApartRefund) {
                    gradientView.setVisibility(showGradient ? VISIBLE : GONE);
                    apartRefundView.setVisibility(View.VISIBLE);
                    startPrepareView.setVisibility(View.VISIBLE);
                    cancelOrderView.setVisibility(View.VISIBLE);
                    printView.setVisibility(View.VISIBLE);
                } else {
                    startPrepareView.setVisibility(View.VISIBLE);
                    printView.setVisibility(View.VISIBLE);
                    moreView.setVisibility(View.VISIBLE);
                }

                setPrimaryStyle(startPrepareView);
                break;
            case 2:
                dispatchView.setVisibility(View.VISIBLE);
                setPrimaryStyle(dispatchView);
                printView.setVisibility(View.VISIBLE);
                break;
            case 3:
                selfWithdrawalView.setVisibility(View.VISIBLE);
                setPrimaryStyle(selfWithdrawalView);
                printView.setVisibility(View.VISIBLE);
                break;
            case 4:
                deliveredView.setVisibility(View.VISIBLE);
                setPrimaryStyle(deliveredView);
                printView.setVisibility(View.VISIBLE);
                break;
            case 5:
                // When isSupportDelivery is false, the button stays hidden but is still given the
                // primary style. Only print is shown, in the secondary style.
                dispatchAgainView.setVisibility(isSupportDelivery ? View.VISIBLE : View.GONE);
                setPrimaryStyle(dispatchAgainView);
                printView.setVisibility(View.VISIBLE);
                break;
            case 6:
                agreeView.setVisibility(View.VISIBLE);
                setPrimaryStyle(agreeView);
                rejectView.setVisibility(View.VISIBLE);
                printView.setVisibility(View.VISIBLE);
                break;
            case 11:
                // Same pattern as state 5. The cancel-dispatch button is visible only with
                // delivery support, but it is styled primary regardless.
                cancelDispatchView.setVisibility(isSupportDelivery ? View.VISIBLE : View.GONE);
                setPrimaryStyle(cancelDispatchView);
                printView.setVisibility(View.VISIBLE);
                break;
            case 13:
                printView.setVisibility(View.VISIBLE);
                // Only orderType exactly "0" gets the take-delivery button. A null or any other
                // value falls to the print-primary branch.
                if (TextUtils.equals("0", orderType)) {
                    takeDeliveryView.setVisibility(VISIBLE);
                    setPrimaryStyle(takeDeliveryView);
                } else {
                    takeDeliveryView.setVisibility(GONE);
                    setPrimaryStyle(printView);
                }

                break;
            case 15:
                // State 15 mirrors state 1, with prepared in place of start prepare. Its
                // refund-capable layout adds the exchange-goods button, which appears in no other
                // state.
                if (isApartRefund) {
                    gradientView.setVisibility(showGradient ? VISIBLE : GONE);
                    apartRefundView.setVisibility(View.VISIBLE);
                    preparedView.setVisibility(View.VISIBLE);
                    exchangeGoodsView.setVisibility(VISIBLE);
                    cancelOrderView.setVisibility(View.VISIBLE);
                    printView.setVisibility(View.VISIBLE);
                } else {
                    preparedView.setVisibility(View.VISIBLE);
                    printView.setVisibility(View.VISIBLE);
                    moreView.setVisibility(View.VISIBLE);
                }

                setPrimaryStyle(preparedView);
                break;
            // Any state code without its own case, including 0 and negative codes other than a
            // repeated one, shows only print as primary.
            default:
                printView.setVisibility(View.VISIBLE);
                setPrimaryStyle(printView);
                break;
        }
    }


    /**
     * Null until set. While it is null, onClick ignores every tap.
     */
    public OperateListener operateListener;

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * Returns the bound view itself, not a copy. Any visibility set through it is overwritten the
     * next time showStatusButtons renders a new state.
     */
    public TextView getTvExchangeGoodsView() {
        return exchangeGoodsView;
    }

    public TextView getDispatchView() {
        return dispatchView;
    }

    public TextView getDispatchAgainView() {
        return dispatchAgainView;
    }

    public TextView getDeliveredView() {
        return deliveredView;
    }

    public TextView getCancelDispatchView() {
        return cancelDispatchView;
    }

    /**
     * Each branch repeats the same lookup: operator gives the adapter and the row position, and
     * the adapter's listener gives the activity and its orderList. Taps on other views with this
     * listener reach the default case and do nothing.
     */
    @Override
    public final void onClick(View v) {
        // With no listener set, taps do nothing. Every branch below needs adapter.operateListener, when
        // present, to be a TakeoutOrderListActivity.OrderListActionListener.
        if (operateListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_prepared: {
                //出餐
                TakeoutOperatorListener operator = (TakeoutOperatorListener) operateListener;
                TakeoutOrderAdapter adapter = operator.owner;
                // Called first in every branch, before any listener or range check. The shadow
                // flag is therefore cleared even when the tap then does nothing.
                adapter.clearShadowFlag();
                TakeoutOrderAdapter.OperateListener orderListener = adapter.operateListener;
                if (orderListener != null) {
                    TakeoutOrderListActivity.OrderListActionListener actionListener = (TakeoutOrderListActivity.OrderListActionListener) orderListener;
                    int position = operator.position;
                    // A negative position skips the request silently. A position past the end
                    // breaks out of the switch. Example: with 5 orders, last index 4, position 5
                    // breaks. This branch never calls notifyItemChanged.
                    if (position >= 0) {
                        TakeoutOrderListActivity activity = actionListener.activity;
                        if (position > activity.orderList.size() - 1) {
                            break;
                        }
                        TakeoutOrderListBean.DataDTO.ListDTO dto = activity.orderList.get(position);
                        // Each button sends its own status code to loadTakeOutOrders: start
                        // prepare "1", prepared "2", agree "6", reject "7", take delivery "10".
                        activity.presenter.loadTakeOutOrders(dto.order_id, "2");
                    }
                }
                break;
            }
            // Opens the partial-refund screen for the row's order. The order's platform id is
            // passed along, and there is no platform-limit check here.
            case R.id.tv_apart_refund: {
                //部分退款
                TakeoutOperatorListener operator = (TakeoutOperatorListener) operateListener;
                TakeoutOrderAdapter adapter = operator.owner;
                adapter.clearShadowFlag();
                TakeoutOrderAdapter.OperateListener orderListener = adapter.operateListener;
                if (orderListener != null) {
                    TakeoutOrderListActivity.OrderListActionListener actionListener = (TakeoutOrderListActivity.OrderListActionListener) orderListener;
                    int position = operator.position;
                    if (position >= 0) {
                        TakeoutOrderListActivity activity = actionListener.activity;
                        if (position > activity.orderList.size() - 1) {
                            break;
                        }
                        TakeoutOrderListBean.DataDTO.ListDTO dto = activity.orderList.get(position);
                        String order_id = dto.order_id;
                        String takeout_platform_id = dto.takeout_platform_id;
                        // Started from the list activity itself, so the refund screen lands on
                        // that activity's task. Unlike the exchange branch, it does not go through
                        // activity.context.
                        Intent intent = new Intent(activity, TakeoutReturnOrderGoodActivity.class);
                        // The extra keys are "order_id" and "platform_id", the names the started
                        // activity receives them under.
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("platform_id", takeout_platform_id);
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            case R.id.tv_cancel_order: {
                //取消订单
                TakeoutOperatorListener operator = (TakeoutOperatorListener) operateListener;
                TakeoutOrderAdapter adapter = operator.owner;
                adapter.clearShadowFlag();
                TakeoutOrderAdapter.OperateListener orderListener = adapter.operateListener;
                // Read before the listener check so that notifyItemChanged after the block can use
                // it even when the listener is null.
                int position = operator.position;
                if (orderListener != null) {
                    TakeoutOrderListActivity.OrderListActionListener actionListener = (TakeoutOrderListActivity.OrderListActionListener) orderListener;
                    if (position >= 0) {
                        TakeoutOrderListActivity activity = actionListener.activity;
                        if (position <= activity.orderList.size() - 1) {
                            // The last argument is 1 here. The agree branch calls the same dialog
                            // with 0 when the order's refund_type is "2".
                            TakeoutOrderListActivity.showCancelDialog(activity, position, 1);
                        }
                    }
                }
                // Runs whether or not the cancel dialog was opened, including when the listener is
                // null or the position is out of range. The same holds for the other branches that
                // end in notifyItemChanged.
                adapter.notifyItemChanged(position);
                break;
            }
            // Fetches print data for the order with "1" as the second argument. The callback is
            // given the action listener, the order and its position. This branch does not redraw
            // the row.
            case R.id.tv_print: {
                //打印
                TakeoutOperatorListener operator = (TakeoutOperatorListener) operateListener;
                TakeoutOrderAdapter adapter = operator.owner;
                adapter.clearShadowFlag();
                TakeoutOrderAdapter.OperateListener orderListener = adapter.operateListener;
                if (orderListener != null) {
                    TakeoutOrderListActivity.OrderListActionListener actionListener = (TakeoutOrderListActivity.OrderListActionListener) orderListener;
                    int position = operator.position;
                    if (position >= 0) {
                        TakeoutOrderListActivity activity = actionListener.activity;
                        if (position > activity.orderList.size() - 1) {
                            break;
                        }
                        TakeoutOrderListBean.DataDTO.ListDTO dto = activity.orderList.get(position);
                        activity.printHelper.fetchTakeoutData(dto.order_id, "1", new TakeoutPrintCallback(actionListener, dto, position));
                    }
                }
                break;
            }
            case R.id.tv_more: {
                //更多
                TakeoutOperatorListener operator = (TakeoutOperatorListener) operateListener;
                TakeoutOrderAdapter adapter = operator.owner;
                adapter.clearShadowFlag();
                // If this row's more panel is already visible, only clearShadowFlag runs. Otherwise the
                // adapter records this row in refreshPosition and the item is marked with
                // shadow_need_show. Then only that row is redrawn.
                if (operator.view.getVisibility() != View.VISIBLE) {
                    // Set before notifyItemChanged, so the redraw of refreshPosition sees the
                    // pending flag already true.
                    adapter.pendingRefresh = true;
                    int position = adapter.refreshPosition = operator.position;
                    operator.dto.shadow_need_show = true;
                    adapter.notifyItemChanged(position);
                }
                break;
            }
            // Dispatch and dispatch-again run identical code. Both check the platform limit and
            // then call activity.dispatchOrder.
            case R.id.tv_dispatch: {
                //配送
                TakeoutOperatorListener operator = (TakeoutOperatorListener) operateListener;
                TakeoutOrderAdapter adapter = operator.owner;
                adapter.clearShadowFlag();
                TakeoutOrderAdapter.OperateListener orderListener = adapter.operateListener;
                int position = operator.position;
                if (orderListener != null) {
                    TakeoutOrderListActivity.OrderListActionListener actionListener = (TakeoutOrderListActivity.OrderListActionListener) orderListener;
                    if (position >= 0) {
                        TakeoutOrderListActivity activity = actionListener.activity;
                        if (position <= activity.orderList.size() - 1) {
                            TakeoutOrderListBean.DataDTO.ListDTO dto = activity.orderList.get(position);
                            // When the order's platform is limited, dispatch is skipped. The row
                            // is still redrawn afterwards.
                            if (!TakeoutOrderListActivity.isPlatformLimited(activity, dto.takeout_platform_id)) {
                                activity.dispatchOrder(dto);
                            }
                        }
                    }
                }
                adapter.notifyItemChanged(position);
                break;
            }
            // The position goes straight to onSelfWithdrawal, with no sign or range check in this
            // branch. notifyItemChanged then runs with the same position.
            case R.id.tv_self_withdrawal: {
                //自取
                TakeoutOperatorListener operator = (TakeoutOperatorListener) operateListener;
                TakeoutOrderAdapter adapter = operator.owner;
                adapter.clearShadowFlag();
                TakeoutOrderAdapter.OperateListener orderListener = adapter.operateListener;
                int position = operator.position;
                if (orderListener != null) {
                    ((TakeoutOrderListActivity.OrderListActionListener) orderListener).onSelfWithdrawal(position);
                }
                adapter.notifyItemChanged(position);
                break;
            }
            case R.id.tv_agree: {
                //同意
                TakeoutOperatorListener operator = (TakeoutOperatorListener) operateListener;
                TakeoutOrderAdapter adapter = operator.owner;
                adapter.clearShadowFlag();
                TakeoutOrderAdapter.OperateListener orderListener = adapter.operateListener;
                int position = operator.position;
                if (orderListener != null) {
                    TakeoutOrderListActivity.OrderListActionListener actionListener = (TakeoutOrderListActivity.OrderListActionListener) orderListener;
                    if (position >= 0) {
                        TakeoutOrderListActivity activity = actionListener.activity;
                        if (position <= activity.orderList.size() - 1) {
                            TakeoutOrderListBean.DataDTO.ListDTO dto = activity.orderList.get(position);
                            // Only refund_type exactly "2" routes to the cancel dialog, in mode 0.
                            // Any other value, including null, sends status "6" for the order.
                            if (TextUtils.equals("2", dto.refund_type)) {
                                TakeoutOrderListActivity.showCancelDialog(activity, position, 0);
                            } else {
                                activity.presenter.loadTakeOutOrders(dto.order_id, "6");
                            }
                        }
                    }
                }
                adapter.notifyItemChanged(position);
                break;
            }
            case R.id.tv_reject: {
                //拒绝
                TakeoutOperatorListener operator = (TakeoutOperatorListener) operateListener;
                TakeoutOrderAdapter adapter = operator.owner;
                adapter.clearShadowFlag();
                TakeoutOrderAdapter.OperateListener orderListener = adapter.operateListener;
                int position = operator.position;
                if (orderListener != null) {
                    TakeoutOrderListActivity.OrderListActionListener actionListener = (TakeoutOrderListActivity.OrderListActionListener) orderListener;
                    if (position >= 0) {
                        TakeoutOrderListActivity activity = actionListener.activity;
                        if (position <= activity.orderList.size() - 1) {
                            TakeoutOrderListBean.DataDTO.ListDTO dto = activity.orderList.get(position);
                            activity.presenter.loadTakeOutOrders(dto.order_id, "7");
                        }
                    }
                }
                adapter.notifyItemChanged(position);
                break;
            }
            // Marking delivered asks for confirmation first. Here only the dialog is shown. The
            // row index and listener go to DeliveredCallback, which is handed the dialog result.
            case R.id.tv_delivered: {
                //标记完成
                TakeoutOperatorListener operator = (TakeoutOperatorListener) operateListener;
                TakeoutOrderAdapter adapter = operator.owner;
                adapter.clearShadowFlag();
                TakeoutOrderAdapter.OperateListener orderListener = adapter.operateListener;
                int position = operator.position;
                if (orderListener != null) {
                    TakeoutOrderListActivity.OrderListActionListener actionListener = (TakeoutOrderListActivity.OrderListActionListener) orderListener;
                    if (position >= 0) {
                        TakeoutOrderListActivity activity = actionListener.activity;
                        // The && is evaluated left to right, so orderList.get(position) is reached
                        // only after the range test passes. An out-of-range position never reaches
                        // the list lookup.
                        if (position <= activity.orderList.size() - 1 && !TakeoutOrderListActivity.isPlatformLimited(activity,
                                activity.orderList.get(position).takeout_platform_id)) {
                            // Two-button warning dialog: button 1 is cancel, labelled with the Esc
                            // key, and button 2 is OK, labelled with Enter. The same setup is
                            // repeated for cancel dispatch with different content text and
                            // callback.
                            NotifyConfigBean bean = new NotifyConfigBean();
                            bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                            bean.iconResId = R.drawable.v2_ic_notify_warn;
                            bean.title = AppUtils.getString(R.string.label_tips);
                            bean.content = AppUtils.getString(R.string.tip_confirm_proper_investment);
                            bean.btCount = 2;
                            bean.bt1Str = AppUtils.getString(R.string.bt_cancel);
                            bean.bt1KeyStr = "Esc";
                            bean.bt2Str = AppUtils.getString(R.string.bt_ok);
                            bean.bt2KeyStr = "Enter";
                            bean.commonStrongCallBack = new DeliveredCallback(actionListener, position);
                            // Shown with activity.context, not with this view's own context.
                            StrongNotifyHelper.getInstance().show(activity.context, bean);
                        }
                    }
                }
                adapter.notifyItemChanged(position);
                break;
            }
            // Same checks and the same dispatchOrder call as the dispatch branch. Only the button
            // that triggers it differs.
            case R.id.tv_dispatch_again: {
                //再次配送
                TakeoutOperatorListener operator = (TakeoutOperatorListener) operateListener;
                TakeoutOrderAdapter adapter = operator.owner;
                adapter.clearShadowFlag();
                TakeoutOrderAdapter.OperateListener orderListener = adapter.operateListener;
                int position = operator.position;
                if (orderListener != null) {
                    TakeoutOrderListActivity.OrderListActionListener actionListener = (TakeoutOrderListActivity.OrderListActionListener) orderListener;
                    if (position >= 0) {
                        TakeoutOrderListActivity activity = actionListener.activity;
                        if (position <= activity.orderList.size() - 1) {
                            TakeoutOrderListBean.DataDTO.ListDTO dto = activity.orderList.get(position);
                            if (!TakeoutOrderListActivity.isPlatformLimited(activity, dto.takeout_platform_id)) {
                                activity.dispatchOrder(dto);
                            }
                        }
                    }
                }
                adapter.notifyItemChanged(position);
                break;
            }
            case R.id.tv_take_delivery: {
                //自主送达
                TakeoutOperatorListener operator = (TakeoutOperatorListener) operateListener;
                TakeoutOrderAdapter adapter = operator.owner;
                adapter.clearShadowFlag();
                TakeoutOrderAdapter.OperateListener orderListener = adapter.operateListener;
                int position = operator.position;
                if (orderListener != null) {
                    TakeoutOrderListActivity.OrderListActionListener actionListener = (TakeoutOrderListActivity.OrderListActionListener) orderListener;
                    if (position >= 0) {
                        TakeoutOrderListActivity activity = actionListener.activity;
                        if (position <= activity.orderList.size() - 1) {
                            TakeoutOrderListBean.DataDTO.ListDTO dto = activity.orderList.get(position);
                            activity.presenter.loadTakeOutOrders(dto.order_id, "10");
                        }
                    }
                }
                adapter.notifyItemChanged(position);
                break;
            }
            // Cancelling dispatch also goes through a confirm dialog. It is shown only when the
            // row is in range and its platform is not limited, and CancelDispatchCallback receives
            // the listener and position.
            case R.id.tv_cancel_dispatch: {
                //取消配送
                TakeoutOperatorListener operator = (TakeoutOperatorListener) operateListener;
                TakeoutOrderAdapter adapter = operator.owner;
                adapter.clearShadowFlag();
                TakeoutOrderAdapter.OperateListener orderListener = adapter.operateListener;
                int position = operator.position;
                if (orderListener != null) {
                    TakeoutOrderListActivity.OrderListActionListener actionListener = (TakeoutOrderListActivity.OrderListActionListener) orderListener;
                    if (position >= 0) {
                        TakeoutOrderListActivity activity = actionListener.activity;
                        // Same short-circuit order as the delivered branch: the range test guards
                        // the list lookup inside isPlatformLimited's argument.
                        if (position <= activity.orderList.size() - 1 && !TakeoutOrderListActivity.isPlatformLimited(activity,
                                activity.orderList.get(position).takeout_platform_id)) {
                            NotifyConfigBean bean = new NotifyConfigBean();
                            bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                            bean.iconResId = R.drawable.v2_ic_notify_warn;
                            bean.title = AppUtils.getString(R.string.label_tips);
                            bean.content = AppUtils.getString(R.string.tip_cancel_the_delivery_order);
                            bean.btCount = 2;
                            bean.bt1Str = AppUtils.getString(R.string.bt_cancel);
                            bean.bt1KeyStr = "Esc";
                            bean.bt2Str = AppUtils.getString(R.string.bt_ok);
                            bean.bt2KeyStr = "Enter";
                            bean.commonStrongCallBack = new CancelDispatchCallback(actionListener, position);
                            StrongNotifyHelper.getInstance().show(activity.context, bean);
                        }
                    }
                }
                adapter.notifyItemChanged(position);
                break;
            }
            // Sends status "1" for the order. Like the prepared branch, an out-of-range position
            // breaks out of the switch and the row is not redrawn.
            case R.id.tv_start_prepare: {
                //开始备货
                TakeoutOperatorListener operator = (TakeoutOperatorListener) operateListener;
                TakeoutOrderAdapter adapter = operator.owner;
                adapter.clearShadowFlag();
                TakeoutOrderAdapter.OperateListener orderListener = adapter.operateListener;
                if (orderListener != null) {
                    TakeoutOrderListActivity.OrderListActionListener actionListener = (TakeoutOrderListActivity.OrderListActionListener) orderListener;
                    int position = operator.position;
                    if (position >= 0) {
                        TakeoutOrderListActivity activity = actionListener.activity;
                        if (position > activity.orderList.size() - 1) {
                            break;
                        }
                        TakeoutOrderListBean.DataDTO.ListDTO dto = activity.orderList.get(position);
                        activity.presenter.loadTakeOutOrders(dto.order_id, "1");
                    }
                }
                break;
            }
            // Opens the exchange-sale screen only when the order's platform is not limited. It
            // passes the order id under "extra_param_order_id" and starts it from
            // activity.context.
            case R.id.tv_exchange_goods: {
                //换货销售
                TakeoutOperatorListener operator = (TakeoutOperatorListener) operateListener;
                TakeoutOrderAdapter adapter = operator.owner;
                adapter.clearShadowFlag();
                TakeoutOrderAdapter.OperateListener orderListener = adapter.operateListener;
                if (orderListener != null) {
                    TakeoutOrderListActivity.OrderListActionListener actionListener = (TakeoutOrderListActivity.OrderListActionListener) orderListener;
                    int position = operator.position;
                    if (position >= 0) {
                        TakeoutOrderListActivity activity = actionListener.activity;
                        if (position > activity.orderList.size() - 1) {
                            break;
                        }
                        TakeoutOrderListBean.DataDTO.ListDTO dto = activity.orderList.get(position);
                        if (!TakeoutOrderListActivity.isPlatformLimited(activity, dto.takeout_platform_id)) {
                            Context context = activity.context;
                            String order_id = dto.order_id;
                            Intent intent = new Intent(context, TakeoutExchangeActivity.class);
                            intent.putExtra("extra_param_order_id", order_id);
                            context.startActivity(intent);
                        }
                    }
                }
                break;
            }
            // Clicks from views without a case here are ignored, though clearShadowFlag has not
            // run for them.
            default:
                break;
        }
    }
}
