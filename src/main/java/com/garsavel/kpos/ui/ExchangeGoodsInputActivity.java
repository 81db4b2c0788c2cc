/*
 * Takes a typed or scanned exchange code and submits it. Enter, the confirm button and the
 * on-screen "function" key all call submitInput, which sends the text to the presenter and selects
 * it so the next input replaces it. exchangeInputLoaded routes on the result type: "0" opens
 * ExchangeGoodsOutActivity with autoSearch "1", "1" opens ExchangeGoodsInActivity, and "2" posts a
 * detail refresh and closes. Hardware keys reach handleKeyInput through keyHandler, and
 * handleKeyboardClick maps on-screen keyboard keys.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.ThreadMode;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExchangeGoodsDetailInfoBean;
import com.garsavel.kpos.bean.ExchangeGoodsInfoBean;
import com.garsavel.kpos.bean.ExchangeInputBean;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.bean.RespExchangeCashConfirmBean;
import com.garsavel.kpos.contract.ExchangeGoodsContract$Model;
import com.garsavel.kpos.model.ExchangeGoodsModel;
import com.garsavel.kpos.presenter.ExchangeGoodsPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import app.base.BasePresenter;
import app.compat.UiCallbackAdapter;
import app.kpos.view.ExchangeCallback;
import app.log.layout.MiscUtils;
import app.ui.KeyEventHandler;
import app.ui.window.EventBusHelper;
import cardui.BaseNfcActivity;
import org.greenrobot.eventbus.Subscribe;
import loader.ImageLoader;

public class ExchangeGoodsInputActivity extends BaseNfcActivity<ExchangeGoodsPresenter, ExchangeGoodsModel>
                                        implements ExchangeCallback
{
    public static final int DEFAULT_MODE = 0;

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;

    @BindView(R.id.ibv_input)
    InputBoxView ibvInput;

    @BindView(R.id.nkv_keyboard)
    NestedKeyboardView nkvKeyboard;

    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;

    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;

    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;

    /**
     * Created in initData; until then dispatchKeyEvent skips it.
     */
    public KeyEventHandler keyHandler;
    
    @Override
    public final void cashConfirmResult(RespExchangeCashConfirmBean bean) {
    
    }
    
    @Override
    public final void goodsDetailLoaded(ExchangeGoodsDetailInfoBean bean) {
    
    }
    
    @Override
    public final void goodsInfoLoaded(ExchangeGoodsInfoBean bean) {
    
    }
    
    @Override
    public final void initViews() {
        BasePresenter basePresenter = this.presenter;
        ExchangeGoodsContract$Model goodsModel = this.model;
        basePresenter.view = this;
        basePresenter.model = goodsModel;
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.activity_exchange_goods_input;
    }
    
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Each key goes to the handler and still reaches the superclass.
        if (this.keyHandler != null)
            this.keyHandler.handleKey(event); 
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void exchangeInputLoaded(ExchangeInputBean bean) {
        if (bean.data == null)
                    return; 
        switch (bean.data.type) {
            // Types "0" and "1" pass the current input as "code" and also post
            // clear_exchange_goods_detail; this screen stays open underneath.
            case "0": {
                Intent intent = new Intent(this, ExchangeGoodsOutActivity.class);
                intent.putExtra("code", MiscUtils.getInputText(this.ibvInput));
                intent.putExtra("autoSearch", "1");
                startActivity(intent);
                EventBusHelper.postEvent(new EventBusMessageBean<>("clear_exchange_goods_detail"));
                break;
            }
            case "1": {
                Intent intent = new Intent(this, ExchangeGoodsInActivity.class);
                intent.putExtra("code", MiscUtils.getInputText(this.ibvInput));
                startActivity(intent);
                EventBusHelper.postEvent(new EventBusMessageBean<>("clear_exchange_goods_detail"));
                break;
            }
            case "2":
                EventBusHelper.postEvent(new EventBusMessageBean<>("refresh_exchange_goods_detail", MiscUtils.getInputText(this.ibvInput)));
                finish();
                break;
        } 
    }
    
    @Override
    public final void exchangeReset() {
          
    }
    
    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventMessage) {
        String type = eventMessage.getType();
        switch (type) {
            case "finish_activity":
                finishSafely();
                break;
        } 
    }
    
    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tk_tv_cancel) {
            finishSafely();
        } else if (id == R.id.tk_tv_confirm) {
            submitInput();
        }
    }
    
    public final void submitInput() {
            // Sends the raw text with no emptiness check, then selects it all so the next typing
            // or scan overwrites it.
            presenter.exchangeGoods("100", ibvInput.getEditText().getText().toString());
            
            ibvInput.getEditText().selectAll();
    }
    
    @Override
    public final void initData() {
        this.ibvInput.getEditText().requestFocus();
        this.ibvInput.refreshState();
        this.nkvKeyboard.setOnKeyBoardClickListener(new UiCallbackAdapter(this, 23));
        // When AppUtils.isLFlagZeroOrTwo is true, the confirm label starts with "Enter" and a line
        // break before the ok text.
        this.nkvKeyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendFormattedInt(R.string.bt_ok, new StringBuilder("Enter\n")) : AppUtils.getStringRes(R.string.bt_ok));
        this.keyHandler = new KeyEventHandler(key -> handleKeyInput(this, key));
        this.ibvInput.setInputBoxOperateListener(new ExchangeTextWatcher(this));
        // Shows either the on-screen keyboard or the function row, never both.
        this.nkvKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        this.llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
  }
  
   
   @Override
   public final void showErrorTip(String string) {
         // Shows the error under the field and marks the field; the text is refocused and selected
         // so retyping replaces it.
         this.tvError.setText(ImageLoader.formatText(string));
         this.tvError.setVisibility(View.VISIBLE);
         this.ibvInput.showError();
         this.ibvInput.getEditText().requestFocus();
         this.ibvInput.getEditText().selectAll();
   }
   
  public static void handleKeyInput(ExchangeGoodsInputActivity exchangeGoodsInputActivity, String key) {
    // Key text containing "Enter" and longer than five characters is read as a scanned code
    // followed by Enter: "AB12Enter" puts "AB12" (text before the last "Enter") into the field and
    // submits it. Keys other than Enter or Esc are ignored.
    if (key.contains("Enter") && key.length() > 5) {
       String code = key.substring(0, key.lastIndexOf("Enter"));
       exchangeGoodsInputActivity.ibvInput.getEditText().setText(code);
       exchangeGoodsInputActivity.submitInput();
       return;
    } 
    if (key.equals("Enter")) {
       exchangeGoodsInputActivity.submitInput();
       return;
    } 
    if (key.equals("Esc")) {
       exchangeGoodsInputActivity.finishSafely();
       return;
    } 
  }

  public static void handleKeyboardClick(ExchangeGoodsInputActivity exchangeGoodsInputActivity, KeyBoardInfoBean keyBoardInfoBean) {
    // "ABC" opens the goods-out screen with autoSearch "0" and the current text. Any key other
    // than ABC, function or Esc is replayed as an ACTION_DOWN event (action 0) with its keyCode
    // through dispatchKeyEvent.
    if (TextUtils.equals(keyBoardInfoBean.name, "ABC")) {
       String inputCode = MiscUtils.getInputText(exchangeGoodsInputActivity.ibvInput);
       Intent intent = new Intent(exchangeGoodsInputActivity, ExchangeGoodsOutActivity.class);
       intent.putExtra("code", inputCode);
        intent.putExtra("autoSearch","0");
       exchangeGoodsInputActivity.startActivity(intent);
    } else if (TextUtils.equals(keyBoardInfoBean.name, "function")) { 
       exchangeGoodsInputActivity.submitInput();
    } else if (TextUtils.equals(keyBoardInfoBean.name, "Esc")) { 
       exchangeGoodsInputActivity.finishSafely();
    } else {
       exchangeGoodsInputActivity.dispatchKeyEvent(new KeyEvent(0, keyBoardInfoBean.keyCode));
    } 
  }

  public final void exchangeReset2Placeholder() {
  }
}
