/*
 * Lets the user pick the salesperson for one cart item and saves that choice through the
 * presenter. initData3 reads the cart item from the intent, builds a three-column grid and
 * requests the salesperson list, which showCreditsSalesperson loads into allAssistants with an
 * initial pick. The grid always shows filteredAssistants, holding either one page of allAssistants
 * or the entries whose number equals the typed text; selectedAssistant and each entry's is_select
 * flag mark the current choice. confirmOrFilter, reached from the confirm button or Enter,
 * refilters or saves, and showCreditsUpdateItem finishes on success or opens authorization, whose
 * success calls confirmOrFilter again.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.SalespersonBean;
import com.garsavel.kpos.bean.ShopAssistantBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.contract.UpdateItemContract$Model;
import com.garsavel.kpos.model.UpdateItemModel;
import com.garsavel.kpos.presenter.UpdateItemPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;

import app.adapter.ShopAssistantAdapter;
import app.callback2.SalespersonCallback;
import app.kpos.view.CreditsExchangeView;
import app.log.layout.MiscUtils;
import app.ui.GridSpacingDecoration;
import app.ui.window.EventBusHelper;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import callback.NotifyCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import rx.Subscription;

public class UpdateShopAssistantActivity extends BaseNfcActivity<UpdateItemPresenter, UpdateItemModel> implements CreditsExchangeView {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ibv_input)
    InputBoxView ibvInput;
    @BindView(R.id.ll_shop_assistant)
    LinearLayout llShopAssistant;
    @BindView(R.id.pv_shop_assistant)
    PageView pvShopAssistant;
    @BindView(R.id.rv_shop_assistant)
    RecyclerView rvShopAssistant;
    public ShopAssistantAdapter adapter;

    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    /**
     * The current choice; each switch clears the previous entry's is_select before the new entry
     * is flagged, so the grid highlights one entry.
     */
    public ShopAssistantBean selectedAssistant;
    public ShopCartGoodBean shopCartGood;
    /**
     * When this equals "1", the cancel button and its keys show an error instead of closing.
     */
    public String mustInputSalesman;
    /**
     * Full list from the last salesperson response; replaced wholesale by showCreditsSalesperson.
     */
    public final ArrayList<ShopAssistantBean> allAssistants = new ArrayList<>();
    /**
     * What the adapter shows: either one page of allAssistants or the matches for the typed
     * number, possibly a single "none" placeholder.
     */
    public final ArrayList<ShopAssistantBean> filteredAssistants = new ArrayList<>();
    /**
     * Page counts round up: 17 entries give 17 / 8 = 2 with remainder 1, so 3 pages; 16 entries
     * give exactly 2.
     */
    public final int pageSize = 8;
    /**
     * One-based; reset to 1 whenever the list is reloaded or refiltered.
     */
    public int currentPage = 1;

    @Override
    public final void initViews() {
        UpdateItemPresenter presenter = this.presenter;
        UpdateItemContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // The intent must carry shopCartGoodBean; its name is read at once on the next lines.
        this.shopCartGood = (ShopCartGoodBean) getIntent().getSerializableExtra("shopCartGoodBean");
        this.mustInputSalesman = getIntent().getStringExtra("pos_must_input_saleman");
        this.tvGoodName.setText(this.shopCartGood.name);
        this.adapter = new ShopAssistantAdapter(this.rvShopAssistant, 0);
        this.rvShopAssistant.setLayoutManager(new GridLayoutManager((Context) this, 3));
        // The spacing is a dimension resource rounded to whole pixels.
        this.rvShopAssistant.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R12))));
        this.rvShopAssistant.setAdapter(this.adapter);
        this.dtvTitle.setDialogTitleViewOperateCallBack(new MultiActionListener(this, 12));
        ViewStyleUtils.setEnterKeyListener(this.ibvInput.getEditText());
        InputBoxView inputBoxView = this.ibvInput;
        inputBoxView.setEditTextClickListener(new ClickDispatcher(this, 17));
        this.ibvInput.setInputBoxOperateListener(new AssistantInputListener(this));
        this.adapter.setOnRVItemClickListener(new ActivityCallbacks(this, 7));
        this.pvShopAssistant.setOperateListener(new AssistantPageListener(this));
        this.hkvKeyboard.bindEditTextArray(new UpdateShopAssistantListener(this), this.ibvInput.getEditText());
        this.hkvKeyboard.switchPanel(2);
        // Focusing and selecting all the text means the first typed digit replaces the shown
        // number instead of appending to it.
        this.ibvInput.getEditText().requestFocus();
        this.ibvInput.getEditText().selectAll();
        this.hkvKeyboard.hide();
        UpdateItemPresenter updateItemPresenter = this.presenter;
        // The salesperson list is requested for this cart item's key, and the subscription is
        // added to the presenter's list so it is tracked with the presenter's other requests.
        String key = this.shopCartGood.key;
        Subscription subscription = updateItemPresenter.model.getSalesperson(key).subscribe(new SalespersonCallback(updateItemPresenter, updateItemPresenter.context));
        updateItemPresenter.subscriptions.add(subscription);
    }

    /**
     * Saves only when a real salesperson is selected, the input is empty or fully selected, and
     * the input equals that salesperson's number. Example: after selectAssistant the input holds
     * "12" fully selected, so confirm saves; typing "15" leaves no selection, so confirm filters
     * instead. The "none" placeholder never saves, because its name is label_none.
     */
    public final void confirmOrFilter() {
        // Save only when the entered number matches the selected salesperson; otherwise filter the list by it
        if (this.selectedAssistant == null
                || (!TextUtils.isEmpty(this.ibvInput.getEditText().getText()) && !this.ibvInput.getEditText().hasSelection())
                || !TextUtils.equals(this.ibvInput.getEditText().getText(), this.selectedAssistant.no)
                || TextUtils.equals(AppUtils.getStringRes(R.string.label_none), this.selectedAssistant.name)) {
            // Keeps the typed number selected so the next digits overwrite it.
            this.ibvInput.getEditText().selectAll();
            this.filteredAssistants.clear();
            // Any previous choice is dropped before filtering, so no stale highlight survives into
            // the new list.
            ShopAssistantBean shopAssistantBean = this.selectedAssistant;
            if (shopAssistantBean != null) {
                shopAssistantBean.is_select = false;
            }
            this.selectedAssistant = null;
            this.hkvKeyboard.hide();
            this.llShopAssistant.setVisibility(View.VISIBLE);
            this.currentPage = 1;
            this.pvShopAssistant.setCurrentPage(1);
            // An empty input brings back paging over the full list, and the first entry of page 1
            // is selected.
            if (TextUtils.isEmpty(this.ibvInput.getEditText().getText())) {
                this.pvShopAssistant.setTotalPage(this.allAssistants.size() % this.pageSize == 0 ? this.allAssistants.size() / this.pageSize : (this.allAssistants.size() / this.pageSize) + 1);
                updatePageData();
                // The first entry is selected only when updatePageData put at least one entry into
                // filteredAssistants.
                if (!this.filteredAssistants.isEmpty()) {
                    selectAssistant(0);
                }
                return;
            }
            // Matching is exact equality on the number, not a prefix search, and every entry's
            // flag is cleared along the way.
            Iterator<ShopAssistantBean> it = this.allAssistants.iterator();
            while (it.hasNext()) {
                ShopAssistantBean next = it.next();
                next.is_select = false;
                if (TextUtils.equals(next.no, this.ibvInput.getEditText().getText().toString())) {
                    this.filteredAssistants.add(next);
                }
            }
            // With no match the error is shown and a placeholder named label_none is listed and
            // selected; confirming it again refilters, since it can never pass the save check.
            if (!AppUtils.isNotEmpty(this.filteredAssistants)) {
                this.tvError.setText(AppUtils.getStringRes(R.string.tip_no_salesperson));
                this.tvError.setVisibility(View.VISIBLE);
                this.ibvInput.showError();
                ShopAssistantBean noneAssistant = new ShopAssistantBean();
                noneAssistant.no = "";
                noneAssistant.name = AppUtils.getStringRes(R.string.label_none);
                this.filteredAssistants.add(noneAssistant);
                ShopAssistantBean previousAssistant = this.selectedAssistant;
                if (previousAssistant != null) {
                    previousAssistant.is_select = false;
                }
                this.selectedAssistant = this.filteredAssistants.get(0);
                this.selectedAssistant.is_select = true;
                this.adapter.notifyDataSetChanged();
            } else if (this.filteredAssistants.size() == 1) {
                selectAssistant(0);
            }
            int size = this.filteredAssistants.size();
            int i = this.pageSize;
            // The page count is taken over the filtered list, e.g. one match gives 1 page.
            this.pvShopAssistant.setTotalPage(size % i == 0 ? this.filteredAssistants.size() / i : (this.filteredAssistants.size() / i) + 1);
            this.adapter.updateData(this.filteredAssistants);
            return;
        }
        // The save request uses operate "6" with the chosen salesperson's number as code.
        ReqUpdateItemBean reqUpdateItemBean = new ReqUpdateItemBean();
        reqUpdateItemBean.operate = "6";
        reqUpdateItemBean.code = this.selectedAssistant.no;
        this.presenter.saveItem(reqUpdateItemBean);
    }

    /**
     * The position indexes filteredAssistants, the list on screen, not allAssistants. The number
     * is written into the input and fully selected so that the next confirmOrFilter call saves it.
     */
    public final void selectAssistant(int position) {
        ShopAssistantBean shopAssistantBean = this.selectedAssistant;
        if (shopAssistantBean != null) {
            shopAssistantBean.is_select = false;
        }
        this.selectedAssistant = this.filteredAssistants.get(position);
        this.selectedAssistant.is_select = true;
        this.ibvInput.getEditText().setText(this.selectedAssistant.no);
        this.ibvInput.getEditText().selectAll();
        this.adapter.notifyDataSetChanged();
    }

    // Shows the current page of all salespersons
    public final void updatePageData() {
        // The end bound stops at the list size: page 2 of 13 entries gives min(13, 16) = 13.
        // MiscUtils.addSubList then gets the page number, page size, this bound and the source
        // list, and fills filteredAssistants before the adapter shows it.
        int min = Math.min(this.allAssistants.size(), this.currentPage * this.pageSize);
        this.filteredAssistants.clear();
        MiscUtils.addSubList(this.currentPage, -1, this.pageSize, this.allAssistants, min, this.filteredAssistants);
        this.adapter.updateData(this.filteredAssistants);
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.tk_tv_cancel) {
            if (id == R.id.tk_tv_confirm) {
                confirmOrFilter();
            }
        } else if (TextUtils.equals("1", this.mustInputSalesman)) {
            showErrorTip(AppUtils.getStringRes(R.string.tip_enter_salesperson_and_exit));
        } else {
            finishSafely();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            int keyCode = event.getKeyCode();
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
                        this.tkTvCancel.performClick();
                    } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        this.tkTvConfirm.performClick();
                    }
                } else {
                    this.tkTvConfirm.performClick();
                }
            } else {
                this.tkTvCancel.performClick();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void showCreditsSalesperson(SalespersonBean salespersonBean) {
        // A null or empty list leaves allAssistants empty, which gives 0 % 8 == 0 and so a total
        // of 0 pages.
        this.allAssistants.clear();
        if (AppUtils.isNotEmpty(salespersonBean.getData().list)) {
            this.allAssistants.addAll(salespersonBean.getData().list);
        }
        // When the cart item already has a salesperson number, the matching entry is selected and
        // its number is put into the input. If nothing matches, nothing is selected.
        if (!TextUtils.isEmpty(this.shopCartGood.sales_no)) {
            Iterator<ShopAssistantBean> it = this.allAssistants.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ShopAssistantBean next = it.next();
                if (TextUtils.equals(next.no, this.shopCartGood.sales_no)) {
                    next.is_select = true;
                    this.selectedAssistant = next;
                    this.ibvInput.getEditText().setText(this.shopCartGood.sales_no);
                    this.ibvInput.getEditText().selectAll();
                    break;
                }
            }
        } else if (AppUtils.isNotEmpty(this.allAssistants)) {
            this.selectedAssistant = this.allAssistants.get(0);
            this.selectedAssistant.is_select = true;
        }
        this.pvShopAssistant.setTotalPage(this.allAssistants.size() % this.pageSize == 0 ? this.allAssistants.size() / this.pageSize : (this.allAssistants.size() / this.pageSize) + 1);
        this.currentPage = 1;
        this.pvShopAssistant.setCurrentPage(1);
        updatePageData();
    }

    @Override
    public final void showCreditsExchange(CreditsExchangeBean creditsExchangeBean) {
    }

    @Override
    public final void showCreditsUpdateItem(UpdateItemBean updateItemBean) {
        // Code "0" means saved: the success message appears only for a salesperson with a
        // non-empty number, the cart is told to refresh, and the screen closes.
        if ("0".equals(updateItemBean.getCode())) {
            if (!TextUtils.isEmpty(this.selectedAssistant.no)) {
                StringBuilder builder = new StringBuilder();
                // The message reads as the first string, then 【number/name】, then the second
                // string.
                text.ResTextUtils.appendStringResWithSuffix(R.string.tip_binding_salesperson_suc1, builder, "【");
                builder.append(this.selectedAssistant.no);
                builder.append("/");
                builder.append(this.selectedAssistant.name);
                builder.append("】");
                builder.append(AppUtils.getStringRes(R.string.tip_binding_salesperson_suc2));
                EventBusHelper.post(new EventBusMessageBean<>("main_show_msg_suc", builder.toString()));
            }
            EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
            finish();
        } else if ("8".equals(updateItemBean.getCode())) {
            AuthConfigBean authConfigBean = new AuthConfigBean();
            authConfigBean.type = updateItemBean.getData().getAuth_type();
            authConfigBean.auth_name = updateItemBean.getData().getAuth_name();
            authConfigBean.uuKey = UUID.randomUUID().toString();
            authConfigBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthSuccess(RespAuthBean respAuthBean) {
                    // After authorization, confirmOrFilter runs again and saves only if the input
                    // and selection still pass its save check.
                    UpdateShopAssistantActivity.this.confirmOrFilter();
                }
            };
            AuthorizationActivity.start(this.context, authConfigBean);
        }
    }

    @Override
    public final void showErrorTip(String content) {
        // The typed number is selected so the user can overwrite it once the notice closes.
        this.ibvInput.getEditText().selectAll();
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        // Shows a one-button warning titled with the failure to record a salesperson, with the
        // given text as its body and Esc shown as the button's key.
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_failed_to_record_salesperson);
        notifyConfigBean.content = content;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfigBean.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().getClass();
        StrongNotifyHelper.showStrongNotify(this, notifyConfigBean);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.v2_activity_update_shop_assistant;
    }
}
