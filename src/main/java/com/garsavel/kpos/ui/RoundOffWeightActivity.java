/*
 * Shows a weighed item in a dialog-style screen: its name, its unit price, the current scale
 * weight and a computed total. On confirm it posts the accepted weight on the event bus. start
 * packs the item code, a WeightBean, an optional price override and an optional box tare into the
 * intent. initData3 reads them, subtracts the tare and queries the item PLU. showItemPlu fills in
 * the name and price, then calls requestFreshAmt, whose result arrives in showFreshAmount. Each
 * "weight_ok" event replaces the reading, repeats the tare subtraction and asks for a new total.
 * Enter and Esc are mapped onto the confirm and cancel buttons.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.kpos.view.FreshAmountView;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import api.AppConfig;
import cardui.BaseNfcActivity;
import org.greenrobot.eventbus.Subscribe;
import app.callback2.RoundOffFreshAmtCallback;
import app.callback2.RoundOffWeightCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ItemPluBean;
import com.garsavel.kpos.bean.ReqItemFreshAmtBean;
import com.garsavel.kpos.bean.RespItemFreshAmtBean;
import com.garsavel.kpos.bean.RoundOffWeightBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.model.RoundOffWeightModel;
import com.garsavel.kpos.presenter.RoundOffWeightPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.DialogTitleView;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class RoundOffWeightActivity extends BaseNfcActivity<RoundOffWeightPresenter,RoundOffWeightModel> implements FreshAmountView{
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_weight_kg)
    TextView tvWeightKg;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;


    /**
     * Tare weight as a string. When it is non-empty, it is subtracted from the initial reading and
     * from every later "weight_ok" reading.
     */
    public String boxWeight;

    /**
     * The extra keys here must match the ones initData3 reads. The WeightBean goes in as a
     * Serializable, which is why initData3 casts getSerializableExtra.
     */
    public static void start(Context context,String code,WeightBean weight, String itemNoPrice, String boxWeight){
        Intent intent = new Intent(context,RoundOffWeightActivity.class);
        intent.putExtra("code",code);
        intent.putExtra("weight",weight);
        intent.putExtra("itemNoPrice",itemNoPrice);
        intent.putExtra("boxWeight",boxWeight);
        context.startActivity(intent);
    }

    public String code;
    /**
     * A non-empty value replaces sale_price for display, and its presence is passed as a flag in
     * the posted RoundOffWeightBean.
     */
    public String itemNoPrice;
    /**
     * The current reading with tare already removed. It is replaced by a clone on each "weight_ok"
     * event, and the confirm checks read it.
     */
    public WeightBean weightBean;
@Override
    public final boolean isEventBusEnabled() {        return true;    }
    @Override
    public final void initData3() {
        code = getIntent().getStringExtra("code");
        itemNoPrice = getIntent().getStringExtra("itemNoPrice");
        boxWeight = getIntent().getStringExtra("boxWeight");
        weightBean = (WeightBean) getIntent().getSerializableExtra("weight");
        if (!TextUtils.isEmpty(boxWeight)){
            // For example, a weight of "1.250" with boxWeight "0.050" gives 1.2, which
            // formatWeight then turns back into a weight string.
            weightBean.weight= NumberUtils.formatWeight(NumberUtils.subtract(weightBean.weight,boxWeight));
        }

        // A unitTransformSetting of "1" switches the unit label to jin. Any other value, including null,
        // shows kg.
        tvWeightKg.setText(AppUtils.getStringRes(TextUtils.equals("1",AppConfig.unitTransformSetting)? R.string.label_weight_jin:R.string.label_weight_kg));
        tvWeight.setText(weightBean.weight);



        // The " Enter" and " Esc" hints are appended only when AppUtils.isLFlagZeroOrTwo is true.
        // dispatchKeyEvent handles those keys either way.
        TextViewUtils.setTextWithSuffix(new StringBuilder().append(AppUtils.getStringRes(R.string.bt_ok)),AppUtils.isLFlagZeroOrTwo()?" Enter":"",tvSure);
        TextViewUtils.setTextWithSuffix(new StringBuilder().append(AppUtils.getStringRes(R.string.bt_cancel)),AppUtils.isLFlagZeroOrTwo()?" Esc":"",tvCancel);


        // The PLU response is handled by RoundOffWeightCallback. The subscription is added to
        // presenter.subscriptions so the presenter tracks it.
        Subscription subscription = presenter.model.queryItemPlu(code)
                .subscribe(new RoundOffWeightCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);

        // The title's close action goes through finishSafely, so the "main_shop_cart" event is
        // posted just as it is for Cancel.
        dtvTitle.setDialogTitleViewOperateCallBack(() -> finishSafely());
    }
    /**
     * Stays null until a PLU response succeeds. While it is null, requestFreshAmt sends no query.
     */
    public ItemPluBean.DataDTO itemData;
    /**
     * initData3 casts presenter.model and passes presenter to subscribers, so it depends on these
     * two assignments.
     */
    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_round_off_weight;
    }


    @Override
    public final void showItemPlu(ItemPluBean bean) {
        // A response counts as a success only when code is "0" and data is present. Otherwise
        // nothing changes and itemData keeps its previous value.
        if (TextUtils.equals("0",bean.code)&&null!=bean.data){
            itemData = bean.data;
            TextViewUtils.setTextWithSuffix(new StringBuilder().append(itemData.code).append(" "),itemData.name,tvName);
            // An empty or null itemNoPrice falls back to the item's sale_price. For example, null
            // with a sale_price of "12.80" shows 12.80.
            String price = TextUtils.isEmpty(itemNoPrice)?itemData.sale_price:itemNoPrice;
            tvPrice.setText(price);

            requestFreshAmt();
        }
    }

    /**
     * This method only ever hides the error row, and only for a stable reading above 0. It never
     * shows the row. The amount request sends itemData.sale_price and the current tared weight as
     * qty.
     */
    public final void requestFreshAmt(){
        if (weightBean.isStable && NumberUtils.compareDouble(NumberUtils.toDouble(weightBean.weight),0)>0){
            llError.setVisibility(View.GONE);
        }
        if (null!=itemData){
            ReqItemFreshAmtBean bean = new ReqItemFreshAmtBean();
            bean.is_calc_fresh_amt = itemData.is_calc_fresh_amt;
            bean.sale_price = itemData.sale_price;
            bean.qty = weightBean.weight;
            Subscription subscription = presenter.model.queryItemFreshAmt(bean)
                    .subscribe(new RoundOffFreshAmtCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    tvSure.performClick();
                    break;
                case KeyEvent.KEYCODE_ESCAPE:
                    tvCancel.performClick();
                    break;
            }
        }
        return true;
    }

    /**
     * Delivered on the main thread, so the handler can update views directly. Only the "weight_ok"
     * type is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageBean) {
        switch (messageBean.getType()){
            case "weight_ok":
                if (messageBean.getData()!=null){
                    try {
                        // The reading is cloned before the tare is subtracted, so the subtraction
                        // writes into the copy. If cloning throws, the stack trace is printed and
                        // the previous reading stays.
                        weightBean = ((WeightBean) messageBean.getData()).clone();
                        if (!TextUtils.isEmpty(boxWeight)){
                            weightBean.weight= NumberUtils.formatWeight(NumberUtils.subtract(weightBean.weight,boxWeight));
                        }
                        tvWeight.setText(weightBean.weight);
                        requestFreshAmt();

                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }



    /**
     * On Sure, an unstable reading shows the not-stable tip. A stable reading of 0 or less
     * (compareDouble does not return 1) shows the add-items tip. Only a stable positive weight,
     * such as 0.35, posts "round_off_weight_good" and closes.
     */
    @OnClick({R.id.tv_cancel,R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finishSafely();
                break;
            case R.id.tv_sure:
                if (weightBean.isStable){
                    if (NumberUtils.compareDouble(NumberUtils.toDouble(weightBean.weight),0)==1){
                        llError.setVisibility(View.GONE);
                        EventBusHelper.post(new EventBusMessageBean<>("round_off_weight_good",new RoundOffWeightBean(code, weightBean.weight,!TextUtils.isEmpty(itemNoPrice),boxWeight)));
                        // This uses finish rather than finishSafely, so a successful confirm does
                        // not post "main_shop_cart".
                        finish();
                    }else{
                        llError.setVisibility(View.VISIBLE);
                        tvError.setText(AppUtils.getStringRes(R.string.tip_add_items_to_the_scale));
                    }
                }else{
                    llError.setVisibility(View.VISIBLE);
                    tvError.setText(AppUtils.getStringRes(R.string.tip_scale_is_not_stable));
                }

                break;
        }
    }


    @Override
    public final void showErrorTip(String errorTip) {
        llError.setVisibility(View.VISIBLE);
        tvError.setText(errorTip);
    }

    @Override
    public final void showFreshAmount(RespItemFreshAmtBean bean) {
        // The total is updated only when code is "0" and data is present. Otherwise the previous
        // total stays on screen.
        if (TextUtils.equals("0",bean.code) && null!=bean.data) {
            tvTotalPrice.setText(bean.data.amt);

        }
    }

    @Override
    public final void finishSafely() {
        MiscUtils.postEvent("main_shop_cart");
        super.finishSafely();
    }
}
