/*
 * Shows the child items loaded for the code passed in the launching intent as a paged grid, and
 * returns the tapped item to the caller. initViews wires the presenter to this activity and the
 * model. initData3 then builds the grid, attaches the page control and starts the load through
 * presenter.model. childItemResult stores the list, works out the page count and shows page 1.
 * showPage copies a slice of up to nine items into pageItems, which the adapter displays and the
 * click handler reads by position.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.MultiTypeAdapter3;
import app.base.BasePresenter;
import app.kpos.view.ChildItemCallback;
import cardui.BaseNfcActivity;
import app.ui.GridSpacingDecoration;
import auth.StrongNotifyHelper;
import app.ui.window.EventBusHelper;
import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ChildItemBean;
import com.garsavel.kpos.bean.ChildItemResultBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.contract.ChildItemContract$Model;
import com.garsavel.kpos.model.ChildItemModel;
import com.garsavel.kpos.presenter.ChildItemPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class ChildItemActivity extends BaseNfcActivity<ChildItemPresenter, ChildItemModel>
        implements ChildItemCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.page_view)
    PageView pageView;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;

    public MultiTypeAdapter3 adapter;
    public static final int DEFAULT_INT = 0;
    /**
     * This is the number of items per page, used both for the page count and for the slice bounds
     * in showPage.
     */
    public final int pageSize = 9;
    public static final int initialPage = 0;
    public List<ChildItemBean> items = new ArrayList<>();
    /**
     * This holds only the page on screen. It is final, so showPage refills it in place and click
     * positions index into it.
     */
    public final ArrayList pageItems = new ArrayList();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_child_item;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public final void initViews() {
        BasePresenter presenter = this.presenter;
        ChildItemContract$Model model = this.model;
        // initData3 reads presenter.model to start the load, so these assignments must already be
        // in place when it runs.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        adapter = new MultiTypeAdapter3(recyclerView, 2);
        adapter.setOnRVItemClickListener((position, itemView, parent) -> {
            ArrayList items = this.pageItems;
            // A position beyond the current page's items is ignored and the screen stays open.
            if(items.size() > position){
                Object item = items.get(position);
                // A non-ChildItemBean entry still returns RESULT_OK, but with a null child_item
                // extra and no buy_child_item event.
                ChildItemBean itemName = item instanceof ChildItemBean ? (ChildItemBean) item : null;
                Intent intent = new Intent();
                // The caller's type_id is passed back unchanged, or -1 when the launching intent
                // had none.
                intent.putExtra("type_id", getIntent().getIntExtra("type_id", -1));
                Bundle bundle = new Bundle();
                bundle.putSerializable("child_item", itemName);
                intent.putExtras(bundle);
                // -1 is RESULT_OK. The home screen adds the picked grade to the order.
                setResult(RESULT_OK, intent);
                if (itemName != null) {
                    EventBusHelper.post(new EventBusMessageBean<>("buy_child_item", itemName.code));
                }
                finish();
            }
        });
        this.recyclerView.addItemDecoration(new GridSpacingDecoration((int)this.getResources().getDimension(R.dimen.R16)));
        this.recyclerView.setAdapter(this.adapter);
        this.pageView.setOperateListener(new ChildItemPageListener(this));
        // The code extra selects which child items the model loads. The subscription is tracked in
        // the presenter's subscriptions.
        String code = this.getIntent().getStringExtra("code");
        ChildItemPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.getChildItems(code)
                .subscribe(new app.callback2.ChildItemCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Shows the message in a one-button warning whose button is tied to the Enter key.
     */
    @Override
    public final void showErrorTip(String message) {
        String title = AppUtils.getStringRes(R.string.label_tips);
        String tipBtL1Str = AppUtils.getStringRes(R.string.bt_understand);
        NotifyConfigBean config = new NotifyConfigBean();
        int layoutId;
        layoutId = R.layout.v2_activity_default_strong_notify_single;

        config.layoutResId = layoutId;
        config.iconResId = R.drawable.v2_ic_notify_warn;
        config.title = title;
        config.content = message;
        config.btCount = 1;
        config.bt1Str = tipBtL1Str;
        config.bt1KeyStr = "Enter";
        StrongNotifyHelper helper = StrongNotifyHelper.getInstance();
        helper.showStrongNotify(activity, config);
    }

    @Override
    public final void childItemResult(ChildItemResultBean result) {
        // When the data fails the isNotEmpty check, the previous items, page count and shown page
        // stay as they were.
        if (AppUtils.isNotEmpty(result.data)) {
            this.items = result.data;
            int totalSize = this.items.size();
            // This is ceiling division. For example, 20 items give 20 / 9 = 2 with remainder 2, so
            // 3 pages, while 18 items give exactly 2.
            int totalPage = totalSize / this.pageSize;
            if (totalSize % this.pageSize != 0) {
                ++totalPage;
            }
            this.pageView.setTotalPage(totalPage);
            this.pageView.setCurrentPage(1);
            this.showPage(1);
        }

    }

    /**
     * page is 1-based. For page 3 of 20 items, start is 2 * 9 = 18 and end is min(20, 27) = 20, so
     * two items are shown. A page whose start exceeds the list size makes subList throw.
     */
    public final void showPage(int page) {
        int currentIndex = page - 1;
        int end = Math.min(this.items.size(), this.pageSize * page);
        this.pageItems.clear();
        this.pageItems.addAll(this.items.subList(currentIndex * this.pageSize, end));
        this.adapter.setData(this.pageItems);
    }
}
