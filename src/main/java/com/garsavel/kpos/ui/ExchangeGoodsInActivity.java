/*
 * Shows a paged list of exchange goods, nine to a page, and lets the user move a selection with
 * the up and down keys across pages, then submit the selected item with Enter. initData reads the
 * "code" extra, wires the adapter and page view, and asks the presenter to load the goods.
 * goodsInfoLoaded fills allGoods, sets the page count and shows page 1 through showPage, which
 * copies a nine-item slice into pageGoods for the adapter. Key handling and selectItem share
 * currentIndex, currentPage and currentGoods. A type "2" result in exchangeInputLoaded posts
 * events and closes the screen.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExchangeGoodsBean;
import com.garsavel.kpos.bean.ExchangeGoodsDetailInfoBean;
import com.garsavel.kpos.bean.ExchangeGoodsInfoBean;
import com.garsavel.kpos.bean.ExchangeInputBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.RespExchangeCashConfirmBean;
import com.garsavel.kpos.contract.ExchangeGoodsContract$Model;
import com.garsavel.kpos.model.ExchangeGoodsModel;
import com.garsavel.kpos.presenter.ExchangeGoodsPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;

import app.adapter.ExchangeGoodsAdapter;
import app.base.BasePresenter;
import app.callback.DispatchListener;
import app.kpos.view.ExchangeCallback;
import app.ui.DividerItemDecoration;
import app.ui.window.EventBusHelper;
import auth.StrongNotifyHelper;
import cardui.TitleBaseActivity;

/**
 * Receives results from the presenter through ExchangeCallback; cashConfirmResult, exchangeReset
 * and goodsDetailLoaded are empty here.
 */
public class ExchangeGoodsInActivity extends TitleBaseActivity<ExchangeGoodsPresenter, ExchangeGoodsModel>
                                     implements ExchangeCallback
{
    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.pv_good)
    PageView pvGood;

    @BindView(R.id.rv_good)
    RecyclerView rvGood;

    /**
     * Full list from the last successful load; pageGoods holds only the current page's slice, and
     * that slice is what the adapter is given.
     */
    public final ArrayList allGoods = new ArrayList<>();

    public final ArrayList pageGoods = new ArrayList<>();

    public ExchangeGoodsAdapter goodsAdapter;

    /**
     * Page seen by the last key press; when it differs from pvGood's current page, the page view
     * has moved since then and the key handler resets the index.
     */
    public int currentPage = 1;

    /**
     * Selected position within the current page, 0 to 8; -1 means nothing selected yet.
     */
    public int currentIndex;

    /**
     * Item sent on Enter; while it is null, Enter does nothing.
     */
    public ExchangeGoodsBean currentGoods;

    public String goodsCode;

    @Override
    public final void exchangeInputLoaded(ExchangeInputBean bean) {
        // A null data ends the call, and only type "2" acts: finish_activity makes
        // ExchangeGoodsInputActivity close itself, and the refresh event carries goodsCode back
        // before this screen finishes.
        ExchangeInputBean.DataDTO data = bean.data;
        if (data == null) {
            return;
        }
        if (data.type.equals("2")) {
            EventBusHelper.postEvent(new EventBusMessageBean<>("finish_activity"));
            EventBusHelper.postEvent(new EventBusMessageBean<>("refresh_exchange_goods_detail", this.goodsCode));
            finish();
        }
    }
    
    @Override
    public final void cashConfirmResult(RespExchangeCashConfirmBean bean) {
    
    }
    
    @Override
    public final void exchangeReset() {
    
    }
    
    @Override
    public final void initViews() {
        // Gives the presenter this activity as its view along with the model, so load results such
        // as goodsInfoLoaded are delivered here.
        BasePresenter basePresenter = this.presenter;
        ExchangeGoodsContract$Model goodsModel = this.model;
        basePresenter.view = this;
        basePresenter.model = goodsModel;
    }
    
    @Override
    public final void initData() {
        // The code from the launching intent, echoed back in the refresh event.
        this.goodsCode = getIntent().getStringExtra("code");
        this.rvGood.addItemDecoration(new DividerItemDecoration(this, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15)));
        ExchangeGoodsAdapter exchangeGoodsAdapter = new ExchangeGoodsAdapter(this.rvGood);
        this.goodsAdapter = exchangeGoodsAdapter;
        this.rvGood.setAdapter(exchangeGoodsAdapter);
        this.goodsAdapter.setOnRVItemClickListener(new DispatchListener(this, 15));
        this.pvGood.setOperateListener(new ExchangeGoodsInPageListener(this));
        // No selection until goodsInfoLoaded sets the index to 0.
        this.currentIndex = -1;
        this.presenter.loadExchangeGoodsInfo("1", "");
    }
    
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String keyText = KeyMapper.keyToText(event);
            // up/down move the selection, crossing pages of nine items
            switch (keyText) {
                // A page change since the last key sets the index to the item count, so the
                // decrement lands on the last row; at index 0 on page 1 the key passes through
                // with nothing moved.
                case "up":
                    if (!this.pageGoods.isEmpty()) {
                        if (this.currentPage != this.pvGood.getCurrentPage())
                            this.currentIndex = this.goodsAdapter.getItemCount(); 
                        if (this.currentIndex <= 0 && this.pvGood.getCurrentPage() == 1)
                            return super.dispatchKeyEvent(event); 
                        this.currentIndex--;
                        // Stepping above row 0 on page 2 or later jumps to row 8 of the previous
                        // page, which is always full because only the last page can be short.
                        if (this.currentIndex == -1 && 
                        this.pvGood.getCurrentPage() > 1) {
                            this.currentIndex = 8;
                            this.pvGood.clickPrePage();
                        } 
                        this.currentPage = this.pvGood.getCurrentPage();
                        selectItem(this.currentIndex);
                    } 
                    break;
                // Mirrors "up": a page change resets the index to -1 so the increment selects row
                // 0. With 20 items on 3 pages, at index 1 on page 3 (its last item) the key passes
                // through with nothing moved.
                case "down":
                    if (!this.pageGoods.isEmpty()) {
                        if (this.currentPage != this.pvGood.getCurrentPage())
                            this.currentIndex = -1; 
                        if (this.pvGood.getCurrentPage() == this.pvGood.getTotalPage() && this.currentIndex >= this.goodsAdapter.getItemCount() - 1)
                            return super.dispatchKeyEvent(event); 
                        this.currentIndex++;
                        // Index 9 is past the end of a full page, so selection wraps to row 0 of
                        // the next page.
                        if (this.currentIndex == 9 && 
                        this.pvGood.getCurrentPage() < this.pvGood.getTotalPage()) {
                            this.currentIndex = 0;
                            this.pvGood.clickNextPage();
                        } 
                        this.currentPage = this.pvGood.getCurrentPage();
                        selectItem(this.currentIndex);
                    } 
                    break;
                case "Enter":
                    // Sends the selected item's key to the presenter.
                    if (this.currentGoods != null)
                        this.presenter.exchangeGoods("300", this.currentGoods.key);
                    break;
                case "Esc":
                    finishSafely();
                    break;
            } 
        } 
        // Every key, handled or not, is also passed to the superclass.
        return super.dispatchKeyEvent(event);
    }
    
    /**
     * The index is page-relative and must lie within the adapter's current items; the item becomes
     * currentGoods, and its row is marked selected and redrawn.
     */
    public final void selectItem(int index) {
        this.currentIndex = index;
        this.currentPage = this.pvGood.getCurrentPage();
        ExchangeGoodsBean exchangeGoodsBean = this.goodsAdapter.getItem(index);
        this.currentGoods = exchangeGoodsBean;
        this.goodsAdapter.selectedRow = exchangeGoodsBean.row;
        this.goodsAdapter.notifyDataSetChanged();
    }
    
    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_exchange_goods_in;
    }
    
    @Override
    public final void goodsInfoLoaded(ExchangeGoodsInfoBean bean) {
      // Code "0" means success; any other code shows the response message in an error
      // notification.
      if ("0".equals(bean.code)) {
                        ExchangeGoodsInActivity.this.allGoods.clear();
                        ExchangeGoodsInActivity.this.allGoods.addAll(bean.data.list);
                        ExchangeGoodsInActivity.this.currentIndex = 0;
                      
                        ExchangeGoodsInActivity.this.currentGoods = null;
                        if (!ExchangeGoodsInActivity.this.allGoods.isEmpty()) {
                            // The first item of the whole list is preselected, matching index 0 on
                            // page 1.
                            ExchangeGoodsBean mExchangeGoodsBean = (ExchangeGoodsBean)ExchangeGoodsInActivity.this.allGoods.get(0);
                            ExchangeGoodsInActivity.this.currentGoods = mExchangeGoodsBean;
                            ExchangeGoodsInActivity.this.goodsAdapter.selectedRow = mExchangeGoodsBean.row;
                        }
                        ExchangeGoodsInActivity.this.goodsAdapter.notifyDataSetChanged();
                        // Ceiling division by nine: 20 items give 20/9 = 2 with remainder 2, so 3
                        // pages; 18 items give 2 pages; an empty list gives 0.
                        int i = ExchangeGoodsInActivity.this.allGoods.size();
                        int j = i % 9;
                        i /= 9;
                        if (j != 0)
                            i++; 
                        ExchangeGoodsInActivity.this.pvGood.setTotalPage(i);
                        ExchangeGoodsInActivity.this.pvGood.setCurrentPage(1);
                        ExchangeGoodsInActivity.this.showPage(1);
                        return;
                    } 
                    ExchangeGoodsInActivity.this.showErrorTip(bean.message);
    }
    @Override
    public final void goodsDetailLoaded(ExchangeGoodsDetailInfoBean bean) {
         
    }
    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_select_exchange_scheme);
    }
    
    /**
     * Takes the slice from (page-1)*9 up to min(size, page*9). Page 3 of 20 items is indices 18 to
     * 20, two items. Page 1 of an empty list yields an empty slice.
     */
    public final void showPage(int page) {
        int min = Math.min(allGoods.size(), page * 9);
        pageGoods.clear();
        pageGoods.addAll(allGoods.subList((page - 1) * 9, min));
        goodsAdapter.updateData(pageGoods);
    }
    
    @Override
    public final void showErrorTip(String tip) {
        // A single-button error notice whose button also responds to the Enter key.
        NotifyConfigBean config= new NotifyConfigBean();
        config.btCount=1;
        config.layoutResId=R.layout.v2_activity_default_strong_notify_single;
        config.iconResId=R.drawable.v2_ic_notify_error;
        config.title=AppUtils.getStringRes(R.string.label_exchange_fail);
        config.content = tip;
        config.bt1Str= AppUtils.getStringRes(R.string.bt_understand);
        config.bt1KeyStr= "Enter";
        
        StrongNotifyHelper.getInstance().showStrongNotify(activity,config);
    }
}
