/*
 * Binds takeout order cards for order management. Each card carries two operator views, an inline
 * one and a "more" one; shadow_need_show decides which is visible, and clearShadowFlag turns that
 * flag off for refreshPosition when pendingRefresh is set. The platform id chooses the index
 * gradient, and platform "12" restyles both views' buttons, leaving a tag on the inline dispatch
 * button so the next bind of that holder can undo it. Selection is one index in selectedPosition;
 * setSelectedPosition rebinds the old and new rows so only one shows the highlight frame.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TakeoutOrderListBean;
import com.garsavel.kpos.view.TakeoutOperatorView;

import skin.support.content.res.SkinCompatResources;

import api.AppConfig;
import app.typing.CommonUtils;
import app.util.NumberUtils;
import com.garsavel.kpos.utils.AppUtils;

import app.recycler.BaseViewHolder;

//****************************************************************
//单据管理，外卖单适配器
//****************************************************************
public final class TakeoutOrderAdapter extends DataListAdapter
{
    public OperateListener operateListener;
    public final RecyclerView recyclerView;
    /**
     * Row whose shadow clearShadowFlag may clear; -1 means none.
     */
    public int refreshPosition = -1;
    /**
     * Index of the highlighted row; -1 means none.
     */
    public int selectedPosition = -1;
    /**
     * clearShadowFlag does nothing unless this is true.
     */
    public boolean pendingRefresh;

    public interface OperateListener
    {
    }

    public TakeoutOrderAdapter(final RecyclerView recyclerView)
    {
        super(recyclerView, R.layout.item_take_out_order_list1);
        this.recyclerView = recyclerView;
    }

    @Override
    public final void initData(final BaseViewHolder holder, final int position, final Object data)
    {
        final TakeoutOrderListBean.DataDTO.ListDTO item = (TakeoutOrderListBean.DataDTO.ListDTO)data;
        final ViewGroup inputLayout = holder.getView(R.id.ll_time_node);
        final ViewGroup itemRoot = holder.getView(R.id.ll_item_root);
        // Compared with the bound position on each bind, so a selection change needs both rows
        // rebound, as setSelectedPosition does.
        if (selectedPosition == position)
        {
            //有选中效果
            itemRoot.setBackgroundResource(R.drawable.stroke_r8_main_standard);
        } else
        {
            itemRoot.setBackgroundResource(R.drawable.bg_r8_bg10_tint);
        }

        //绑定外卖单数据
        holder.setText(R.id.tv_index, item.order_index);
        //绑定渐变色
        int background = 0;
        final String takeoutType = item.takeout_platform_id;
        // A switch on a String throws NullPointerException if takeout_platform_id is null. Ids 1
        // and 8 share one gradient, 2 and 4 another, 12 has its own, and any other id gets the
        // default.
        switch (takeoutType)
        {
            case "1":   //美团
                background = R.drawable.gradient_mei_tuan;
                break;
            case "2":   //饿了么
                background = R.drawable.gradient_eleme;
                break;
            case "4":
                background = R.drawable.gradient_eleme;
                break;
            case "12":   //抖音
                background = R.drawable.gradient_tiktok;
                break;
            case "8":
                background = R.drawable.gradient_mei_tuan;
                break;
            default:  //其他
                background = R.drawable.gradient_shop_mall;
                break;
        }
        //绑定序号的背景渐变色
        holder.setBackgroundRes(R.id.tv_index, background);
        //绑定单据编号
        holder.setText(R.id.tv_order_no, item.show_order_id);
        //绑定送货方式
        holder.setText(R.id.tv_delivered_type, item.delivery_type_name);
        //设置立即送达可见性
        holder.setVisibility(R.id.tv_timely, TextUtils.equals(AppUtils.getStringRes(R.string.label_in_time), item.estimated_time) ? View.VISIBLE : View.GONE);
        //设置预计送达时间可见性
        holder.setVisibility(R.id.ll_estimate_time, (TextUtils.isEmpty(item.estimated_time) || TextUtils.equals(AppUtils.getStringRes(R.string.label_in_time), item.estimated_time)) ? View.GONE : View.VISIBLE);
        //绑定预计送达时间
        holder.setText(R.id.tv_estimate_time, "（" + item.estimated_time + "）");
        //绑定骑手名字和号码
        holder.setText(R.id.tv_rider_name_phone, item.delivery_name + " " + item.delivery_phone);

        //获取更多操作视图
        final TakeoutOperatorView moreOperatorView = holder.getView(R.id.takeoutOperatorView_more);
        //解析订单状态
        final int status = NumberUtils.toInt(item.status);
        //设置订单相关按钮
        moreOperatorView.showStatusButtons(status, item.pick_up_state, true, !item.shadow_need_show, TextUtils.equals("1", item.is_show_redispatch));
        //获取操作视图
        final TakeoutOperatorView operatorView = holder.getView(R.id.takeoutOperatorView);
        // Both views get the same status, pick-up state and redispatch flag; only the third and
        // fourth arguments differ, and the more view's fourth is the inverse of shadow_need_show.
        operatorView.showStatusButtons(status, item.pick_up_state, false, false, TextUtils.equals("1", item.is_show_redispatch));
        //项内部调整显示文字控件和背景
        final TextView tv_dispatch = operatorView.getDispatchView();
        final TextView tv_exchange_goods = operatorView.getTvExchangeGoodsView();
        final TextView cancel_dispatch = operatorView.getCancelDispatchView();
        final TextView dispatch_again = operatorView.getDispatchAgainView();

        final TextView moreTvDispatch = moreOperatorView.getDispatchView();
        final TextView moreTvExchangeGoods = moreOperatorView.getTvExchangeGoodsView();
        final TextView moreCancelDispatch = moreOperatorView.getCancelDispatchView();
        final TextView moreDispatchAgain = moreOperatorView.getDispatchAgainView();
        // Pairs each inline button with its counterpart in the more view so one loop can restyle
        // all eight.
        final TextView[] views = new TextView[]
        {
                tv_dispatch,
                moreTvDispatch,
                tv_exchange_goods,
                moreTvExchangeGoods,
                cancel_dispatch,
                moreCancelDispatch,
                dispatch_again,
                moreDispatchAgain
        };
        //设置“操作视图”的样式
        if (TextUtils.equals("12", item.takeout_platform_id))
        {
            // The restyle only happens for platform "12". Both operator views are then set to
            // rebuild on the next bind, so another platform gets the status backgrounds back.
            for (int i = 0; i < views.length; i++)
            {
                views[i].setBackgroundResource(R.drawable.stroke_r4_ff5454);
                views[i].setTextColor(SkinCompatResources.getColor(mContext, R.color.v2_text_fa8233));
            }
            operatorView.operateStatus = -1;
            moreOperatorView.operateStatus = -1;
            // The tag holds the platform id, but only whether it is null is read below.
            tv_dispatch.setTag(R.id.takeoutOperatorView, item.takeout_platform_id);
        } else if (tv_dispatch.getTag(R.id.takeoutOperatorView) != null)
        {
            // A holder last styled for platform "12" gets the white button text back.
            tv_dispatch.setTag(R.id.takeoutOperatorView, null);
            // Only the text color is reset here.
            for (int i = 0; i < views.length; i++)
            {
                views[i].setTextColor(SkinCompatResources.getColor(mContext, R.color.universal_ffffff));
            }
        }

        // Exactly one of the two operator views is visible per card.
        if (item.shadow_need_show)
        {
            //影子需要显示，显示更多操作视图
            operatorView.setVisibility(View.GONE);
            moreOperatorView.setVisibility(View.VISIBLE);
        } else
        {
            //隐藏更多操作视图
            moreOperatorView.setVisibility(View.GONE);
            operatorView.setVisibility(View.VISIBLE);
        }
        //绑定外卖单状态说明
        holder.setText(R.id.tv_status_desc, item.status_name);

        //绑定收货人姓名
        holder.setText(R.id.tv_deliver_name, item.receiver_name);
        //绑定送货电话
        holder.setText(R.id.tv_deliver_phone, item.receiver_phone);
        //绑定送货地址
        holder.setText(R.id.tv_address, item.receiver_address);
        //绑定送货异常
        holder.setText(R.id.tv_delivers_err, item.exception);
        //设置送货备注可见性
        holder.setVisibility(R.id.ll_remark, TextUtils.isEmpty(item.remark) ? View.GONE : View.VISIBLE);
        //绑定送货备注
        CommonUtils.invokeWithBuilder(new StringBuilder().append(AppUtils.getStringRes(R.string.label_customer_remarks)), item.remark, holder, R.id.tv_remark);
        //绑定商品总数
        holder.setText(R.id.tv_count, item.goods_total_count);
        //绑定收款金额
        CommonUtils.invokeWithBuilder(new StringBuilder().append(AppConfig.currencySymbol), item.pay_total_money, holder, R.id.tv_total_money);
        //绑定已打印单数
        holder.setText(R.id.tv_print_count, item.print_number);
        //设置时间节点的监听事件
        inputLayout.setOnClickListener(new MultiActionClickListener(this, position, 2));
        //关联项根布局的监听事件
        itemRoot.setOnClickListener(new ClickDispatcher2(this, 1));
        //获取tv_to_detail并设置
        final View tv_to_detail = holder.getTextView(R.id.tv_to_detail);
        // Listeners are created anew on each bind, replacing those the recycled holder had for its
        // previous item.
        tv_to_detail.setOnClickListener(new HoverClickListener(0, this, holder));

        //设置操作按钮的监听
        final TakeoutOperatorListener tol = new TakeoutOperatorListener(this, position, moreOperatorView, item);
        // One listener is shared by both operator views and carries the position, the more view
        // and the item.
        operatorView.setOperateListener(tol);
        moreOperatorView.setOperateListener(tol);
    }

    //清理影子
    public void clearShadowFlag()
    {
        // E.g. pendingRefresh true and refreshPosition 3 with five items: if item 3 still has its
        // shadow flag, the flag is cleared and row 3 rebinds, now showing the inline operator
        // view.
        if (pendingRefresh && refreshPosition >= 0)
        {
            // Keeps get() in range if the list shrank after refreshPosition was set.
            if (refreshPosition < getItemCount())
            {
                final Object data = getData().get(refreshPosition);
                if (data instanceof TakeoutOrderListBean.DataDTO.ListDTO)
                {
                    final TakeoutOrderListBean.DataDTO.ListDTO item = (TakeoutOrderListBean.DataDTO.ListDTO)data;
                    // Only a set flag triggers a rebind, so a repeat call does nothing.
                    if (item.shadow_need_show)
                    {
                        item.shadow_need_show = false;
                        notifyItemChanged(refreshPosition);
                    }
                }
            }
        }
    }

    //设置选中项索引
    public final void setSelectedPosition(final int position)
    {
        // The old row is notified first so it redraws without the frame, e.g. moving from 2 to 5
        // rebinds both; passing -1 only clears the current selection.
        if (selectedPosition >= 0)
        {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        if (position >= 0)
        {
            notifyItemChanged(position);
        }
    }
}
