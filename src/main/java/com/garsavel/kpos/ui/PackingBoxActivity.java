/*
 * Shows the packing boxes for a code on a paged grid and submits the chosen box with the current
 * scale weight. initData3 reads the code and a WeightBean from the intent and starts a query. The
 * result arrives in onPackingBoxLoaded, which splits boxList into pages of twelve for the adapter.
 * Tapping a box, the title bar callback, or Back/Escape each call submitWeight: a stable weight is
 * sent at once, while an unstable one opens a countdown dialog and waits for a stable "weight_ok"
 * event. onPackingBoxAdded then closes the screen, asks for a repeat-add confirmation, or shows an
 * error.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.bean.AddPackingBoxResultBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PackingBoxBean;
import com.garsavel.kpos.bean.PackingBoxResultBean;
import com.garsavel.kpos.bean.ReqPackingBoxBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.contract.PackingBoxContract$Model;
import com.garsavel.kpos.model.PackingBoxModel;
import com.garsavel.kpos.presenter.PackingBoxPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.R;

import app.adapter.MultiTypeAdapter3;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import app.ui.GridSpacingDecoration;
import app.dialog2.WaitingDialog;
import app.ui.window.EventBusHelper;
import app.kpos.view.PackingBoxCallback;
import callback.NotifyCallback;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import org.greenrobot.eventbus.Subscribe;

public class PackingBoxActivity extends BaseNfcActivity<PackingBoxPresenter, PackingBoxModel>
        implements PackingBoxCallback {

    public static final int DEFAULT_CODE3 = 0;

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.page_view)
    PageView pageView;

    public MultiTypeAdapter3 boxAdapter;

    /**
     * Taken from the intent extra "code" and sent with every add request.
     */
    public String boxCode;
    /**
     * Latest reading; replaced on each "weight_ok" event, with the weight text set to "0.000" when
     * the reading is not stable.
     */
    public WeightBean weight;
    /**
     * Box number of the tapped item, or an empty string when leaving through the title bar or
     * Back/Escape.
     */
    public String remark;

    /**
     * Set on the exit paths. A stable weight is then sent even when it is zero, and showErrorTip
     * and the zero-weight event branch also finish the activity.
     */
    public boolean exitOnFinish;
    /**
     * True from an unstable submit until the first stable weight event or the dialog's error
     * callback. Weight events that arrive while it is false send nothing.
     */
    public boolean waitingForStable;
    public WaitingDialog weightDialog;

    /**
     * Items per page. The page count is size divided by 12, rounded up: 25 boxes give 3 pages
     * holding 12, 12 and 1.
     */
    public final int pageSize = 12;

    public List<PackingBoxBean> boxList = new ArrayList<>();
    /**
     * Reused holder for the visible page; click positions index into this list, not into boxList.
     */
    public final ArrayList<PackingBoxBean> pageItems = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_packing_box;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * initData3 queries through presenter.model, which is assigned here.
     */
    @Override
    public final void initViews() {
        PackingBoxPresenter presenter = this.presenter;
        PackingBoxContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        boxAdapter = new MultiTypeAdapter3(this.recyclerView, 5);
        // position counts within the current page. The tapped box number becomes the remark and
        // the weight is submitted without the exit flag.
        boxAdapter.setOnRVItemClickListener((position, itemView, parent) -> { remark = pageItems.get(position).box_no; submitWeight(); });

        recyclerView.addItemDecoration(new GridSpacingDecoration(Math.round((getResources().getDimension(R.dimen.R12)))));
        recyclerView.setAdapter(boxAdapter);

        pageView.setOperateListener(new PackingBoxPageListener(this));
        // The title bar callback behaves like Back/Escape: it submits with an empty remark and
        // closes afterwards.
        dtvTitle.setDialogTitleViewOperateCallBack(() -> { exitOnFinish = true; remark = ""; submitWeight(); });

        boxCode = getIntent().getStringExtra("code");
        weight = (WeightBean) getIntent().getSerializableExtra("weight");

        PackingBoxPresenter presenter = this.presenter;
        // The subscription is registered in the presenter's list so the presenter can release it.
        Subscription subscription = presenter.model.queryPackingBoxResult(boxCode)
                .subscribe(new app.callback2.PackingBoxCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void onPackingBoxLoaded(PackingBoxResultBean resp) {
        // Null data, a null list or an empty list leaves the grid and the page count untouched.
        if (resp.data != null && resp.data.box_list != null) {
            boxList = resp.data.box_list;
            if (!boxList.isEmpty()) {
                int dataSize = boxList.size();
                // Integer division plus one for a remainder; 24 boxes give 2 pages, and 25 give 3.
                int pageCount = dataSize % pageSize == 0 ? dataSize / pageSize : dataSize / pageSize + 1;
                pageView.setTotalPage(pageCount);
                pageView.setCurrentPage(1);
                showPage(1);
            }
        }
    }

    /**
     * pageNum is 1-based and must lie between 1 and the page count, or subList throws. For page 3
     * of 25 items, fromIndex is 24 and toIndex is min(25, 36) = 25.
     */
    public final void showPage(int pageNum) {
        int fromIndex = (pageNum - 1) * pageSize;
        int toIndex = Math.min(boxList.size(), pageNum * pageSize);
        // The slice is copied into pageItems, so the click handler reads the same items the
        // adapter shows.
        pageItems.clear();
        pageItems.addAll(this.boxList.subList(fromIndex, toIndex));
        boxAdapter.setData(pageItems);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of Escape or Back starts the exit submit. Returning true consumes
        // every key event, including keys not handled here, so Back never reaches the default
        // handling.
        if (KeyMapper.isKeyDown(event) && (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE || event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            this.exitOnFinish = true;
            remark = "";
            submitWeight();
        }
        return true;
    }

    // 提交用户的称重信息

    public final void submitWeight() {
        // A stable reading is sent at once. On exit it is sent even when zero; otherwise a weight
        // of zero or below shows the no-weight tip instead of sending.
        if (weight.isStable) {
            if (this.exitOnFinish) {
                presenter.addPackingBox(new ReqPackingBoxBean(this.boxCode, weight.weight, remark));
            } else {
                // "0.000" parses to 0.0, so it counts as no weight.
                boolean isNoWeight = NumberUtils.toDouble(weight.weight) <= 0.0d;
                if (isNoWeight) {
                    showNoWeightTip();
                } else {
                    presenter.addPackingBox(new ReqPackingBoxBean(this.boxCode, weight.weight, remark));
                }
            }
        } else {
            // For an unstable reading the send is deferred to onMessageEvent, which acts on the
            // next stable weight while this flag is set.
            waitingForStable = true;
            weightDialog = new WaitingDialog(this);
            weightDialog.startCountdown();
            // When the dialog reports an error, waiting stops and the error tip is shown, and that
            // tip also finishes the activity on the exit path.
            weightDialog.errorListener = () -> {
                waitingForStable = false;
                showErrorTip(AppUtils.getStringRes(com.garsavel.kpos.R.string.no_weight_return_to_cart_detail));

            };
        }
    }

    @Override
    public final void onPackingBoxAdded(AddPackingBoxResultBean resp, ReqPackingBoxBean reqBean) {
        // Code "0" means success, and "108" leads to a repeat-add prompt; any other code shows the
        // server message.
        if (TextUtils.equals("0", resp.code)) {
            // success
            if (resp.data != null && TextUtils.equals("0.6",resp.data.assist)) {
                RoundOffWeightActivity.start(this,this.boxCode,weight,"", resp.data.box_weight);
            }else {
                // 刷新购物车
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                // 搜索页清除中
                EventBusHelper.post(new EventBusMessageBean<>("main_clean_search_text"));
            }
            this.finish();
        } else if (TextUtils.equals("108", resp.code)) {
            // Two-button prompt labelled Esc and Enter: the first button closes the screen, and
            // the second resends the same request marked as a confirmed repeat.
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            configBean.iconResId = R.drawable.v2_ic_notify_warn;
            configBean.title = AppUtils.getStringRes(com.garsavel.kpos.R.string.label_weighing_verification);
            configBean.content = resp.message;
            configBean.bt1Str = AppUtils.getStringRes(com.garsavel.kpos.R.string.bt_cancel_operation);
            configBean.bt2Str = AppUtils.getStringRes(com.garsavel.kpos.R.string.label_add_again);
            configBean.btCount = 2;
            configBean.bt1KeyStr = "Esc";
            configBean.bt2KeyStr = "Enter";
            configBean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onFirstButtonClick() {
                    finish();
                }

                @Override
                public final void onSecondButtonClick() {
                    // Reusing reqBean keeps the box code, weight and remark exactly as first sent.
                    reqBean.is_confirm_repeat_add = "1";
                    presenter.addPackingBox(reqBean);
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(this, configBean);
            SoundPlayer.playFeedback(false);
        } else {
            showErrorTip(resp.message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean message) {
        // Only "weight_ok" is handled; every other message type is ignored.
        switch (message.getType()) {
            case "weight_ok":
                if (message.getData() != null) {
                    try {
                        // If clone throws, the exception is only printed and weight keeps its
                        // previous value.
                        weight = ((WeightBean) message.getData()).clone();
                        // An unstable reading keeps isStable false, so submitWeight still defers;
                        // only the weight text is zeroed.
                        if (!weight.isStable) weight.weight = "0.000";
                        // Only the first stable event after a deferred submit acts, because the
                        // flag is cleared straight away.
                        if (waitingForStable && weight.isStable) {
                            waitingForStable = false;
                            if (weightDialog != null && weightDialog.isShowing()) {
                                weightDialog.dismiss();
                            }
                            boolean hasWeight = NumberUtils.toDouble(weight.weight) > 0.0d;
                            if (hasWeight) {
                                presenter.addPackingBox(new ReqPackingBoxBean(this.boxCode, weight.weight, remark));
                            } else {
                                showNoWeightTip();
                                // On the exit path the screen closes even though nothing was sent.
                                if (this.exitOnFinish) this.finish();
                            }
                        }
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public final void showErrorTip(String errorMsg) {
        String errorTitle = AppUtils.getStringRes(com.garsavel.kpos.R.string.label_tips);
        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configBean.iconResId = R.drawable.v2_ic_notify_warn;
        configBean.title = errorTitle;
        configBean.content = errorMsg;
        configBean.btCount = 1;
        configBean.bt1Str = AppUtils.getStringRes(com.garsavel.kpos.R.string.bt_understand);
        configBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
        if (this.exitOnFinish) this.finish();
    }

    /**
     * Single-button tip labelled Esc. Unlike showErrorTip it never finishes the activity, so each
     * caller decides whether to close.
     */
    public final void showNoWeightTip() {
        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configBean.iconResId = R.drawable.v2_ic_notify_error;
        configBean.title = AppUtils.getStringRes(com.garsavel.kpos.R.string.label_weighing_anomaly);
        configBean.content = AppUtils.getStringRes(com.garsavel.kpos.R.string.tip_add_items_to_the_scale);
        configBean.bt1Str = AppUtils.getStringRes(com.garsavel.kpos.R.string.bt_ok);
        configBean.btCount = 1;
        configBean.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(this, configBean);
    }
}
