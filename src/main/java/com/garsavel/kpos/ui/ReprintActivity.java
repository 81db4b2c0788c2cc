/*
 * Shows the order reprint screen. On start it asks the presenter for today's reprintable orders
 * (operate "300"). The user can search by code (operate "100") from the on-screen keyboard,
 * hardware keys or scanner input. Picking a row requests that order's print content (operate
 * "200"), which is sent to the ticket printer before the screen closes. Presenter callbacks switch
 * the screen between the loading or notice panel and a seven-row paged order list. Key events pass
 * through scanHandler, which reports decoded strings to onScanSuccess, where shortcut keys become
 * clicks on visible rows or buttons.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PrintContentBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.model.ReprintModel;
import com.garsavel.kpos.presenter.ReprintPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.LoadingView;
import com.garsavel.kpos.view.TurnPageHorizontalView;

import app.adapter.ReprintAdapter;
import app.kpos.view.ReprintView;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.ui.DividerItemDecoration;
import app.ui.KeyEventHandler;
import app.util.NumberUtils;
import loader.ImageLoader;
import auth.AuthorizePresenterView;
import cardui.BaseNfcActivity;
import listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;
import auth.AuthorizeListener;

/**
 * Order reprint Activity
 *
 */

public class ReprintActivity extends BaseNfcActivity<ReprintPresenter, ReprintModel> implements KeyEventHandler.KeyEventListener, ReprintView, View.OnClickListener, ItemClickListener
{
    public static final int INITIAL_INDEX = 0;
    /**
     * Only the three close views are bound by ButterKnife through ReprintActivity_ViewBinding;
     * every other view field is looked up with findViewById in initData.
     */
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_close_key)
    TextView tvCloseKey;
    public RecyclerView orderRecycler;
    public ReprintAdapter orderAdapter;
    public KeyEventHandler scanHandler;
    public EditText searchEdit;
    /**
     * Hotkey text that opens order query, compared case-insensitively in onScanSuccess; it falls
     * back to "F1" when no "OrderQuery" hotkey is configured.
     */
    public String orderQueryKey;
    public TextView searchNotifyText;
    public RelativeLayout contentLayout;
    public TextView orderQueryText;
    public ImageView deleteIcon;
    public ImageView keyboardStatusIcon;
    public HoverKeyboardView keyboard;
    /**
     * Text size of the search field as read before ViewStyleUtils scales it.
     */
    public float textSize;
    public LoadingView loadingView;
    public TurnPageHorizontalView turnPageView;
    /**
     * Runs the authorization step that must succeed before order query opens.
     */
    public AuthorizePresenterView authHelper;

    @Override
    public void initViews() {
        // Links the presenter to this activity as its view and to the model it will use.
        this.presenter.view = this;
        this.presenter.model = this.model;
    }

    @Override
    public int getLayoutId() {
        return R.layout.reprint_activity;
    }

    @Override
    public void initData() {

        authHelper = new AuthorizePresenterView(activity);

        loadingView = findViewById(R.id.loading_view);
        orderQueryText = findViewById(R.id.tv_to_order_query);
        keyboard = findViewById(R.id.hkv_keyboard);
        searchEdit = findViewById(R.id.search_et_reprint);
        deleteIcon = findViewById(R.id.del_iv);
        ConstraintLayout contentCl = findViewById(R.id.content_cl);


        keyboardStatusIcon = findViewById(R.id.keyboard_satus_iv);
        searchNotifyText = findViewById(R.id.search_notify_tv);
        turnPageView = (TurnPageHorizontalView) findViewById(R.id.turn_page_item_view);
        orderRecycler = (RecyclerView) findViewById(R.id.order_rv);
        orderRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter also receives the pager; showReprintResult later casts the pager's
        // pageCallback to ReprintAdapter and feeds it one page slice at a time.
        orderAdapter = new ReprintAdapter(orderRecycler, turnPageView);
        // The dimension is rounded to whole pixels and then cast to int for the divider
        // decoration.
        float dp10 = Math.round(getResources().getDimension(R.dimen.R10));
        orderRecycler.addItemDecoration(new DividerItemDecoration(activity, 1, (int) dp10, 0));
        orderRecycler.setAdapter(orderAdapter);
        contentLayout = (RelativeLayout) findViewById(R.id.content_rl);
        // Every key event reaches this handler through dispatchKeyEvent, and its decoded strings
        // arrive in onScanSuccess.
        scanHandler = new KeyEventHandler(this);
        this.textSize = searchEdit.getTextSize();
        ViewStyleUtils.setScaledTextSize(this.searchEdit, this.textSize);
        String hotkey = ShortcutKeyUtils.getHotkey("OrderQuery");
        this.orderQueryKey = TextUtils.isEmpty(hotkey) ? "F1" : ShortcutKeyUtils.getHotkey("OrderQuery");
        StringBuilder sb = new StringBuilder().append(AppUtils.getStringRes(R.string.label_order_query));
        // The hotkey is appended to the label only when isLFlagZeroOrTwo is true; otherwise the
        // plain label is shown.
        TextViewUtils.setLabelWithSuffix(sb, AppUtils.isLFlagZeroOrTwo() ? " " + orderQueryKey : "", orderQueryText);
        ReprintKeyboardListener listener = new ReprintKeyboardListener(this);
        keyboard.bindEditTextArray(listener,searchEdit);
        keyboard.switchPanel(2);
        // In that same mode the confirm key reads "Enter" above the search label.
        keyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendFormattedInt(R.string.label_search, new StringBuilder("Enter\n")) : AppUtils.getStringRes(R.string.label_search));
        keyboardStatusIcon.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        // The keyboard starts visible only when isLFlagSet, matching the visibility just given to
        // its toggle icon.
        if (AppUtils.isLFlagSet())
        {
            keyboard.show();
        }
        else
        {
            keyboard.hide();
        }
        searchEdit.requestFocus();
        keyboardStatusIcon.setOnClickListener(this);
        orderQueryText.setOnClickListener(this);
        llClose.setOnClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);
        deleteIcon.setOnClickListener(this);
        searchEdit.addTextChangedListener(new ReprintTextWatcher(this));
        ViewStyleUtils.setKeyEventListener(searchEdit);
        searchEdit.setOnTouchListener(new ReprintTouchListener(this, 0));
        // The loading panel is shown without the error icon while the first request runs.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setNotifyIvVisible(View.GONE);
        // The first request uses an empty code with operate "300". An empty result comes back to
        // showNoticeState as "300", which shows the no-orders-today tip instead of an error.
        ReqReprintBean reqReprintBean = new ReqReprintBean();
        reqReprintBean.code = "";
        reqReprintBean.operate = "300";
        reqReprintBean.status = "1";
        this.presenter.reprint(reqReprintBean);
        // Either the close icon or the close key label is shown, never both, depending on the mode
        // flag.
        ivClose.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvCloseKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        // Width and left margin come from the theme's column metrics; the cast assumes llClose
        // sits in a ConstraintLayout.
        llClose.getLayoutParams().width = AppThemeUtils.getColumnWidth(this);
        ((ConstraintLayout.LayoutParams) llClose.getLayoutParams()).leftMargin = AppThemeUtils.getItemOffset(3, this);
    }

    /**
     * Hides the order query entry and shows the message with the error icon, because an empty
     * operate selects the error branch of showNoticeState. It then selects all search text so the
     * next typed or scanned input replaces it.
     */
    @Override
    public void showErrorTip(String str)
    {
        orderQueryText.setVisibility(View.GONE);
        showNoticeState("", ImageLoader.formatMessage(str));
        LogUtils2.logWithTag("ReprintActivity", str);
        this.searchEdit.requestFocus();
        this.searchEdit.selectAll();
        this.searchEdit.setHighlightColor(SkinCompatResources.getColor(this, R.color.v2_text_high_15ffffff));
    }

    /**
     * Shows the message like an error but then makes the order query entry visible again, undoing
     * the hide in showErrorTip.
     */
    @Override
    public void showReprint(ReprintBean reprintBean) {
        showErrorTip(reprintBean.getMessage());
        orderQueryText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReprintResult(ReprintBean reprintBean,String str) {
        List<ReprintBean.DataBean.OrdersBean> ordersList;
        if ("100".equals(str) || "300".equals(str))
        {
             ordersList = reprintBean.getData().getOrders();
            // A null or empty list goes to showNoticeState with the same code. "300" shows the
            // no-orders tip, while "100" shows the error icon with empty text.
            if (ordersList != null && ordersList.size() > 0)
            {
                loadingView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                searchNotifyText.setVisibility(View.GONE);
                // Each page holds seven rows.
                this.turnPageView.setPageCount(7);
                // reset the pager and show the first page of the new order list
                TurnPageHorizontalView pageView = this.turnPageView;
                // Fully resets the pager so pages and counters from an earlier search do not carry
                // over into the new list.
                List dataList = pageView.allData;
                if (dataList != null) {
                    dataList.clear();
                }
                pageView.startIndex = 0;
                pageView.endIndex = 0;
                pageView.totalPage = 0;
                pageView.currentPage = 1;
                pageView.currentPageText.setText("");
                pageView.totalPageText.setText("");
                pageView.setVisibility(View.GONE);
                // With startIndex 0 and endIndex 7, the first page is the slice from 0 up to 7.
                pageView.endIndex = pageView.pageCount;
                pageView.allData = ordersList;
                ArrayList list = new ArrayList<>();
                // Seven orders or fewer fit on one page, so the pager stays hidden and the whole
                // list is shown.
                if (ordersList.size() <= pageView.pageCount) {
                    pageView.setVisibility(View.GONE);
                    list.addAll(pageView.allData.subList(pageView.startIndex, ordersList.size()));
                    ((ReprintAdapter) pageView.pageCallback).updateData(list);
                } else {
                    // Ceiling division of orders by page size: 15 orders give 15/7 = 2 with
                    // remainder 1, so 3 pages; 14 orders give exactly 2.
                    pageView.totalPage = pageView.allData.size() % pageView.pageCount == 0
                            ? pageView.allData.size() / pageView.pageCount
                            : pageView.allData.size() / pageView.pageCount + 1;
                    pageView.currentPageText.setText("1");
                    pageView.totalPageText.setText("" + pageView.totalPage);
                    list.addAll(pageView.allData.subList(pageView.startIndex, pageView.endIndex));
                    ((ReprintAdapter) pageView.pageCallback).updateData(list);
                    pageView.setVisibility(View.VISIBLE);
                }
                pageView.upImage.setImageResource(R.drawable.ic_up_page_hor_normal);
                pageView.nextImage.setImageResource(R.drawable.ic_next_page_hor_normal);
                // Hides the keyboard, since toggleKeyboard hides the list whenever the keyboard is
                // shown.
                keyboard.hide();
            }
            else
            {
                this.showNoticeState(str, "");
            }
            // The notice text is updated for list results whether or not any orders came back.
            this.searchNotifyText.setText(reprintBean.getData().getReprint_max_days_info());
        }
        else if ("200".equals(str))
        {
            // When the order is null nothing is printed and the screen stays open.
            PrintContentBean orderBean = reprintBean.getData().getOrder();
            if (orderBean != null)
            {
                TicketPrinter.submitPrintJob(orderBean.prints, orderBean.cook_print, orderBean.union_pay_print, "10", orderBean.getOpen_cash_box());
                // Closes the screen right after the print job is submitted.
                finish();
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent)
    {
        // scanHandler is null after onDestroy, so forwarding stops there. Normal dispatch still
        // runs afterwards, so the focused views also receive the key.
        if (this.scanHandler != null)
        {
            this.scanHandler.handleKeyEvent(keyEvent);
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Operate "300" means the start-up list was empty and shows a neutral tip with no icon. Any
     * other value shows info with the error icon and reveals the search notice text. Both paths
     * hide the progress spinner and show the keyboard toggle.
     */
    public void showNoticeState(String operate, String info)
    {
        loadingView.setVisibility(View.VISIBLE);
        if (TextUtils.equals(operate, "300"))
        {
            loadingView.setText(AppUtils.getStringRes(R.string.tip_no_orders_today));
            loadingView.setNotifyIvVisible(View.GONE);
        }
        else
        {
            loadingView.setText(info);
            loadingView.setNotifyIvImg(R.mipmap.ic_err_notify);
            loadingView.setNotifyIvVisible(View.VISIBLE);
            searchNotifyText.setVisibility(View.VISIBLE);
        }
        loadingView.setProgressVisible(View.GONE);
        keyboardStatusIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Requests print content for the clicked row's order id with operate "200"; the reply is
     * handled by the "200" branch of showReprintResult.
     */
    @Override
    public void onItemChildClick(int position, View view, ViewGroup viewGroup)
    {
        orderQueryText.setVisibility(View.GONE);
        final ReprintBean.DataBean.OrdersBean ordersBean = this.orderAdapter.getItem(position);
        ReqReprintBean reqReprintBean = new ReqReprintBean();
        reqReprintBean.code = ordersBean.getOrder_id();
        reqReprintBean.operate = "200";
        reqReprintBean.status = "1";

        this.presenter.reprint(reqReprintBean);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_close:
                finish();
                break;
            case R.id.tv_to_order_query:
                // Order query is gated behind an "order_query" authorization. On success it opens
                // the query list with the trimmed search text as keyword and date 7, then closes
                // this screen.
                ReqAuthBean reqAuthBean = new ReqAuthBean();
                reqAuthBean.type = "order_query";
                authHelper.startAuthorize(reqAuthBean, new AuthorizeListener() {
                    @Override
                    public void onAuthorized() {
                        Intent packageIntent = new Intent(activity, OrderQueryListActivity.class);
                        packageIntent.putExtra("keyword", searchEdit.getText().toString().trim());
                        packageIntent.putExtra("date", 7);
                        startActivity(packageIntent);
                        finish();
                    }
                });
                break;
            case R.id.keyboard_satus_iv:
                toggleKeyboard();
                break;
            // Clears the search and ensures the keyboard is showing. Toggling only when it is
            // hidden avoids closing a keyboard that is already open.
            case R.id.del_iv:
                this.searchEdit.setText("");
                if (!this.keyboard.isKeyboardShowing()) {
                    toggleKeyboard();
                }
                break;
        }
    }

    /**
     * Showing the keyboard also hides the order list and shows the notice text, so the two never
     * appear together. Hiding the keyboard does not bring the list back.
     */
    public void toggleKeyboard()
    {
        if (this.keyboard != null) {
            if (this.keyboard.isKeyboardShowing()) {
                this.keyboard.hide();
            } else {
                this.keyboard.show();
                this.searchEdit.requestFocus();
                this.searchNotifyText.setVisibility(View.VISIBLE);
                this.contentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty input only refocuses the field. Otherwise it switches to the loading state with a
     * spinner and sends the trimmed text with operate "100", whose reply goes to
     * showReprintResult.
     */
    public void submitSearch() {
        if (TextViewUtils.isEditTextEmpty(this.searchEdit)) {
            this.searchEdit.requestFocus();
            return;
        }
        this.searchEdit.requestFocus();
        // Selecting all text lets the next scan or keypress replace the previous query.
        this.searchEdit.selectAll();
        this.searchEdit.setHighlightColor(SkinCompatResources.getColor(this, R.color.v2_text_high_15ffffff));
        this.keyboard.hide();
        this.contentLayout.setVisibility(View.GONE);
        this.searchNotifyText.setVisibility(View.VISIBLE);
        this.loadingView.setText(AppUtils.getStringRes(R.string.tip_query_order___));
        this.loadingView.setProgressVisible(View.VISIBLE);
        this.loadingView.setVisibility(View.VISIBLE);
        this.loadingView.setNotifyIvVisible(View.GONE);
        this.keyboardStatusIcon.setImageResource(R.mipmap.icon_key_code_press);
        this.orderQueryText.setVisibility(View.GONE);
        ReqReprintBean reqReprintBean = new ReqReprintBean();
        reqReprintBean.code = searchEdit.getText().toString().trim();
        reqReprintBean.operate = "100";
        reqReprintBean.status = "1";
        this.presenter.reprint(reqReprintBean);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the handler and clears the field so dispatchKeyEvent stops forwarding to it.
        if (this.scanHandler != null)
        {
            this.scanHandler.release();
            this.scanHandler = null;
        }
    }

    @Override
    public void onScanSuccess(String str)
    {
        if (!TextUtils.isEmpty(str))
        {
            int intValue;
            View childAt;
            // If orderQueryKey is "F1", pressing F1 opens order query here and never reaches the
            // reprint branch while the entry is visible.
            if (this.orderQueryText.getVisibility() == View.VISIBLE && str.equalsIgnoreCase(this.orderQueryKey))
            {
                this.orderQueryText.performClick();
            }
            else if ("F1".equals(str) || ShortcutKeyUtils.getHotkey("OrderReprint").equalsIgnoreCase(str))
            {
                // When a reprint hotkey is configured, only that key reprints, so "F1" does
                // nothing unless it is that key. Without one, "F1" reprints. Both cases need at
                // least one order.
                if (!TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("OrderReprint"))) {
                    if (!ShortcutKeyUtils.getHotkey("OrderReprint").equalsIgnoreCase(str) || this.orderAdapter.getItemCount() <= 0) {
                        return;
                    }
                } else if (this.orderAdapter.getItemCount() <= 0) {
                    return;
                }
                View firstRow = this.orderRecycler.getChildAt(0);
                // Reprints by clicking the reprint button on the first visible row.
                firstRow.findViewById(R.id.reprint_tv).performClick();
            }
            else if ("F2".equals(str) || "F3".equals(str) || "F4".equals(str) || "F5".equals(str) || "F6".equals(str))
            {
                // The digit after "F" minus one gives the row: "F2" gives 1, the second row; "F6"
                // gives 5. Indices beyond the adapter's item count are ignored.
                intValue = NumberUtils.parseInt(str.substring(str.length() - 1)) - 1;
                if (intValue >= 0 && intValue < this.orderAdapter.getItemCount()) {
                    childAt = this.orderRecycler.getChildAt(intValue);
                    childAt.findViewById(R.id.reprint_tv).performClick();
                }
            }
            else if ("Esc".equals(str))
            {
                this.finish();
            }
            else if (str.contains("Enter"))
            {
                // Input longer than "Enter" carries a prefix: "12345Enter" puts "12345" into the
                // search field before searching. A bare "Enter" searches the current text.
                if (str.length() > 5)
                {
                    String substring = str.substring(0, str.lastIndexOf("Enter"));
                    this.searchEdit.setText(substring);
                }
                this.submitSearch();
            }
            else if (!TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("OrderReprint")))
            {
                // This last check is case-sensitive, unlike the case-insensitive comparison in the
                // earlier branch.
                if (TextUtils.equals(ShortcutKeyUtils.getHotkey("OrderReprint"), str) && orderAdapter.getItemCount() > 0)
                {
                    View firstRow = this.orderRecycler.getChildAt(0);
                    firstRow.findViewById(R.id.reprint_tv).performClick();
                }
            }
        }
    }

}
