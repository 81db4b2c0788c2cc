/*
 * Shows a paged list of message notifications. initViews links the presenter to this activity and
 * the model. initData3 then sets up the RecyclerView adapter and divider, attaches the page
 * listener, prepares the first-page request and calls loadMessages. loadMessages subscribes to the
 * model's message list through a MessageListCallback, and msgListLoaded takes a response and
 * either fills the adapter and page view or shows the empty page.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.MsgListBean;
import com.garsavel.kpos.bean.ReqMsgListBean;
import com.garsavel.kpos.model.MessageListModel;
import com.garsavel.kpos.presenter.MessageListPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.PageView;

import app.adapter.MsgListAdapter;
import app.kpos.view.MsgListCallback;
import cardui.TitleBaseActivity;
import app.ui.DividerItemDecoration;
import app.callback2.MessageListCallback;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

public class MessageListActivity extends TitleBaseActivity<MessageListPresenter, MessageListModel> implements MsgListCallback {

    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.pageView)
    PageView pageView;
    @BindView(R.id.tv_empty_page)
    ViewGroup tvEmptyPage;
    public  MsgListAdapter adapter;
    /**
     * The same request is passed on each loadMessages call, so its current_page and page_count
     * fields decide what is asked for.
     */
    public final ReqMsgListBean request = new ReqMsgListBean();
    /**
     * Items requested per page; initData3 copies it into request.page_count.
     */
    public final int pageSize = 8;

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_message_notification);
    }

    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public final void initData3() {
        // Keeps an existing adapter if initData3 runs again.
        if (adapter == null) {
            adapter = new MsgListAdapter(rvMsg);
        }

        // 设置 RecycleView
        int padding = Math.round(getResources().getDimension(R.dimen.R1));
        int lineColor = SkinCompatResources.getColor(activity, R.color.border_line1_15);
        // The divider uses the R1 dimension, rounded to whole pixels, as padding and the skinned
        // border colour as its line colour.
        rvMsg.addItemDecoration(new DividerItemDecoration(activity, padding, lineColor, true));
        rvMsg.setAdapter(adapter);

        pageView.setOperateListener(new MessagePageListener(this));
        // The first load always asks for page 1 with pageSize items.
        request.current_page = 1;
        request.page_count = pageSize;
        loadMessages();
    }

    @Override
    public final void showErrorTip(String msg) {
        showTipPopup(0, msg, false);
    }

    public final void loadMessages() {
        Subscription subscription = presenter.model.getMessageList(request)
                .subscribe(new MessageListCallback(presenter, presenter.context));
        // The subscription is added to the presenter's subscriptions instead of being held here.
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void msgListLoaded(MsgListBean msgListBean) {
        // A null response leaves the current views unchanged.
        if (msgListBean == null) {
            return;
        }
        MsgListBean.DataBean data = msgListBean.data;
        // A non-empty list hides the empty page and updates the adapter and pager from the
        // response's total and current page; otherwise only the empty page shows and the pager is
        // not touched.
        if (AppUtils.isNotEmpty(data.list)) {
            tvEmptyPage.setVisibility(View.GONE);
            rvMsg.setVisibility(View.VISIBLE);
            adapter.setData(data.list);
            pageView.setTotalPage(data.total_page);
            pageView.setCurrentPage(data.current_page);
        } else {
            tvEmptyPage.setVisibility(View.VISIBLE);
            rvMsg.setVisibility(View.GONE);
        }
    }
}
