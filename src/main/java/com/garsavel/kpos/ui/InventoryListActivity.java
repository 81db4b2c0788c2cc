/*
 * Shows a paged list of inventory batches, filtered by a status tab (draft or accomplished) and a
 * date-range tab, and lets the user open a batch, read why a batch failed, or start a new batch,
 * by touch or by keyboard. Changing either tab calls loadList, and the list result is handled in
 * showInventoryList. That method keeps the whole result in allItems and copies one page of
 * pageSize entries into displayedItems, which is what the adapter shows and what every click or
 * key position indexes into. updatePage later re-slices allItems for the current pageIndex. Event
 * bus messages re-select tabs, or add one to the print count of the focused card in place.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.InventoryListBean;
import com.garsavel.kpos.bean.InventoryNewBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.model.InventoryListModel;
import com.garsavel.kpos.presenter.InventoryListPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SelectRecycleView;
import com.garsavel.kpos.view.SingleSelectView;

import loader.ImageLoader;
import app.adapter.InventoryListAdapter;
import app.callback2.InventoryListCallback;
import app.callback2.InventoryListSubscriber;
import app.kpos.view.InventoryView;
import app.log.layout.MiscUtils;
import app.typing.CommonUtils;
import app.ui.GridSpacingDecoration;
import auth.StrongNotifyHelper;
import cardui.TitleBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import org.greenrobot.eventbus.Subscribe;

/**
 * 盘点列表
 */
public class InventoryListActivity extends TitleBaseActivity<InventoryListPresenter, InventoryListModel> implements InventoryView {

    /**
     * Static, so one value is shared by every instance and outlives this screen. showNewInventory
     * resets it to 1, and onMessageEvent reads it to decide which status tab a refresh message may
     * select.
     */
    public static int sStatusMode = 1;//盘点筛选状态

    @BindView(R.id.ssv_status) SingleSelectView ssvStatus;
    @BindView(R.id.ssw_date) SingleSelectView sswDate;
    @BindView(R.id.ll_content) ViewGroup llContent;
    @BindView(R.id.rv_list) SelectRecycleView rvList;
    @BindView(R.id.tk_tv_add) TkTextView tkTvAdd;
    @BindView(R.id.ll_empty) ViewGroup llEmpty;
    @BindView(R.id.tv_empty_page) TextView tvEmptyPage;
    @BindView(R.id.pv_order) PageView pvOrder;

    public InventoryListAdapter adapter;
    /**
     * Holds only the current page. Positions from clicks, focus and keys index into this list, not
     * into allItems.
     */
    public final ArrayList<InventoryListBean.DataDTO.ListDTO> displayedItems = new ArrayList<>();

    public final ArrayList<InventoryListBean.DataDTO.ListDTO> allItems = new ArrayList<>();//保存所有的起始数据

    public ArrayList statusTags;
    public ArrayList dateTags;

    public int pageIndex = 1;
    /**
     * With 4 cards per page, 10 results give 3 pages: 4, 4 and 2.
     */
    public final int pageSize = 4;

    /**
     * 0 means no automatic tab switch has happened yet and 1 means one switch to the second tab
     * was made. 2 stops switching: it is set after the switch back or after any non-empty result,
     * so an empty list bounces between the tabs at most once.
     */
    public int emptyState = 0;//空数据时自动切换状态的标记

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_inventory_list;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_batch_inventory);
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initViews() {
        // loadList and loadBatchDetail read presenter.model, so this wiring must be in place
        // before either runs.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        statusTags = new ArrayList<>();
        // The ids "1" and "2" are sent as batchState by loadList, and the letters "Q" and "W"
        // match the shortcuts handled in dispatchKeyEvent.
        statusTags.add(new SelectTagBean("1", true, AppUtils.getStringRes(R.string.bt_draft), null, null, "0", true, "Q"));
        statusTags.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.bt_accomplish), null, null, "0", true, "W"));
        ssvStatus.setData(statusTags);
        // Index 0 is selected before the listener is attached, so this initial choice does not
        // start a load of its own. The single load comes from the call at the end of initData3.
        ssvStatus.selectItemSilently(0);
        ssvStatus.setOperateListener(position -> {
            loadList();
        });

        dateTags = new ArrayList();
        dateTags.add(new SelectTagBean("0", true, AppUtils.getStringRes(R.string.label_today)));
        dateTags.add(new SelectTagBean("1", false, AppUtils.getStringRes(R.string.label_yesterday)));
        dateTags.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.label_last_7_days)));
        dateTags.add(new SelectTagBean("3", false, AppUtils.getStringRes(R.string.label_last_30_days)));
        sswDate.setData(dateTags);
        sswDate.selectItemSilently(0);
        sswDate.setOperateListener(position -> {
            loadList();
        });

        adapter = new InventoryListAdapter(rvList);
        // The spacing comes from a dimension resource and is rounded to whole pixels.
        int space = Math.round(getResources().getDimension(R.dimen.R20));
        rvList.addItemDecoration(new GridSpacingDecoration(space));
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((position, view, parent) -> {
            // A negative position means the click could not be tied to a card, so it is ignored.
            if (position < 0) {
                return;
            }
            int id = view.getId();
            if (id == R.id.rl_root) {
                rvList.setFocusPosition(position);

            } else if (id == R.id.tk_tv_confirm) {
                loadBatchDetail(position);

            } else if (id == R.id.tv_tip) {
                showFailNotify(position);
            }
        });
        rvList.setOperateListener(new InventoryListPageListener(this));
        pvOrder.setOperateListener(new InventoryPageListener(this));

        loadList();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String keyName = KeyMapper.keyToText(event);
            // Tab cycles the date filter and wraps around. With 4 date tags, position 3 goes to 0
            // and position 1 goes to 2. Tab is always consumed, while the letter and Enter
            // branches fall through to super.
            if ("Tab".equals(keyName)) {
                int position = sswDate.getSelectPosition();
                position = position == sswDate.getItemCount() - 1 ? 0 : position + 1;
                if (position >= 0 && position < sswDate.getItemCount()) {
                    sswDate.selectItem(position);
                }
                return true;

            } else if ("A".equalsIgnoreCase(keyName)) {
                CommonUtils.startActivityOfClass(activity, BatchChoiceActivity.class);

            } else if ("i".equalsIgnoreCase(keyName)) {
                int position = rvList.getFocusPosition();
                // Needs a focused card and a non-empty page before reading the failure message.
                if (position >= 0 && AppUtils.isNotEmpty(displayedItems)) {
                    showFailNotify(position);
                }

            } else if ("Enter".equalsIgnoreCase(keyName)) {
                int position = rvList.getFocusPosition();
                if (position >= 0 && AppUtils.isNotEmpty(displayedItems)) {
                    loadBatchDetail(position);
                }

            } else if ("Q".equalsIgnoreCase(keyName)) {
                selectStatusTab(0);

            } else if ("W".equalsIgnoreCase(keyName)) {
                selectStatusTab(1);

            } else {
                // Other keys, such as arrows, go to the list's own navigation. They are consumed
                // only when it reports that it handled them.
                if (rvList.navigate(keyName)) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick(R.id.tk_tv_add)
    public void onClick(View view) {
        if (view.getId() == R.id.tk_tv_add) {
            CommonUtils.startActivityOfClass(activity, BatchChoiceActivity.class);
        }
    }

    @Override
    public final void showMessage(String message) {
        showTipPopup(0, message, false);
    }

    public final void loadList() {
        // The ids of the selected tags are the filters: "1" or "2" for state, and "0" to "3" for
        // the date range.
        String batchState = ssvStatus.getSelectData().id;
        String date = sswDate.getSelectData().id;
        Subscription subscription = presenter.model.getInventoryList(batchState, date)
                .subscribe(new InventoryListCallback(presenter, presenter.context));
        // The subscription is registered with the presenter's subscriptions instead of being kept
        // here.
        presenter.subscriptions.add(subscription);
    }

    public final void loadBatchDetail(int position) {
        if (position >= 0) {
            // Focus moves to the opened card so that a later print-count refresh applies to this
            // same entry.
            rvList.setFocusPosition(position);
            InventoryListBean.DataDTO.ListDTO bean = displayedItems.get(position);
            Subscription subscription = presenter.model.getInventoryNew(bean.batch_no, bean.order_no)
                    .subscribe(new InventoryListSubscriber(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

    @Override
    public final void showInventoryList(InventoryListBean bean) {
        InventoryListBean.DataDTO data = bean.data;
        if (data != null) {
            // Each new result starts again at page 1 and clears both lists before refilling them.
            pageIndex = 1;
            allItems.clear();
            displayedItems.clear();

            // The draft tag's count comes from sub_count whichever tab is selected, and the tag
            // strip is redrawn to show it.
            SelectTagBean selectTagBean = (SelectTagBean) statusTags.get(0);
            selectTagBean.count = data.sub_count;
            ssvStatus.adapter.updateData(statusTags);

            List<InventoryListBean.DataDTO.ListDTO> items = data.list;
            if (AppUtils.isNotEmpty(items)) {
                if (emptyState != 2) {
                    emptyState = 2;
                }
                llEmpty.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);

                int itemTotalCount = items.size();
                int mod = itemTotalCount % pageSize;
                // Ceiling division: 9 items give mod 1 and 2 + 1 = 3 pages, while 8 items give 2
                // pages.
                int pageTotalCount = mod == 0 ? itemTotalCount / pageSize : 1 + (itemTotalCount / pageSize);
                pvOrder.setTotalPage(pageTotalCount);
                pvOrder.setCurrentPage(pageIndex);
                rvList.setTotalPage(pageTotalCount);
                rvList.setCurrentPage(pageIndex);

                allItems.addAll(items);//本地数据保存全部，进行分页数据提取
                // For page 1 the slice is indices 0 to min(4, size). When everything fits on one
                // page, the full list is used as it is.
                if (itemTotalCount > pageSize) {
                    items = allItems.subList((pageIndex - 1) * pageSize, Math.min(pageIndex * pageSize, allItems.size()));
                }

                displayedItems.addAll(items);

                rvList.setFocusPosition(0);
            } else {
                String tip = AppUtils.getStringRes(R.string.tip_no_data_available);
                tvEmptyPage.setText(tip);
                llEmpty.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);

                // If the first load on Draft is empty, the screen switches to Accomplished once.
                // If that is empty too, it switches back to Draft and stops.
                if (emptyState == 0) {
                    selectStatusTab(1);
                    emptyState = 1;
                } else if (emptyState == 1) {
                    selectStatusTab(0);
                    emptyState = 2;
                }
            }
            // This runs in both branches, so an empty result also clears the cards on screen.
            adapter.updateData(displayedItems);
        }
    }

    @Override
    public final void showNewInventory(InventoryNewBean bean) {
        InventoryNewBean.DataDTO data = bean.data;
        if (data != null) {
            AppUtils.openInventoryOperate(this, data.order_no);
            // Resetting the mode to 1 makes the next refresh message follow the state-1 rules in
            // onMessageEvent.
            sStatusMode = 1;
        }
    }

    @Override
    public final void showErrorTip(String msg) {
        // Only the panels are switched. allItems and displayedItems keep whatever they held
        // before.
        String message = ImageLoader.getErrorText(msg);
        tvEmptyPage.setText(message);
        llEmpty.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageBean) {
        String type = messageBean.getType();
        switch (type) {
            case "refresh_inventory_list":
                Object data = messageBean.getData();
                if (data != null) {
                    String code = data.toString();
                    // Code "1" selects Draft in mode 1 or 2. Code "2" selects Accomplished in mode
                    // 2, or in mode 1 only while Draft (id "1") is the current tab. The date
                    // filter is reset to Today only after one of these selections. Every other
                    // case breaks out without changing anything.
                    if ("1".equals(code)) {
                        if (sStatusMode == 1 || sStatusMode == 2) {
                            ssvStatus.selectItem(0);
                        } else {
                            break;
                        }
                    } else if ("2".equals(code)) {
                        if (sStatusMode == 1 ? TextUtils.equals("1", ssvStatus.getSelectData().id) : sStatusMode == 2) {
                            ssvStatus.selectItem(1);
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                    sswDate.selectItem(0);
                }
                break;

            case "refresh_inventory_print_count"://重新打印后刷新
                // Adds one to the focused card's print count, so "2" becomes "3". If the stored
                // text does not parse as a number, the exception is logged and the card is left as
                // it was.
                int position = rvList.getFocusPosition();
                if (position >= 0 && position < displayedItems.size()) {
                    try {
                        InventoryListBean.DataDTO.ListDTO listDTO = displayedItems.get(position);
                        int print_count = Integer.parseInt(listDTO.print_count);
                        print_count += 1;
                        listDTO.print_count = "" + print_count;
                        adapter.updateData(displayedItems);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
        }
    }

    public final void selectStatusTab(int position) {
        // Indexes outside the status tags are ignored, so Q or W cannot select a tag that does not
        // exist.
        if (position >= 0 && position < ssvStatus.getItemCount()) {
            ssvStatus.selectItem(position);
        }
    }

    /**
     * 获取盘点失败原因
     */
    public final void showFailNotify(int position) {
        InventoryListBean.DataDTO.ListDTO listDTO = displayedItems.get(position);
        String state = listDTO.state;
        // The notice is shown only for states "3" and "4". Any other state does nothing and leaves
        // focus where it is.
        if ("3".equals(state)
                || "4".equals(state)) {
            rvList.setFocusPosition(position);
            String message = listDTO.fail_msg;
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            configBean.iconResId = R.drawable.v2_ic_notify_error;
            configBean.title = AppUtils.getStringRes(R.string.label_commit_fail);
            configBean.content = message;
            configBean.btCount = 1;
            configBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            // The single "understand" button is also bound to the Enter key, so a keyboard user
            // can close the notice.
            configBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
        }
    }

    public final void updatePage() {
        // This gives the end bound of the current page. For example, 10 items on page 3 give
        // min(10, 12) = 10. displayedItems is cleared before MiscUtils.addSubList refills it from
        // allItems.
        int currentNum = Math.min(allItems.size(), pageSize * pageIndex);
        displayedItems.clear();
        MiscUtils.addSubList(pageIndex, -1, pageSize, allItems, currentNum, displayedItems);
        adapter.updateData(displayedItems);
    }
}
